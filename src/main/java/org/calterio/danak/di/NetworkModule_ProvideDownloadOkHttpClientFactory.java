/*
 * Supplies the Download-qualified OkHttpClient from NetworkModule.provideDownloadOkHttpClient; it
 * needs no inputs, so one shared factory object serves every caller.
 */
package org.calterio.danak.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("org.calterio.danak.di.qualifiers.Download")
@DaggerGenerated
public final class NetworkModule_ProvideDownloadOkHttpClientFactory implements Factory<OkHttpClient> {
  @Override
  public OkHttpClient get() {
    return provideDownloadOkHttpClient();
  }

  public static NetworkModule_ProvideDownloadOkHttpClientFactory create() {
    // The shared instance is created when InstanceHolder is first loaded.
    return InstanceHolder.INSTANCE;
  }

  public static OkHttpClient provideDownloadOkHttpClient() {
    // Rejects a null client with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideDownloadOkHttpClient());
  }

  private static final class InstanceHolder {
    private static final NetworkModule_ProvideDownloadOkHttpClientFactory INSTANCE = new NetworkModule_ProvideDownloadOkHttpClientFactory();
  }
}
