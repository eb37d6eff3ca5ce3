/*
 * Supplies LocalUserListRepository instances and wires nine dependencies: five DAOs, a
 * progress-reporting API service, two extra-data managers and a logger. The constructor and create
 * only store providers. get() resolves all nine and passes them to newInstance, which calls the
 * repository constructor with them in one fixed order. No instance is cached, so every get()
 * builds a new repository.
 */
package org.calterio.danak.feature.settings.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.calterio.danak.core.cache.DeviceExtraDataManager;
import org.calterio.danak.core.cache.UnitExtraDataManager;
import org.calterio.danak.core.database.dao.DiagnosticsActivityDAO;
import org.calterio.danak.core.database.dao.ListDAO;
import org.calterio.danak.core.database.dao.UnitListDAO;
import org.calterio.danak.core.database.dao.UserActivityDAO;
import org.calterio.danak.core.database.dao.UserDAO;
import org.calterio.danak.core.logger.Logger;
import org.calterio.danak.feature.settings.data.data_source.remote.ReportProgressApiService;

/**
 * The qualifier metadata records that a dependency here is requested with the Api qualifier. The
 * component must therefore offer a binding under that qualifier, not an unqualified one.
 */
@ScopeMetadata
@QualifierMetadata("org.calterio.danak.di.qualifiers.Api")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LocalUserListRepository_Factory implements Factory<LocalUserListRepository> {
  // Fields follow the constructor's parameter order, which is also the order in which get()
  // resolves them.
  private final Provider<UserDAO> userDAOProvider;

  private final Provider<ListDAO> listDAOProvider;

  private final Provider<UnitListDAO> unitListDAOProvider;

  private final Provider<UserActivityDAO> userActivityDAOProvider;

  private final Provider<DiagnosticsActivityDAO> diagnosticsActivityDAOProvider;

  // Provider for the remote service. It is resolved on every get(), even if the repository never
  // calls the service.
  private final Provider<ReportProgressApiService> reportProgressApiServiceProvider;

  private final Provider<UnitExtraDataManager> unitExtraDataManagerProvider;

  private final Provider<DeviceExtraDataManager> deviceExtraDataManagerProvider;

  private final Provider<Logger> loggerProvider;

  // Only stores the providers. Nothing is resolved until get() is called, so creating the factory
  // obtains no dependency instances.
  public LocalUserListRepository_Factory(Provider<UserDAO> userDAOProvider,
      Provider<ListDAO> listDAOProvider, Provider<UnitListDAO> unitListDAOProvider,
      Provider<UserActivityDAO> userActivityDAOProvider,
      Provider<DiagnosticsActivityDAO> diagnosticsActivityDAOProvider,
      Provider<ReportProgressApiService> reportProgressApiServiceProvider,
      Provider<UnitExtraDataManager> unitExtraDataManagerProvider,
      Provider<DeviceExtraDataManager> deviceExtraDataManagerProvider,
      Provider<Logger> loggerProvider) {
    this.userDAOProvider = userDAOProvider;
    this.listDAOProvider = listDAOProvider;
    this.unitListDAOProvider = unitListDAOProvider;
    this.userActivityDAOProvider = userActivityDAOProvider;
    this.diagnosticsActivityDAOProvider = diagnosticsActivityDAOProvider;
    this.reportProgressApiServiceProvider = reportProgressApiServiceProvider;
    this.unitExtraDataManagerProvider = unitExtraDataManagerProvider;
    this.deviceExtraDataManagerProvider = deviceExtraDataManagerProvider;
    this.loggerProvider = loggerProvider;
  }

  // Resolves every provider in declaration order on each call. An exception from any of them
  // aborts before the repository is built, and the values already resolved are dropped.
  @Override
  public LocalUserListRepository get() {
    return newInstance(userDAOProvider.get(), listDAOProvider.get(), unitListDAOProvider.get(), userActivityDAOProvider.get(), diagnosticsActivityDAOProvider.get(), reportProgressApiServiceProvider.get(), unitExtraDataManagerProvider.get(), deviceExtraDataManagerProvider.get(), loggerProvider.get());
  }

  // Static factory equivalent to the constructor, taking the nine providers in the same order.
  public static LocalUserListRepository_Factory create(Provider<UserDAO> userDAOProvider,
      Provider<ListDAO> listDAOProvider, Provider<UnitListDAO> unitListDAOProvider,
      Provider<UserActivityDAO> userActivityDAOProvider,
      Provider<DiagnosticsActivityDAO> diagnosticsActivityDAOProvider,
      Provider<ReportProgressApiService> reportProgressApiServiceProvider,
      Provider<UnitExtraDataManager> unitExtraDataManagerProvider,
      Provider<DeviceExtraDataManager> deviceExtraDataManagerProvider,
      Provider<Logger> loggerProvider) {
    return new LocalUserListRepository_Factory(userDAOProvider, listDAOProvider, unitListDAOProvider, userActivityDAOProvider, diagnosticsActivityDAOProvider, reportProgressApiServiceProvider, unitExtraDataManagerProvider, deviceExtraDataManagerProvider, loggerProvider);
  }

  // Builds a repository directly from nine ready values. Every parameter has a distinct type, so a
  // misordered argument fails to compile instead of silently swapping two dependencies.
  public static LocalUserListRepository newInstance(UserDAO userDAO, ListDAO listDAO,
      UnitListDAO unitListDAO, UserActivityDAO userActivityDAO,
      DiagnosticsActivityDAO diagnosticsActivityDAO,
      ReportProgressApiService reportProgressApiService, UnitExtraDataManager unitExtraDataManager,
      DeviceExtraDataManager deviceExtraDataManager, Logger logger) {
    return new LocalUserListRepository(userDAO, listDAO, unitListDAO, userActivityDAO, diagnosticsActivityDAO, reportProgressApiService, unitExtraDataManager, deviceExtraDataManager, logger);
  }
}
