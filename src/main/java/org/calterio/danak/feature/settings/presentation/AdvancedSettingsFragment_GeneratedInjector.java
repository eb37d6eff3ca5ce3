/*
 * Declares the Hilt entry point, installed in the fragment component, through which an
 * AdvancedSettingsFragment receives its injected members; the component implements this interface.
 */
package org.calterio.danak.feature.settings.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

// Injector for AdvancedSettingsFragment
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = AdvancedSettingsFragment.class
)
public interface AdvancedSettingsFragment_GeneratedInjector {
  void injectAdvancedSettingsFragment(AdvancedSettingsFragment fragment);
}
