/*
 * Supplies GetDeviceIdentifier instances to Dagger and wires in a Logger and a
 * DeviceDataRepository. The constructor keeps both providers until get() is called. get() resolves
 * each provider and passes the results to newInstance(), so every get() yields a new use case
 * object. Both create() and newInstance() are static: create() builds the factory, and
 * newInstance() builds the use case from dependencies that are already resolved.
 */
package org.calterio.danak.feature.telemetry.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.calterio.danak.core.logger.Logger;
import org.calterio.danak.feature.telemetry.domain.repository.DeviceDataRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class GetDeviceIdentifier_Factory implements Factory<GetDeviceIdentifier> {
  private final Provider<Logger> loggerProvider;

  private final Provider<DeviceDataRepository> deviceDataRepositoryProvider;

  public GetDeviceIdentifier_Factory(Provider<Logger> loggerProvider,
      Provider<DeviceDataRepository> deviceDataRepositoryProvider) {
    this.loggerProvider = loggerProvider;
    this.deviceDataRepositoryProvider = deviceDataRepositoryProvider;
  }

  @Override
  public GetDeviceIdentifier get() {
    // Java evaluates arguments from left to right, so the logger is resolved before the
    // repository, and a failing logger provider stops the repository provider from being called.
    return newInstance(loggerProvider.get(), deviceDataRepositoryProvider.get());
  }

  public static GetDeviceIdentifier_Factory create(Provider<Logger> loggerProvider,
      Provider<DeviceDataRepository> deviceDataRepositoryProvider) {
    return new GetDeviceIdentifier_Factory(loggerProvider, deviceDataRepositoryProvider);
  }

  public static GetDeviceIdentifier newInstance(Logger logger,
      DeviceDataRepository deviceDataRepository) {
    return new GetDeviceIdentifier(logger, deviceDataRepository);
  }
}
