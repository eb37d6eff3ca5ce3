/*
 * Supplies SetOfflineAssetsZipFile use cases to Dagger from a logger provider and an
 * AssetManagementRepository provider. It follows the same steps as the availability-check factory:
 * create wraps the providers, get() resolves them, and newInstance calls the constructor. Its
 * QualifierMetadata annotation lists no qualifier name.
 */
package org.calterio.danak.feature.asset_management.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.calterio.danak.core.logger.Logger;
import org.calterio.danak.feature.asset_management.domain.repository.AssetManagementRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SetOfflineAssetsZipFile_Factory implements Factory<SetOfflineAssetsZipFile> {
  private final Provider<Logger> loggerProvider;

  private final Provider<AssetManagementRepository> assetManagementRepositoryProvider;

  public SetOfflineAssetsZipFile_Factory(Provider<Logger> loggerProvider,
      Provider<AssetManagementRepository> assetManagementRepositoryProvider) {
    this.loggerProvider = loggerProvider;
    this.assetManagementRepositoryProvider = assetManagementRepositoryProvider;
  }

  @Override
  public SetOfflineAssetsZipFile get() {
    // Resolves the logger first and the repository second, matching newInstance, so each call
    // yields a new use case built from whatever the providers return at that moment.
    return newInstance(loggerProvider.get(), assetManagementRepositoryProvider.get());
  }

  public static SetOfflineAssetsZipFile_Factory create(Provider<Logger> loggerProvider,
      Provider<AssetManagementRepository> assetManagementRepositoryProvider) {
    return new SetOfflineAssetsZipFile_Factory(loggerProvider, assetManagementRepositoryProvider);
  }

  public static SetOfflineAssetsZipFile newInstance(Logger logger,
      AssetManagementRepository assetManagementRepository) {
    // Lets a caller that already holds a logger and a repository build the use case directly,
    // without any provider.
    return new SetOfflineAssetsZipFile(logger, assetManagementRepository);
  }
}
