/*
 * Declares a Hilt entry point, installed in the fragment component, through which that component
 * injects dependencies into a MediaManagerFragment.
 */
package org.calterio.danak.feature.media_management.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MediaManagerFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MediaManagerFragment_GeneratedInjector {
  /**
   * Takes the fragment whose injected members the fragment component should fill.
   */
  void injectMediaManagerFragment(MediaManagerFragment mediaManagerFragment);
}
