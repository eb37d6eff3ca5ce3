/*
 * Supplies the Api-qualified, Singleton-scoped AssetApiService by asking the Retrofit provider for
 * a Retrofit on each get() and handing it to NetworkModule.provideAssetApiService.
 */
package org.calterio.danak.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.calterio.danak.feature.asset_management.data.data_source.remote.AssetApiService;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("org.calterio.danak.di.qualifiers.Api")
@DaggerGenerated
public final class NetworkModule_ProvideAssetApiServiceFactory implements Factory<AssetApiService> {
  /**
   * Holds no cached Retrofit; each get() resolves it again.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideAssetApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AssetApiService get() {
    return provideAssetApiService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideAssetApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    // A new factory is built per call around the given provider.
    return new NetworkModule_ProvideAssetApiServiceFactory(retrofitProvider);
  }

  public static AssetApiService provideAssetApiService(Retrofit retrofit) {
    // A null from the module method fails here with a NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideAssetApiService(retrofit));
  }
}
