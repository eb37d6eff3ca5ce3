/*
 * Supplies CheckOfflineInstallationAvailability use cases to Dagger, each built from a logger and
 * an AssetManagementRepository. create stores the two providers, get() resolves them in order, and
 * newInstance calls the use-case constructor with them. The repository is requested through the
 * AssetManagementRepository interface type, so the use case receives whichever implementation the
 * graph binds to that type.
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
public final class CheckOfflineInstallationAvailability_Factory implements Factory<CheckOfflineInstallationAvailability> {
  private final Provider<Logger> loggerProvider;

  // Typed to the repository interface, not a concrete class; the factory never sees which
  // implementation it returns.
  private final Provider<AssetManagementRepository> assetManagementRepositoryProvider;

  public CheckOfflineInstallationAvailability_Factory(Provider<Logger> loggerProvider,
      Provider<AssetManagementRepository> assetManagementRepositoryProvider) {
    this.loggerProvider = loggerProvider;
    this.assetManagementRepositoryProvider = assetManagementRepositoryProvider;
  }

  @Override
  public CheckOfflineInstallationAvailability get() {
    // Resolves the logger first and the repository second, matching newInstance, and builds a new
    // use case on every call.
    return newInstance(loggerProvider.get(), assetManagementRepositoryProvider.get());
  }

  public static CheckOfflineInstallationAvailability_Factory create(
      Provider<Logger> loggerProvider,
      Provider<AssetManagementRepository> assetManagementRepositoryProvider) {
    return new CheckOfflineInstallationAvailability_Factory(loggerProvider, assetManagementRepositoryProvider);
  }

  public static CheckOfflineInstallationAvailability newInstance(Logger logger,
      AssetManagementRepository assetManagementRepository) {
    return new CheckOfflineInstallationAvailability(logger, assetManagementRepository);
  }
}
