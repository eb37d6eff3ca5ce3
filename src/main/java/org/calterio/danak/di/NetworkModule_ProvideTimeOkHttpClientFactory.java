/*
 * Provides the TimeApi-qualified OkHttpClient from NetworkModule.INSTANCE.provideTimeOkHttpClient,
 * which takes no inputs, so this factory holds no providers and its constructor has no arguments.
 */
package org.calterio.danak.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("org.calterio.danak.di.qualifiers.TimeApi")
@DaggerGenerated
public final class NetworkModule_ProvideTimeOkHttpClientFactory implements Factory<OkHttpClient> {
    @Override
    public OkHttpClient get() {
        return provideTimeOkHttpClient();
    }

    public static NetworkModule_ProvideTimeOkHttpClientFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static OkHttpClient provideTimeOkHttpClient() {
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideTimeOkHttpClient());
    }

    /**
     * The holder class is loaded on first use of INSTANCE, so the one shared factory is created
     * lazily and only once, with JVM class initialization preventing a race.
     */
    private static final class InstanceHolder {
        private static final NetworkModule_ProvideTimeOkHttpClientFactory INSTANCE = new NetworkModule_ProvideTimeOkHttpClientFactory();
    }
}
