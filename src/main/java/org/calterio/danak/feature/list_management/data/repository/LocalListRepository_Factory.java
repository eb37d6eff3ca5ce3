/*
 * Supplies LocalListRepository instances built from three DAOs (lists, user activity and unit
 * lists) and an UnitExtraDataManager. Each dependency sits behind its own Provider, stored by the
 * constructor or by create. get resolves all four in the order the repository constructor expects,
 * then passes them to newInstance.
 */
package org.calterio.danak.feature.list_management.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.calterio.danak.core.cache.UnitExtraDataManager;
import org.calterio.danak.core.database.dao.ListDAO;
import org.calterio.danak.core.database.dao.UnitListDAO;
import org.calterio.danak.core.database.dao.UserActivityDAO;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LocalListRepository_Factory implements Factory<LocalListRepository> {
  private final Provider<ListDAO> listDAOProvider;

  private final Provider<UserActivityDAO> userActivityDAOProvider;

  private final Provider<UnitListDAO> unitListDAOProvider;

  private final Provider<UnitExtraDataManager> unitExtraDataManagerProvider;

  public LocalListRepository_Factory(Provider<ListDAO> listDAOProvider,
      Provider<UserActivityDAO> userActivityDAOProvider,
      Provider<UnitListDAO> unitListDAOProvider,
      Provider<UnitExtraDataManager> unitExtraDataManagerProvider) {
    this.listDAOProvider = listDAOProvider;
    this.userActivityDAOProvider = userActivityDAOProvider;
    this.unitListDAOProvider = unitListDAOProvider;
    this.unitExtraDataManagerProvider = unitExtraDataManagerProvider;
  }

  @Override
  public LocalListRepository get() {
    // Argument order is ListDAO, UserActivityDAO, UnitListDAO, then UnitExtraDataManager. The DAOs
    // are distinct types, so a swap fails to compile rather than mixing them up. A throwing
    // provider aborts the whole construction.
    return newInstance(listDAOProvider.get(), userActivityDAOProvider.get(), unitListDAOProvider.get(), unitExtraDataManagerProvider.get());
  }

  public static LocalListRepository_Factory create(Provider<ListDAO> listDAOProvider,
      Provider<UserActivityDAO> userActivityDAOProvider,
      Provider<UnitListDAO> unitListDAOProvider,
      Provider<UnitExtraDataManager> unitExtraDataManagerProvider) {
    return new LocalListRepository_Factory(listDAOProvider, userActivityDAOProvider, unitListDAOProvider, unitExtraDataManagerProvider);
  }

  /**
   * Bypasses the providers entirely, letting a caller build the repository from instances it
   * already holds.
   */
  public static LocalListRepository newInstance(ListDAO listDAO, UserActivityDAO userActivityDAO,
      UnitListDAO unitListDAO, UnitExtraDataManager unitExtraDataManager) {
    return new LocalListRepository(listDAO, userActivityDAO, unitListDAO, unitExtraDataManager);
  }
}
