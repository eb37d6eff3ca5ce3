/*
 * Supplies LocalUserRepository, which needs six collaborators: a RecoveryUserService, four DAOs
 * and a UnitExtraDataManager. The constructor stores one provider for each, and get asks all six
 * in turn and passes the results through newInstance to the repository constructor. No provider is
 * touched before get, so a dependency that cannot be built only fails when a repository is
 * requested.
 */
package org.calterio.danak.feature.user_management.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.calterio.danak.core.cache.UnitExtraDataManager;
import org.calterio.danak.core.database.dao.ListDAO;
import org.calterio.danak.core.database.dao.UnitListDAO;
import org.calterio.danak.core.database.dao.UserActivityDAO;
import org.calterio.danak.core.database.dao.UserDAO;
import org.calterio.danak.feature.user_management.data.data_source.RecoveryUserService;

@ScopeMetadata
@QualifierMetadata("org.calterio.danak.di.qualifiers.Api")
@DaggerGenerated
public final class LocalUserRepository_Factory implements Factory<LocalUserRepository> {
  private final Provider<RecoveryUserService> recoveryUserServiceProvider;

  private final Provider<UserDAO> userDAOProvider;

  private final Provider<UserActivityDAO> userActivityDAOProvider;

  private final Provider<UnitListDAO> unitListDAOProvider;

  private final Provider<ListDAO> listDAOProvider;

  private final Provider<UnitExtraDataManager> unitExtraDataManagerProvider;

  public LocalUserRepository_Factory(Provider<RecoveryUserService> recoveryUserServiceProvider,
      Provider<UserDAO> userDAOProvider, Provider<UserActivityDAO> userActivityDAOProvider,
      Provider<UnitListDAO> unitListDAOProvider, Provider<ListDAO> listDAOProvider,
      Provider<UnitExtraDataManager> unitExtraDataManagerProvider) {
    this.recoveryUserServiceProvider = recoveryUserServiceProvider;
    this.userDAOProvider = userDAOProvider;
    this.userActivityDAOProvider = userActivityDAOProvider;
    this.unitListDAOProvider = unitListDAOProvider;
    this.listDAOProvider = listDAOProvider;
    this.unitExtraDataManagerProvider = unitExtraDataManagerProvider;
  }

  @Override
  public LocalUserRepository get() {
    // Providers are asked in constructor order. If one throws, the ones before it have already
    // been resolved and no repository is built.
    return newInstance(recoveryUserServiceProvider.get(), userDAOProvider.get(), userActivityDAOProvider.get(), unitListDAOProvider.get(), listDAOProvider.get(), unitExtraDataManagerProvider.get());
  }

  public static LocalUserRepository_Factory create(
      Provider<RecoveryUserService> recoveryUserServiceProvider, Provider<UserDAO> userDAOProvider,
      Provider<UserActivityDAO> userActivityDAOProvider,
      Provider<UnitListDAO> unitListDAOProvider, Provider<ListDAO> listDAOProvider,
      Provider<UnitExtraDataManager> unitExtraDataManagerProvider) {
    return new LocalUserRepository_Factory(recoveryUserServiceProvider, userDAOProvider, userActivityDAOProvider, unitListDAOProvider, listDAOProvider, unitExtraDataManagerProvider);
  }

  /**
   * Static so code already holding all six values can build the repository without providers; the
   * parameter order must match the LocalUserRepository constructor.
   */
  public static LocalUserRepository newInstance(RecoveryUserService recoveryUserService,
      UserDAO userDAO, UserActivityDAO userActivityDAO, UnitListDAO unitListDAO, ListDAO listDAO,
      UnitExtraDataManager unitExtraDataManager) {
    return new LocalUserRepository(recoveryUserService, userDAO, userActivityDAO, unitListDAO, listDAO, unitExtraDataManager);
  }
}
