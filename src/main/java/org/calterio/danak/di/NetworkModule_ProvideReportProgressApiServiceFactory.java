/*
 * Supplies the Api-qualified ReportProgressApiService with Singleton scope metadata: get()
 * resolves a Retrofit from retrofitProvider and hands it to
 * NetworkModule.provideReportProgressApiService.
 */
package org.calterio.danak.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.calterio.danak.feature.settings.data.data_source.remote.ReportProgressApiService;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("org.calterio.danak.di.qualifiers.Api")
@DaggerGenerated
public final class NetworkModule_ProvideReportProgressApiServiceFactory implements Factory<ReportProgressApiService> {
  /**
   * The single dependency, queried afresh on each get() call.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideReportProgressApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ReportProgressApiService get() {
    return provideReportProgressApiService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideReportProgressApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    // Each call yields a separate factory around the supplied provider.
    return new NetworkModule_ProvideReportProgressApiServiceFactory(retrofitProvider);
  }

  public static ReportProgressApiService provideReportProgressApiService(Retrofit retrofit) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException
    // rather than passing null on.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideReportProgressApiService(retrofit));
  }
}
