/*
 * Lets the fragment component fill a UnitFragment's injected fields: the component implements
 * injectUnitFragment and is given the fragment instance to populate.
 */
package org.calterio.danak.feature.unit.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated entry point for injecting UnitFragment.
 */
@OriginatingElement(
    topLevelClass = UnitFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface UnitFragment_GeneratedInjector {
  void injectUnitFragment(UnitFragment unitFragment);
}
