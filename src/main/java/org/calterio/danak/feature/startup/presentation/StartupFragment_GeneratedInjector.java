/*
 * Declares the fragment-component entry point whose one method performs member injection on a
 * given StartupFragment.
 */
package org.calterio.danak.feature.startup.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = StartupFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface StartupFragment_GeneratedInjector {
  void injectStartupFragment(StartupFragment startupFragment);
}
