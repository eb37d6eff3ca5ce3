/*
 * Supplies the Api-qualified ProgressMonitoringApiService with Singleton scope metadata; get()
 * resolves a Retrofit through retrofitProvider and feeds it to
 * NetworkModule.provideProgressMonitoringApiService, whose result must be non-null.
 */
package org.calterio.danak.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.calterio.danak.feature.startup.data.data_source.remote.ProgressMonitoringApiService;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("org.calterio.danak.di.qualifiers.Api")
@DaggerGenerated
public final class NetworkModule_ProvideProgressMonitoringApiServiceFactory implements Factory<ProgressMonitoringApiService> {
  /**
   * The only input, asked for a Retrofit each time get() runs.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideProgressMonitoringApiServiceFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProgressMonitoringApiService get() {
    return provideProgressMonitoringApiService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideProgressMonitoringApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    // Returns a new factory per call rather than a shared one, since each carries its own
    // provider.
    return new NetworkModule_ProvideProgressMonitoringApiServiceFactory(retrofitProvider);
  }

  public static ProgressMonitoringApiService provideProgressMonitoringApiService(
      Retrofit retrofit) {
    // A null from the module method raises a NullPointerException here instead of reaching
    // injection sites.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideProgressMonitoringApiService(retrofit));
  }
}
