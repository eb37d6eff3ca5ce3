/*
 * Builds DeviceStorageAssetDeliveryRepository objects for Dagger from two providers, one for the
 * assets extra-data manager and one for the unit extra-data manager. A graph holds the factory
 * made by create. Each get() pulls both dependencies and hands them to newInstance, which calls
 * the repository constructor directly.
 */
package org.calterio.danak.feature.asset_management.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.calterio.danak.core.cache.AssetsExtraDataManager;
import org.calterio.danak.core.cache.UnitExtraDataManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeviceStorageAssetDeliveryRepository_Factory implements Factory<DeviceStorageAssetDeliveryRepository> {
  // Kept as a provider rather than a resolved manager, so the manager is fetched only when get()
  // runs; a null provider stored here fails only on the first get().
  private final Provider<AssetsExtraDataManager> assetsExtraDataManagerProvider;

  private final Provider<UnitExtraDataManager> unitExtraDataManagerProvider;

  public DeviceStorageAssetDeliveryRepository_Factory(
      Provider<AssetsExtraDataManager> assetsExtraDataManagerProvider,
      Provider<UnitExtraDataManager> unitExtraDataManagerProvider) {
    this.assetsExtraDataManagerProvider = assetsExtraDataManagerProvider;
    this.unitExtraDataManagerProvider = unitExtraDataManagerProvider;
  }

  @Override
  public DeviceStorageAssetDeliveryRepository get() {
    // Asks both providers in constructor argument order and builds a new repository, so no two
    // get() calls return the same repository object.
    return newInstance(assetsExtraDataManagerProvider.get(), unitExtraDataManagerProvider.get());
  }

  public static DeviceStorageAssetDeliveryRepository_Factory create(
      Provider<AssetsExtraDataManager> assetsExtraDataManagerProvider,
      Provider<UnitExtraDataManager> unitExtraDataManagerProvider) {
    return new DeviceStorageAssetDeliveryRepository_Factory(assetsExtraDataManagerProvider, unitExtraDataManagerProvider);
  }

  public static DeviceStorageAssetDeliveryRepository newInstance(
      AssetsExtraDataManager assetsExtraDataManager,
      UnitExtraDataManager unitExtraDataManager) {
    return new DeviceStorageAssetDeliveryRepository(assetsExtraDataManager, unitExtraDataManager);
  }
}
