/*
 * Supplies RemoteProgressMonitoringRepository objects, which combine five DAOs (users, lists, unit
 * lists, user activity and diagnostics activity), a ProgressMonitoringApiService and a
 * DeviceExtraDataManager. The factory holds seven providers, and get() resolves all of them in one
 * call and forwards the results to newInstance, which calls the repository constructor. Both
 * create and the public constructor take the providers by position, so callers must pass them in
 * the declared order. The class metadata names an Api qualifier.
 */
package org.calterio.danak.feature.startup.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.calterio.danak.core.cache.DeviceExtraDataManager;
import org.calterio.danak.core.database.dao.DiagnosticsActivityDAO;
import org.calterio.danak.core.database.dao.ListDAO;
import org.calterio.danak.core.database.dao.UnitListDAO;
import org.calterio.danak.core.database.dao.UserActivityDAO;
import org.calterio.danak.core.database.dao.UserDAO;
import org.calterio.danak.feature.startup.data.data_source.remote.ProgressMonitoringApiService;

@ScopeMetadata
@QualifierMetadata("org.calterio.danak.di.qualifiers.Api")
@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes",
  "KotlinInternal",
  "KotlinInternalInJava"
})
public final class RemoteProgressMonitoringRepository_Factory implements Factory<RemoteProgressMonitoringRepository> {
  // There is one provider field for each argument newInstance passes to the repository
  // constructor, and each stays unresolved until get().
  private final Provider<UserDAO> userDAOProvider;

  private final Provider<ListDAO> listDAOProvider;

  private final Provider<UnitListDAO> unitListDAOProvider;

  private final Provider<UserActivityDAO> userActivityDAOProvider;

  private final Provider<DiagnosticsActivityDAO> diagnosticsActivityDAOProvider;

  private final Provider<ProgressMonitoringApiService> progressMonitoringApiServiceProvider;

  private final Provider<DeviceExtraDataManager> deviceExtraDataManagerProvider;

  // Providers are stored as given with no null checks, so a null one fails only when get()
  // dereferences it.
  public RemoteProgressMonitoringRepository_Factory(Provider<UserDAO> userDAOProvider,
      Provider<ListDAO> listDAOProvider, Provider<UnitListDAO> unitListDAOProvider,
      Provider<UserActivityDAO> userActivityDAOProvider,
      Provider<DiagnosticsActivityDAO> diagnosticsActivityDAOProvider,
      Provider<ProgressMonitoringApiService> progressMonitoringApiServiceProvider,
      Provider<DeviceExtraDataManager> deviceExtraDataManagerProvider) {
    this.userDAOProvider = userDAOProvider;
    this.listDAOProvider = listDAOProvider;
    this.unitListDAOProvider = unitListDAOProvider;
    this.userActivityDAOProvider = userActivityDAOProvider;
    this.diagnosticsActivityDAOProvider = diagnosticsActivityDAOProvider;
    this.progressMonitoringApiServiceProvider = progressMonitoringApiServiceProvider;
    this.deviceExtraDataManagerProvider = deviceExtraDataManagerProvider;
  }

  @Override
  public RemoteProgressMonitoringRepository get() {
    // Arguments are evaluated left to right, so the five DAO providers are queried first, then the
    // API service, then the device data manager. If any provider throws, the later ones are
    // skipped and no repository is returned. Each successful call produces a new repository.
    return newInstance(userDAOProvider.get(), listDAOProvider.get(), unitListDAOProvider.get(), userActivityDAOProvider.get(), diagnosticsActivityDAOProvider.get(), progressMonitoringApiServiceProvider.get(), deviceExtraDataManagerProvider.get());
  }

  public static RemoteProgressMonitoringRepository_Factory create(
      Provider<UserDAO> userDAOProvider, Provider<ListDAO> listDAOProvider,
      Provider<UnitListDAO> unitListDAOProvider,
      Provider<UserActivityDAO> userActivityDAOProvider,
      Provider<DiagnosticsActivityDAO> diagnosticsActivityDAOProvider,
      Provider<ProgressMonitoringApiService> progressMonitoringApiServiceProvider,
      Provider<DeviceExtraDataManager> deviceExtraDataManagerProvider) {
    return new RemoteProgressMonitoringRepository_Factory(userDAOProvider, listDAOProvider, unitListDAOProvider, userActivityDAOProvider, diagnosticsActivityDAOProvider, progressMonitoringApiServiceProvider, deviceExtraDataManagerProvider);
  }

  // Static path for callers who already hold all seven dependencies. It skips the providers
  // entirely and does nothing but call the constructor.
  public static RemoteProgressMonitoringRepository newInstance(UserDAO userDAO, ListDAO listDAO,
      UnitListDAO unitListDAO, UserActivityDAO userActivityDAO,
      DiagnosticsActivityDAO diagnosticsActivityDAO,
      ProgressMonitoringApiService progressMonitoringApiService,
      DeviceExtraDataManager deviceExtraDataManager) {
    return new RemoteProgressMonitoringRepository(userDAO, listDAO, unitListDAO, userActivityDAO, diagnosticsActivityDAO, progressMonitoringApiService, deviceExtraDataManager);
  }
}
