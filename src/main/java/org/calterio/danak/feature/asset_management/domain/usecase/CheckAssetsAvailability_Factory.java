/*
 * Wires a Logger and an AssetManagementRepository into CheckAssetsAvailability. The providers are
 * stored at construction and resolved only when get() runs, so a dependency that cannot be built
 * fails at that call rather than when the factory is made. With no scope metadata, every get()
 * constructs a new CheckAssetsAvailability.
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
public final class CheckAssetsAvailability_Factory implements Factory<CheckAssetsAvailability> {
    private final Provider<Logger> loggerProvider;

    private final Provider<AssetManagementRepository> assetManagementRepositoryProvider;

    /**
     * Only stores the providers; nothing is resolved yet, so the factory can be built before its
     * dependencies are ready.
     */
    public CheckAssetsAvailability_Factory(Provider<Logger> loggerProvider,
            Provider<AssetManagementRepository> assetManagementRepositoryProvider) {
        this.loggerProvider = loggerProvider;
        this.assetManagementRepositoryProvider = assetManagementRepositoryProvider;
    }

    @Override
    public CheckAssetsAvailability get() {
        return newInstance(loggerProvider.get(), assetManagementRepositoryProvider.get());
    }

    public static CheckAssetsAvailability_Factory create(Provider<Logger> loggerProvider,
            Provider<AssetManagementRepository> assetManagementRepositoryProvider) {
        return new CheckAssetsAvailability_Factory(loggerProvider, assetManagementRepositoryProvider);
    }

    /**
     * Lets callers that already hold both dependencies skip the providers; get() also goes through
     * here.
     */
    public static CheckAssetsAvailability newInstance(Logger logger,
            AssetManagementRepository assetManagementRepository) {
        return new CheckAssetsAvailability(logger, assetManagementRepository);
    }
}
