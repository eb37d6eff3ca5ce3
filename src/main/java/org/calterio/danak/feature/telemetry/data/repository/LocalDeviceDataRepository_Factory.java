/*
 * Builds LocalDeviceDataRepository objects for Dagger from a single DeviceExtraDataManager
 * dependency. The provider is stored at construction and only queried inside get(), so the manager
 * is resolved only when an instance is requested, and each get() call constructs a new repository.
 * newInstance() builds the repository directly from a manager that is already available.
 */
package org.calterio.danak.feature.telemetry.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.calterio.danak.core.cache.DeviceExtraDataManager;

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
public final class LocalDeviceDataRepository_Factory implements Factory<LocalDeviceDataRepository> {
  private final Provider<DeviceExtraDataManager> deviceExtraDataManagerProvider;

  public LocalDeviceDataRepository_Factory(
      Provider<DeviceExtraDataManager> deviceExtraDataManagerProvider) {
    this.deviceExtraDataManagerProvider = deviceExtraDataManagerProvider;
  }

  @Override
  public LocalDeviceDataRepository get() {
    // A null provider fails here with a NullPointerException rather than in the constructor,
    // because the constructor stores the reference without checking it.
    return newInstance(deviceExtraDataManagerProvider.get());
  }

  public static LocalDeviceDataRepository_Factory create(
      Provider<DeviceExtraDataManager> deviceExtraDataManagerProvider) {
    return new LocalDeviceDataRepository_Factory(deviceExtraDataManagerProvider);
  }

  public static LocalDeviceDataRepository newInstance(
      DeviceExtraDataManager deviceExtraDataManager) {
    return new LocalDeviceDataRepository(deviceExtraDataManager);
  }
}
