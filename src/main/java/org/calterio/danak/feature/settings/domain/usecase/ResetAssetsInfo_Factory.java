/*
 * Supplies ResetAssetsInfo objects to Dagger. The factory stores a Logger provider and an
 * AssetsRepository provider. get() resolves both and forwards them to newInstance, which calls the
 * constructor with the logger first and the repository second. create() is a static wrapper around
 * this factory's constructor.
 */
package org.calterio.danak.feature.settings.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.calterio.danak.core.logger.Logger;
import org.calterio.danak.feature.settings.domain.repository.AssetsRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ResetAssetsInfo_Factory implements Factory<ResetAssetsInfo> {
  private final Provider<Logger> loggerProvider;

  private final Provider<AssetsRepository> assetsRepositoryProvider;

  public ResetAssetsInfo_Factory(Provider<Logger> loggerProvider,
      Provider<AssetsRepository> assetsRepositoryProvider) {
    this.loggerProvider = loggerProvider;
    this.assetsRepositoryProvider = assetsRepositoryProvider;
  }

  @Override
  public ResetAssetsInfo get() {
    // The factory caches nothing, so every call returns a separate ResetAssetsInfo.
    return newInstance(loggerProvider.get(), assetsRepositoryProvider.get());
  }

  public static ResetAssetsInfo_Factory create(Provider<Logger> loggerProvider,
      Provider<AssetsRepository> assetsRepositoryProvider) {
    return new ResetAssetsInfo_Factory(loggerProvider, assetsRepositoryProvider);
  }

  public static ResetAssetsInfo newInstance(Logger logger, AssetsRepository assetsRepository) {
    return new ResetAssetsInfo(logger, assetsRepository);
  }
}
