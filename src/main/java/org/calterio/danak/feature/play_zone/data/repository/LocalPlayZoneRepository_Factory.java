/*
 * Builds LocalPlayZoneRepository objects from a ListDAO, a UnitListDAO and a PlayZoneMediaManager.
 * The constructor only stores the three providers, so creating a factory calls none of them. Each
 * get resolves all three in the constructor's parameter order and returns a new repository.
 */
package org.calterio.danak.feature.play_zone.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.calterio.danak.core.cache.PlayZoneMediaManager;
import org.calterio.danak.core.database.dao.ListDAO;
import org.calterio.danak.core.database.dao.UnitListDAO;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LocalPlayZoneRepository_Factory implements Factory<LocalPlayZoneRepository> {
  private final Provider<ListDAO> listDAOProvider;

  private final Provider<UnitListDAO> unitListDAOProvider;

  private final Provider<PlayZoneMediaManager> playZoneMediaManagerProvider;

  @Override
  public LocalPlayZoneRepository get() {
    // Dependencies are resolved left to right, list DAO, then unit list DAO, then media manager.
    // Any failure in a provider stops the call before the repository is constructed.
    return newInstance(listDAOProvider.get(), unitListDAOProvider.get(), playZoneMediaManagerProvider.get());
  }

  public LocalPlayZoneRepository_Factory(Provider<ListDAO> listDAOProvider,
      Provider<UnitListDAO> unitListDAOProvider,
      Provider<PlayZoneMediaManager> playZoneMediaManagerProvider) {
    this.listDAOProvider = listDAOProvider;
    this.unitListDAOProvider = unitListDAOProvider;
    this.playZoneMediaManagerProvider = playZoneMediaManagerProvider;
  }

  public static LocalPlayZoneRepository_Factory create(Provider<ListDAO> listDAOProvider,
      Provider<UnitListDAO> unitListDAOProvider,
      Provider<PlayZoneMediaManager> playZoneMediaManagerProvider) {
    return new LocalPlayZoneRepository_Factory(listDAOProvider, unitListDAOProvider, playZoneMediaManagerProvider);
  }

  /**
   * Static path that bypasses the providers for callers holding all three dependencies; it also
   * builds a new repository each time.
   */
  public static LocalPlayZoneRepository newInstance(ListDAO listDAO, UnitListDAO unitListDAO,
      PlayZoneMediaManager playZoneMediaManager) {
    return new LocalPlayZoneRepository(listDAO, unitListDAO, playZoneMediaManager);
  }
}
