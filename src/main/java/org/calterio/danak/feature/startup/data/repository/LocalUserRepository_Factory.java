/*
 * Produces LocalUserRepository objects from a UserDAO and a UnitExtraDataManager. Each get()
 * resolves both providers and passes the results to newInstance, which calls the repository
 * constructor.
 */
package org.calterio.danak.feature.startup.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.calterio.danak.core.cache.UnitExtraDataManager;
import org.calterio.danak.core.database.dao.UserDAO;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes",
  "KotlinInternal",
  "KotlinInternalInJava"
})
public final class LocalUserRepository_Factory implements Factory<LocalUserRepository> {
  private final Provider<UserDAO> userDAOProvider;

  private final Provider<UnitExtraDataManager> unitExtraDataManagerProvider;

  // The DAO provider comes first and the manager second, here, in create and in newInstance, so
  // callers passing providers by position must keep that order.
  public LocalUserRepository_Factory(Provider<UserDAO> userDAOProvider,
      Provider<UnitExtraDataManager> unitExtraDataManagerProvider) {
    this.userDAOProvider = userDAOProvider;
    this.unitExtraDataManagerProvider = unitExtraDataManagerProvider;
  }

  @Override
  public LocalUserRepository get() {
    // The DAO provider is queried before the manager provider, and a failure in the first stops
    // the second from being called.
    return newInstance(userDAOProvider.get(), unitExtraDataManagerProvider.get());
  }

  public static LocalUserRepository_Factory create(Provider<UserDAO> userDAOProvider,
      Provider<UnitExtraDataManager> unitExtraDataManagerProvider) {
    return new LocalUserRepository_Factory(userDAOProvider, unitExtraDataManagerProvider);
  }

  public static LocalUserRepository newInstance(UserDAO userDAO,
      UnitExtraDataManager unitExtraDataManager) {
    return new LocalUserRepository(userDAO, unitExtraDataManager);
  }
}
