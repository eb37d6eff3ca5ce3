/*
 * Builds LocalUnitListRepository objects for injection from a UnitManager and an
 * UnitExtraDataManager, each read from a Provider when get runs. create and the constructor only
 * store the providers; newInstance holds the one constructor call.
 */
package org.calterio.danak.feature.list_management.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.calterio.danak.core.cache.UnitExtraDataManager;
import org.calterio.danak.core.unit.UnitManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LocalUnitListRepository_Factory implements Factory<LocalUnitListRepository> {
  private final Provider<UnitManager> unitManagerProvider;

  private final Provider<UnitExtraDataManager> unitExtraDataManagerProvider;

  public LocalUnitListRepository_Factory(Provider<UnitManager> unitManagerProvider,
      Provider<UnitExtraDataManager> unitExtraDataManagerProvider) {
    this.unitManagerProvider = unitManagerProvider;
    this.unitExtraDataManagerProvider = unitExtraDataManagerProvider;
  }

  @Override
  public LocalUnitListRepository get() {
    // Resolution is lazy and repeated: nothing is fetched until get, and each get calls both
    // providers again and returns a separate repository object.
    return newInstance(unitManagerProvider.get(), unitExtraDataManagerProvider.get());
  }

  public static LocalUnitListRepository_Factory create(Provider<UnitManager> unitManagerProvider,
      Provider<UnitExtraDataManager> unitExtraDataManagerProvider) {
    return new LocalUnitListRepository_Factory(unitManagerProvider, unitExtraDataManagerProvider);
  }

  public static LocalUnitListRepository newInstance(UnitManager unitManager,
      UnitExtraDataManager unitExtraDataManager) {
    return new LocalUnitListRepository(unitManager, unitExtraDataManager);
  }
}
