package org.calterio.danak.feature.night.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated entry point for the Dagger-Hilt component which injects dependencies into the annotated
 * fragment {@link NightFragment}.
 */
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = NightFragment.class
)
public interface NightFragment_GeneratedInjector {
  /**
   * Implemented by the fragment component; assigns NightFragment's injected fields, which stay
   * unset until this runs.
   */
  void injectNightFragment(NightFragment nightFragment);
}
