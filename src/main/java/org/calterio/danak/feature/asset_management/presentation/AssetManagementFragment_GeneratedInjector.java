/*
 * Declares the entry point through which the fragment-scoped Hilt component injects the fields of
 * an AssetManagementFragment, so injection happens once per fragment instance.
 */
package org.calterio.danak.feature.asset_management.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AssetManagementFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AssetManagementFragment_GeneratedInjector {
  void injectAssetManagementFragment(AssetManagementFragment assetManagementFragment);
}
