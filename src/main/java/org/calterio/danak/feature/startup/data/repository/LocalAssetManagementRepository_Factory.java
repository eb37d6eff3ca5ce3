/*
 * Supplies LocalAssetManagementRepository instances through the Factory interface. create wraps an
 * AssetsExtraDataManager provider in a factory, and get() asks that provider for a manager.
 * newInstance then passes that manager straight to the repository constructor.
 */
package org.calterio.danak.feature.startup.data.repository;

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
  "rawtypes",
  "KotlinInternal",
  "KotlinInternalInJava"
})
public final class LocalAssetManagementRepository_Factory implements Factory<LocalAssetManagementRepository> {
  private final Provider<AssetsExtraDataManager> assetsExtraDataManagerProvider;

  // Stores the provider without calling it or checking it for null, so a missing dependency shows
  // up only when get() runs.
  public LocalAssetManagementRepository_Factory(
      Provider<AssetsExtraDataManager> assetsExtraDataManagerProvider) {
    this.assetsExtraDataManagerProvider = assetsExtraDataManagerProvider;
  }

  @Override
  public LocalAssetManagementRepository get() {
    return newInstance(assetsExtraDataManagerProvider.get());
  }

  public static LocalAssetManagementRepository_Factory create(
      Provider<AssetsExtraDataManager> assetsExtraDataManagerProvider) {
    return new LocalAssetManagementRepository_Factory(assetsExtraDataManagerProvider);
  }

  // Usable without a factory when a manager is already at hand, and it adds nothing beyond the
  // constructor call.
  public static LocalAssetManagementRepository newInstance(
      AssetsExtraDataManager assetsExtraDataManager) {
    return new LocalAssetManagementRepository(assetsExtraDataManager);
  }
}
