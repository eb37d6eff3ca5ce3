/*
 * Supplies CheckDeviceRegistered instances to Dagger's object graph. It keeps a Provider for the
 * Logger and one for the DeviceDataRepository, and get() resolves both, Logger first, then passes
 * them to newInstance, which calls the constructor. Because the providers are held and not their
 * values, the dependencies are looked up when an object is needed, not when this factory is made.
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
public final class CheckDeviceRegistered_Factory implements Factory<CheckDeviceRegistered> {
  private final Provider<Logger> loggerProvider;

  private final Provider<DeviceDataRepository> deviceDataRepositoryProvider;

  public CheckDeviceRegistered_Factory(Provider<Logger> loggerProvider,
      Provider<DeviceDataRepository> deviceDataRepositoryProvider) {
    this.loggerProvider = loggerProvider;
    this.deviceDataRepositoryProvider = deviceDataRepositoryProvider;
  }

  @Override
  public CheckDeviceRegistered get() {
    // Java evaluates arguments left to right, so the Logger is resolved before the repository; if
    // either provider throws, no CheckDeviceRegistered is built.
    return newInstance(loggerProvider.get(), deviceDataRepositoryProvider.get());
  }

  public static CheckDeviceRegistered_Factory create(Provider<Logger> loggerProvider,
      Provider<DeviceDataRepository> deviceDataRepositoryProvider) {
    return new CheckDeviceRegistered_Factory(loggerProvider, deviceDataRepositoryProvider);
  }

  /**
   * This is the single place that calls the constructor, so the argument order here must follow
   * it.
   */
  public static CheckDeviceRegistered newInstance(Logger logger,
      DeviceDataRepository deviceDataRepository) {
    return new CheckDeviceRegistered(logger, deviceDataRepository);
  }
}
