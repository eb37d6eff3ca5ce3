/*
 * Supplies LocalAssetsRepository instances, each built from one AssetsExtraDataManager taken from
 * the stored provider. get() fetches that dependency and delegates to newInstance, which calls the
 * repository constructor. Nothing is cached, so every get() builds a new repository.
 */
package org.calterio.danak.feature.settings.data.repository;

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
public final class LocalAssetsRepository_Factory implements Factory<LocalAssetsRepository> {
  private final Provider<AssetsExtraDataManager> assetsExtraDataManagerProvider;

  public LocalAssetsRepository_Factory(
      Provider<AssetsExtraDataManager> assetsExtraDataManagerProvider) {
    this.assetsExtraDataManagerProvider = assetsExtraDataManagerProvider;
  }

  // The provider is consulted on every call. Whether successive repositories share one manager
  // instance depends on how that type is bound.
  @Override
  public LocalAssetsRepository get() {
    return newInstance(assetsExtraDataManagerProvider.get());
  }

  public static LocalAssetsRepository_Factory create(
      Provider<AssetsExtraDataManager> assetsExtraDataManagerProvider) {
    return new LocalAssetsRepository_Factory(assetsExtraDataManagerProvider);
  }

  public static LocalAssetsRepository newInstance(
      AssetsExtraDataManager assetsExtraDataManager) {
    return new LocalAssetsRepository(assetsExtraDataManager);
  }
}
