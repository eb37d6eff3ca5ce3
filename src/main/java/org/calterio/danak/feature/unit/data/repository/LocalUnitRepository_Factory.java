/*
 * Creates LocalUnitRepository objects from three database DAOs: UnitDAO, UnitListDAO and
 * UserActivityDAO. The constructor stores one provider per DAO, and get() resolves all three
 * before passing them to newInstance(). A new repository is therefore built on each request, over
 * whatever DAO instances the providers return. create() and newInstance() are the static paths for
 * building the factory and the repository respectively.
 */
package org.calterio.danak.feature.unit.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.calterio.danak.core.database.dao.UnitDAO;
import org.calterio.danak.core.database.dao.UnitListDAO;
import org.calterio.danak.core.database.dao.UserActivityDAO;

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
public final class LocalUnitRepository_Factory implements Factory<LocalUnitRepository> {
  private final Provider<UnitDAO> unitDAOProvider;

  private final Provider<UnitListDAO> unitListDAOProvider;

  private final Provider<UserActivityDAO> userActivityDAOProvider;

  public LocalUnitRepository_Factory(Provider<UnitDAO> unitDAOProvider,
      Provider<UnitListDAO> unitListDAOProvider,
      Provider<UserActivityDAO> userActivityDAOProvider) {
    this.unitDAOProvider = unitDAOProvider;
    this.unitListDAOProvider = unitListDAOProvider;
    this.userActivityDAOProvider = userActivityDAOProvider;
  }

  @Override
  public LocalUnitRepository get() {
    // The DAOs are resolved from left to right: unit, then unit list, then user activity. If one
    // provider throws, the later ones are not called and no repository is built.
    return newInstance(unitDAOProvider.get(), unitListDAOProvider.get(), userActivityDAOProvider.get());
  }

  public static LocalUnitRepository_Factory create(Provider<UnitDAO> unitDAOProvider,
      Provider<UnitListDAO> unitListDAOProvider,
      Provider<UserActivityDAO> userActivityDAOProvider) {
    return new LocalUnitRepository_Factory(unitDAOProvider, unitListDAOProvider, userActivityDAOProvider);
  }

  public static LocalUnitRepository newInstance(UnitDAO unitDAO, UnitListDAO unitListDAO,
      UserActivityDAO userActivityDAO) {
    return new LocalUnitRepository(unitDAO, unitListDAO, userActivityDAO);
  }
}
