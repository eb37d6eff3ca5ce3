/*
 * Declares the Hilt entry point, installed in the fragment component, that the component uses to
 * populate an InAppUpdateFragment's injected members through injectInAppUpdateFragment.
 */
package org.calterio.danak.feature.in_app_update.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = InAppUpdateFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface InAppUpdateFragment_GeneratedInjector {
  void injectInAppUpdateFragment(InAppUpdateFragment inAppUpdateFragment);
}
