/*
 * Builds CorrectTimeRepository from a CheckTimeApiService drawn from one stored provider. The
 * TimeApi qualifier metadata ties that service to the TimeApi-qualified binding, which
 * NetworkModule_ProvideTimeCheckApiServiceFactory supplies. No scope is recorded, so each get()
 * call makes a new repository.
 */
package org.calterio.danak.feature.startup.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.calterio.danak.feature.startup.data.data_source.remote.CheckTimeApiService;

@ScopeMetadata
@QualifierMetadata("org.calterio.danak.di.qualifiers.TimeApi")
@DaggerGenerated
public final class CorrectTimeRepository_Factory implements Factory<CorrectTimeRepository> {
    private final Provider<CheckTimeApiService> checkTimeApiServiceProvider;

    public CorrectTimeRepository_Factory(
            Provider<CheckTimeApiService> checkTimeApiServiceProvider) {
        this.checkTimeApiServiceProvider = checkTimeApiServiceProvider;
    }

    @Override
    public CorrectTimeRepository get() {
        // The service is requested from the provider on every call, so any sharing of it comes
        // from that provider, not from this factory.
        return newInstance(checkTimeApiServiceProvider.get());
    }

    public static CorrectTimeRepository_Factory create(
            Provider<CheckTimeApiService> checkTimeApiServiceProvider) {
        return new CorrectTimeRepository_Factory(checkTimeApiServiceProvider);
    }

    public static CorrectTimeRepository newInstance(CheckTimeApiService checkTimeApiService) {
        return new CorrectTimeRepository(checkTimeApiService);
    }
}
