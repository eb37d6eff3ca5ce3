/*
 * Supplies the Api-qualified RecoveryUserService: get() takes a Retrofit from retrofitProvider,
 * passes it to NetworkModule.provideRecoveryUserService, then checks that the result is not null.
 */
package org.calterio.danak.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.calterio.danak.feature.user_management.data.data_source.RecoveryUserService;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("org.calterio.danak.di.qualifiers.Api")
@DaggerGenerated
public final class NetworkModule_ProvideRecoveryUserServiceFactory implements Factory<RecoveryUserService> {
  /**
   * No service is cached here; each get() goes back to this provider.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideRecoveryUserServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RecoveryUserService get() {
    return provideRecoveryUserService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideRecoveryUserServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    // Builds a new factory per call, wrapping the given provider.
    return new NetworkModule_ProvideRecoveryUserServiceFactory(retrofitProvider);
  }

  public static RecoveryUserService provideRecoveryUserService(Retrofit retrofit) {
    // Throws a NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRecoveryUserService(retrofit));
  }
}
