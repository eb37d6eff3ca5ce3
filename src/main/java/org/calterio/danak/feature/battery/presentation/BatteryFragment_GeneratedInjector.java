/*
 * Declares the entry point, installed in Hilt's fragment component, through which that component
 * fills the injected fields of a BatteryFragment instance.
 */
package org.calterio.danak.feature.battery.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BatteryFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface BatteryFragment_GeneratedInjector {
  void injectBatteryFragment(BatteryFragment batteryFragment);
}
