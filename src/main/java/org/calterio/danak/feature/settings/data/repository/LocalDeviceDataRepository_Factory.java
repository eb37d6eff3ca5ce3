/*
 * Supplies LocalDeviceDataRepository instances, each built from one DeviceExtraDataManager taken
 * from the stored provider. get() fetches that dependency and delegates to newInstance, which
 * calls the repository constructor. Nothing is cached, so every get() builds a new repository.
 */
package org.calterio.danak.feature.settings.data.repository;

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
    "KotlinInternalInJava"
})
public final class LocalDeviceDataRepository_Factory implements Factory<LocalDeviceDataRepository> {
  // Holds the only dependency, which is queried once per get() call.
  private final Provider<DeviceExtraDataManager> deviceExtraDataManagerProvider;

  public LocalDeviceDataRepository_Factory(
      Provider<DeviceExtraDataManager> deviceExtraDataManagerProvider) {
    this.deviceExtraDataManagerProvider = deviceExtraDataManagerProvider;
  }

  @Override
  public LocalDeviceDataRepository get() {
    return newInstance(deviceExtraDataManagerProvider.get());
  }

  public static LocalDeviceDataRepository_Factory create(
      Provider<DeviceExtraDataManager> deviceExtraDataManagerProvider) {
    return new LocalDeviceDataRepository_Factory(deviceExtraDataManagerProvider);
  }

  // Constructs the repository directly from a ready manager, with no provider involved.
  public static LocalDeviceDataRepository newInstance(
      DeviceExtraDataManager deviceExtraDataManager) {
    return new LocalDeviceDataRepository(deviceExtraDataManager);
  }
}
