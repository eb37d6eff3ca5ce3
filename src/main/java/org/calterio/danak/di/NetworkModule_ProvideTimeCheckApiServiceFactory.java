/*
 * Produces the CheckTimeApiService for the TimeApi qualifier. get() takes a Retrofit from the
 * injected provider and hands it to the static helper, which calls
 * NetworkModule.INSTANCE.provideTimeCheckApiService. Callers that already hold a Retrofit can call
 * the helper directly. Scope and qualifier are recorded only as metadata, and no instance is kept
 * between calls.
 */
package org.calterio.danak.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.calterio.danak.feature.startup.data.data_source.remote.CheckTimeApiService;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("org.calterio.danak.di.qualifiers.TimeApi")
@DaggerGenerated
public final class NetworkModule_ProvideTimeCheckApiServiceFactory implements Factory<CheckTimeApiService> {
    private final Provider<Retrofit> retrofitProvider;

    public NetworkModule_ProvideTimeCheckApiServiceFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public CheckTimeApiService get() {
        return provideTimeCheckApiService(retrofitProvider.get());
    }

    public static NetworkModule_ProvideTimeCheckApiServiceFactory create(
            Provider<Retrofit> retrofitProvider) {
        return new NetworkModule_ProvideTimeCheckApiServiceFactory(retrofitProvider);
    }

    public static CheckTimeApiService provideTimeCheckApiService(Retrofit retrofit) {
        // If the module method returns null, checkNotNullFromProvides throws, so null never
        // reaches an injection site.
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideTimeCheckApiService(retrofit));
    }
}
