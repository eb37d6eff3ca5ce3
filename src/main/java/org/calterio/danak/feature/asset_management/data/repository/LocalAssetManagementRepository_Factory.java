/*
 * Creates LocalAssetManagementRepository objects for Dagger from a single provider of the assets
 * extra-data manager. get() resolves that provider and passes the result to newInstance, which
 * calls the constructor.
 */
package org.calterio.danak.feature.asset_management.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.calterio.danak.core.cache.AssetsExtraDataManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocalAssetManagementRepository_Factory implements Factory<LocalAssetManagementRepository> {
  private final Provider<AssetsExtraDataManager> assetsExtraDataManagerProvider;

  public LocalAssetManagementRepository_Factory(Provider<AssetsExtraDataManager> assetsExtraDataManagerProvider) {
    this.assetsExtraDataManagerProvider = assetsExtraDataManagerProvider;
  }

  @Override
  public LocalAssetManagementRepository get() {
    // The provider is asked again on every call and a new repository is built each time, because
    // this factory keeps no instance of its own.
    return newInstance(assetsExtraDataManagerProvider.get());
  }

  public static LocalAssetManagementRepository_Factory create(
      Provider<AssetsExtraDataManager> assetsExtraDataManagerProvider) {
    return new LocalAssetManagementRepository_Factory(assetsExtraDataManagerProvider);
  }

  public static LocalAssetManagementRepository newInstance(
      AssetsExtraDataManager assetsExtraDataManager) {
    return new LocalAssetManagementRepository(assetsExtraDataManager);
  }
}
