/*
 * Supplies the Api-qualified, Singleton-scoped RegisterDeviceService: each get() draws a Retrofit
 * from retrofitProvider and passes it to NetworkModule.provideRegisterDeviceService.
 */
package org.calterio.danak.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.calterio.danak.feature.user_management.data.data_source.RegisterDeviceService;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("org.calterio.danak.di.qualifiers.Api")
@DaggerGenerated
public final class NetworkModule_ProvideRegisterDeviceServiceFactory implements Factory<RegisterDeviceService> {
  /**
   * Resolved again on every get(); the factory stores neither the Retrofit nor the service.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideRegisterDeviceServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RegisterDeviceService get() {
    return provideRegisterDeviceService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideRegisterDeviceServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    // One new factory per call, bound to the provider given.
    return new NetworkModule_ProvideRegisterDeviceServiceFactory(retrofitProvider);
  }

  public static RegisterDeviceService provideRegisterDeviceService(Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
    // injection never sees null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRegisterDeviceService(retrofit));
  }
}
