/*
 * Produces LocalLibraryRepository objects backed by a ListDAO and a UnitListDAO. get pulls one DAO
 * from each provider per call and passes them to newInstance. create bundles the providers into a
 * factory, and newInstance lets callers build the repository straight from DAOs they already hold.
 */
package org.calterio.danak.feature.library.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.calterio.danak.core.database.dao.ListDAO;
import org.calterio.danak.core.database.dao.UnitListDAO;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LocalLibraryRepository_Factory implements Factory<LocalLibraryRepository> {
  private final Provider<ListDAO> listDAOProvider;

  private final Provider<UnitListDAO> unitListDAOProvider;

  public LocalLibraryRepository_Factory(Provider<ListDAO> listDAOProvider,
      Provider<UnitListDAO> unitListDAOProvider) {
    this.listDAOProvider = listDAOProvider;
    this.unitListDAOProvider = unitListDAOProvider;
  }

  @Override
  public LocalLibraryRepository get() {
    // No null checks happen here, so a provider returning null passes it straight to the
    // repository constructor.
    return newInstance(listDAOProvider.get(), unitListDAOProvider.get());
  }

  public static LocalLibraryRepository_Factory create(Provider<ListDAO> listDAOProvider,
      Provider<UnitListDAO> unitListDAOProvider) {
    return new LocalLibraryRepository_Factory(listDAOProvider, unitListDAOProvider);
  }

  public static LocalLibraryRepository newInstance(ListDAO listDAO, UnitListDAO unitListDAO) {
    return new LocalLibraryRepository(listDAO, unitListDAO);
  }
}
