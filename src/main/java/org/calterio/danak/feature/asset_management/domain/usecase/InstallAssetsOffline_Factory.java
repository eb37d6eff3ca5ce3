/*
 * Builds InstallAssetsOffline use cases for Dagger from a logger provider and an
 * AssetDeliveryRepository provider, resolving both on each get() and passing them to newInstance.
 * The QualifierMetadata annotation records the OfflineInstallation qualifier name.
 * InstallAssetsOnline_Factory takes the same two dependency types but records OnlineInstallation
 * instead.
 */
package org.calterio.danak.feature.asset_management.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.calterio.danak.core.logger.Logger;
import org.calterio.danak.feature.asset_management.domain.repository.AssetDeliveryRepository;

@ScopeMetadata
@QualifierMetadata("org.calterio.danak.di.qualifiers.OfflineInstallation")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InstallAssetsOffline_Factory implements Factory<InstallAssetsOffline> {
  private final Provider<Logger> loggerProvider;

  private final Provider<AssetDeliveryRepository> assetDeliveryRepositoryProvider;

  public InstallAssetsOffline_Factory(Provider<Logger> loggerProvider,
      Provider<AssetDeliveryRepository> assetDeliveryRepositoryProvider) {
    this.loggerProvider = loggerProvider;
    this.assetDeliveryRepositoryProvider = assetDeliveryRepositoryProvider;
  }

  @Override
  public InstallAssetsOffline get() {
    // Resolves both providers and constructs a new use case on every call; a null provider shows
    // up here as a NullPointerException, not when the factory is created.
    return newInstance(loggerProvider.get(), assetDeliveryRepositoryProvider.get());
  }

  public static InstallAssetsOffline_Factory create(Provider<Logger> loggerProvider,
      Provider<AssetDeliveryRepository> assetDeliveryRepositoryProvider) {
    return new InstallAssetsOffline_Factory(loggerProvider, assetDeliveryRepositoryProvider);
  }

  public static InstallAssetsOffline newInstance(Logger logger,
      AssetDeliveryRepository assetDeliveryRepository) {
    return new InstallAssetsOffline(logger, assetDeliveryRepository);
  }
}
