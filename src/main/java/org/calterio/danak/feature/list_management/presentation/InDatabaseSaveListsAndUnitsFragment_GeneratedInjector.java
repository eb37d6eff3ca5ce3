/*
 * Declares a Hilt entry point, installed in the fragment component, through which that component
 * injects dependencies into an InDatabaseSaveListsAndUnitsFragment.
 */
package org.calterio.danak.feature.list_management.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = InDatabaseSaveListsAndUnitsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface InDatabaseSaveListsAndUnitsFragment_GeneratedInjector {
  /**
   * Takes the fragment whose injected members the fragment component should fill.
   */
  void injectInDatabaseSaveListsAndUnitsFragment(
      InDatabaseSaveListsAndUnitsFragment inDatabaseSaveListsAndUnitsFragment);
}
