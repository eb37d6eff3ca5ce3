/*
 * Supplies the Download-qualified DownloadService: each get() obtains a Retrofit from
 * retrofitProvider and passes it to NetworkModule.provideDownloadService, failing on a null
 * result.
 */
package org.calterio.danak.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.calterio.danak.core.asset.DownloadService;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("org.calterio.danak.di.qualifiers.Download")
@DaggerGenerated
public final class NetworkModule_ProvideDownloadServiceFactory implements Factory<DownloadService> {
  /**
   * Resolved per get(), so this factory keeps no Retrofit or service of its own.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideDownloadServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DownloadService get() {
    return provideDownloadService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideDownloadServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    // Creates a fresh factory for each provider passed in.
    return new NetworkModule_ProvideDownloadServiceFactory(retrofitProvider);
  }

  public static DownloadService provideDownloadService(Retrofit retrofit) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideDownloadService(retrofit));
  }
}
