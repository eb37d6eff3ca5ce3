/*
 * Hilt entry point installed in the fragment component, through which that component fills
 * PlayZoneFragment's injected fields.
 */
package org.calterio.danak.feature.play_zone.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = PlayZoneFragment.class
)
public interface PlayZoneFragment_GeneratedInjector {
  /**
   * Takes the fragment instance whose injected fields are to be set.
   */
  void injectPlayZoneFragment(PlayZoneFragment playZoneFragment);
}
