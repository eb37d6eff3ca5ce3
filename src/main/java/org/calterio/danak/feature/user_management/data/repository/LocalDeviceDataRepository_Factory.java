/*
 * Supplies a LocalDeviceDataRepository built from a DeviceExtraDataManager and a
 * RegisterDeviceService. The providers for both are stored on construction and read only in get,
 * which forwards the two values through newInstance to the repository constructor. create and
 * newInstance are static shortcuts: the first builds the factory, and the second builds the
 * repository straight from values already at hand.
 */
package org.calterio.danak.feature.user_management.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.calterio.danak.core.cache.DeviceExtraDataManager;
import org.calterio.danak.feature.user_management.data.data_source.RegisterDeviceService;

@ScopeMetadata
@QualifierMetadata("org.calterio.danak.di.qualifiers.Api")
@DaggerGenerated
public final class LocalDeviceDataRepository_Factory implements Factory<LocalDeviceDataRepository> {
  private final Provider<DeviceExtraDataManager> deviceExtraDataManagerProvider;

  private final Provider<RegisterDeviceService> registerDeviceServiceProvider;

  public LocalDeviceDataRepository_Factory(
      Provider<DeviceExtraDataManager> deviceExtraDataManagerProvider,
      Provider<RegisterDeviceService> registerDeviceServiceProvider) {
    this.deviceExtraDataManagerProvider = deviceExtraDataManagerProvider;
    this.registerDeviceServiceProvider = registerDeviceServiceProvider;
  }

  @Override
  public LocalDeviceDataRepository get() {
    return newInstance(deviceExtraDataManagerProvider.get(), registerDeviceServiceProvider.get());
  }

  public static LocalDeviceDataRepository_Factory create(
      Provider<DeviceExtraDataManager> deviceExtraDataManagerProvider,
      Provider<RegisterDeviceService> registerDeviceServiceProvider) {
    return new LocalDeviceDataRepository_Factory(deviceExtraDataManagerProvider, registerDeviceServiceProvider);
  }

  public static LocalDeviceDataRepository newInstance(
      DeviceExtraDataManager deviceExtraDataManager, RegisterDeviceService registerDeviceService) {
    return new LocalDeviceDataRepository(deviceExtraDataManager, registerDeviceService);
  }
}
