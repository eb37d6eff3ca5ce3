/*
 * Supplies the AppVersionApiService bound with Singleton scope and Api qualifier metadata: get()
 * takes a Retrofit from the injected provider and passes it to
 * NetworkModule.provideAppVersionApiService.
 */
package org.calterio.danak.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.calterio.danak.feature.startup.data.data_source.remote.AppVersionApiService;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("org.calterio.danak.di.qualifiers.Api")
@DaggerGenerated
public final class NetworkModule_ProvideAppVersionApiServiceFactory implements Factory<AppVersionApiService> {
  /**
   * Queried on every get(); the factory itself holds no service instance.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideAppVersionApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AppVersionApiService get() {
    return provideAppVersionApiService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideAppVersionApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    // Each call wraps the given provider in a new factory.
    return new NetworkModule_ProvideAppVersionApiServiceFactory(retrofitProvider);
  }

  public static AppVersionApiService provideAppVersionApiService(Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
    // service never reaches the graph.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideAppVersionApiService(retrofit));
  }
}
