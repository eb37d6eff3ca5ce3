/*
 * Produces RegisterDevice use cases for Dagger's graph. The providers for a Logger and a
 * DeviceDataRepository are kept as given, and each get() resolves them and forwards them to
 * newInstance, which calls the RegisterDevice constructor. The static create mirrors the
 * constructor, so the graph can build this factory from the same two providers.
 */
package org.calterio.danak.feature.user_management.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.calterio.danak.core.logger.Logger;
import org.calterio.danak.feature.user_management.domain.repository.DeviceDataRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RegisterDevice_Factory implements Factory<RegisterDevice> {
  private final Provider<Logger> loggerProvider;

  private final Provider<DeviceDataRepository> deviceDataRepositoryProvider;

  public RegisterDevice_Factory(Provider<Logger> loggerProvider,
      Provider<DeviceDataRepository> deviceDataRepositoryProvider) {
    this.loggerProvider = loggerProvider;
    this.deviceDataRepositoryProvider = deviceDataRepositoryProvider;
  }

  @Override
  public RegisterDevice get() {
    // Nothing is cached, so every call constructs a new RegisterDevice from freshly requested
    // dependencies.
    return newInstance(loggerProvider.get(), deviceDataRepositoryProvider.get());
  }

  public static RegisterDevice_Factory create(Provider<Logger> loggerProvider,
      Provider<DeviceDataRepository> deviceDataRepositoryProvider) {
    return new RegisterDevice_Factory(loggerProvider, deviceDataRepositoryProvider);
  }

  /**
   * This is the only place that calls the constructor, and its parameter order must match
   * RegisterDevice's.
   */
  public static RegisterDevice newInstance(Logger logger,
      DeviceDataRepository deviceDataRepository) {
    return new RegisterDevice(logger, deviceDataRepository);
  }
}
