/*
 * Builds the TimeApi-qualified Retrofit by taking an OkHttpClient from the injected provider and
 * passing it to NetworkModule.INSTANCE.provideRetrofitForTime. get() and the static method follow
 * the same path. This class keeps nothing between calls, so whether one Retrofit is shared, as the
 * Singleton scope metadata records, depends on whatever holds this factory.
 */
package org.calterio.danak.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("org.calterio.danak.di.qualifiers.TimeApi")
@DaggerGenerated
public final class NetworkModule_ProvideRetrofitForTimeFactory implements Factory<Retrofit> {
    private final Provider<OkHttpClient> clientProvider;

    public NetworkModule_ProvideRetrofitForTimeFactory(Provider<OkHttpClient> clientProvider) {
        this.clientProvider = clientProvider;
    }

    @Override
    public Retrofit get() {
        // The client is requested and the module method runs again on every call to get().
        return provideRetrofitForTime(clientProvider.get());
    }

    public static NetworkModule_ProvideRetrofitForTimeFactory create(
            Provider<OkHttpClient> clientProvider) {
        return new NetworkModule_ProvideRetrofitForTimeFactory(clientProvider);
    }

    public static Retrofit provideRetrofitForTime(OkHttpClient client) {
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRetrofitForTime(client));
    }
}
