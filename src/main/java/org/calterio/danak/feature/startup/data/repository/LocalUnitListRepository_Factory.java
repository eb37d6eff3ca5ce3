/*
 * Assembles LocalUnitListRepository objects from four dependencies: a UnitExtraDataManager and
 * three DAOs for lists, unit lists and user activity. The factory stores one provider per
 * dependency, and get() resolves all four and forwards them to newInstance. newInstance calls the
 * repository constructor with the arguments in that same order. create and the public constructor
 * are equivalent ways to build the factory.
 */
package org.calterio.danak.feature.startup.data.repository;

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
@SuppressWarnings({
  "unchecked",
  "rawtypes",
  "KotlinInternal",
  "KotlinInternalInJava"
})
public final class LocalUnitListRepository_Factory implements Factory<LocalUnitListRepository> {
  private final Provider<UnitExtraDataManager> unitExtraDataManagerProvider;

  private final Provider<ListDAO> listDAOProvider;

  private final Provider<UnitListDAO> unitListDAOProvider;

  private final Provider<UserActivityDAO> userActivityDAOProvider;

  // Only stores the four providers, without checking them for null; none of them is called until
  // get().
  public LocalUnitListRepository_Factory(
      Provider<UnitExtraDataManager> unitExtraDataManagerProvider, Provider<ListDAO> listDAOProvider,
      Provider<UnitListDAO> unitListDAOProvider,
      Provider<UserActivityDAO> userActivityDAOProvider) {
    this.unitExtraDataManagerProvider = unitExtraDataManagerProvider;
    this.listDAOProvider = listDAOProvider;
    this.unitListDAOProvider = unitListDAOProvider;
    this.userActivityDAOProvider = userActivityDAOProvider;
  }

  @Override
  public LocalUnitListRepository get() {
    // Java evaluates arguments left to right, so the providers are queried in this order: manager,
    // list DAO, unit list DAO, user activity DAO. If one of them throws, the later ones are not
    // called and no repository is built.
    return newInstance(unitExtraDataManagerProvider.get(), listDAOProvider.get(), unitListDAOProvider.get(), userActivityDAOProvider.get());
  }

  public static LocalUnitListRepository_Factory create(
      Provider<UnitExtraDataManager> unitExtraDataManagerProvider, Provider<ListDAO> listDAOProvider,
      Provider<UnitListDAO> unitListDAOProvider,
      Provider<UserActivityDAO> userActivityDAOProvider) {
    return new LocalUnitListRepository_Factory(unitExtraDataManagerProvider, listDAOProvider, unitListDAOProvider, userActivityDAOProvider);
  }

  public static LocalUnitListRepository newInstance(UnitExtraDataManager unitExtraDataManager,
      ListDAO listDAO, UnitListDAO unitListDAO, UserActivityDAO userActivityDAO) {
    return new LocalUnitListRepository(unitExtraDataManager, listDAO, unitListDAO, userActivityDAO);
  }
}
