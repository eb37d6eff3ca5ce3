/*
 * Declares the Hilt entry point, installed in the fragment component; its one method sets the
 * injected members of a SimpleSettingsFragment.
 */
package org.calterio.danak.feature.settings.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

// Injector for SimpleSettingsFragment
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = SimpleSettingsFragment.class
)
public interface SimpleSettingsFragment_GeneratedInjector {
  void injectSimpleSettingsFragment(SimpleSettingsFragment fragment);
}
