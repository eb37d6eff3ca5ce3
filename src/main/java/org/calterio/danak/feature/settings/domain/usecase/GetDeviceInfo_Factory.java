/*
 * Builds GetDeviceInfo objects for Dagger. The factory holds one provider per constructor
 * dependency. get() pulls a Logger and a DeviceDataRepository from those providers and passes both
 * to newInstance, which calls the constructor. create() is the static entry used to wire the
 * factory, and newInstance lets callers that already hold both dependencies build the object
 * without providers.
 */
package org.calterio.danak.feature.settings.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.calterio.danak.core.logger.Logger;
import org.calterio.danak.feature.settings.domain.repository.DeviceDataRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetDeviceInfo_Factory implements Factory<GetDeviceInfo> {
  private final Provider<Logger> loggerProvider;

  private final Provider<DeviceDataRepository> deviceDataRepositoryProvider;

  public GetDeviceInfo_Factory(Provider<Logger> loggerProvider,
      Provider<DeviceDataRepository> deviceDataRepositoryProvider) {
    this.loggerProvider = loggerProvider;
    this.deviceDataRepositoryProvider = deviceDataRepositoryProvider;
  }

  @Override
  public GetDeviceInfo get() {
    // Each call constructs a fresh GetDeviceInfo; whether the logger and repository are shared
    // depends on what the providers return.
    return newInstance(loggerProvider.get(), deviceDataRepositoryProvider.get());
  }

  public static GetDeviceInfo_Factory create(Provider<Logger> loggerProvider,
      Provider<DeviceDataRepository> deviceDataRepositoryProvider) {
    return new GetDeviceInfo_Factory(loggerProvider, deviceDataRepositoryProvider);
  }

  public static GetDeviceInfo newInstance(Logger logger, DeviceDataRepository deviceDataRepository) {
    return new GetDeviceInfo(logger, deviceDataRepository);
  }
}
