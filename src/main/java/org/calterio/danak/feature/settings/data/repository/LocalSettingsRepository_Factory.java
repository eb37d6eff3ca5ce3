/*
 * Builds LocalSettingsRepository objects for Dagger from four Providers, one per constructor
 * dependency: two DAOs, the progress-report API service and the unit extra-data cache manager. The
 * providers are stored unresolved and called only in get(), so each get() yields a new repository.
 * create() wraps the providers, while newInstance() takes dependencies that are already resolved.
 */
package org.calterio.danak.feature.settings.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import org.calterio.danak.core.cache.UnitExtraDataManager;
import org.calterio.danak.core.database.dao.UnitListDAO;
import org.calterio.danak.core.database.dao.UserActivityDAO;
import org.calterio.danak.feature.settings.data.data_source.remote.ReportProgressApiService;

@DaggerGenerated
public final class LocalSettingsRepository_Factory implements Factory<LocalSettingsRepository> {
  private final Provider<UnitListDAO> unitListDAOProvider;

  private final Provider<UserActivityDAO> userActivityDAOProvider;

  private final Provider<ReportProgressApiService> reportProgressApiServiceProvider;

  private final Provider<UnitExtraDataManager> unitExtraDataManagerProvider;

  public LocalSettingsRepository_Factory(Provider<UnitListDAO> unitListDAOProvider,
      Provider<UserActivityDAO> userActivityDAOProvider,
      Provider<ReportProgressApiService> reportProgressApiServiceProvider,
      Provider<UnitExtraDataManager> unitExtraDataManagerProvider) {
    this.unitListDAOProvider = unitListDAOProvider;
    this.userActivityDAOProvider = userActivityDAOProvider;
    this.reportProgressApiServiceProvider = reportProgressApiServiceProvider;
    this.unitExtraDataManagerProvider = unitExtraDataManagerProvider;
  }

  @Override
  public LocalSettingsRepository get() {
    // Each provider is asked for its instance at this moment, in constructor-parameter order.
    // Nothing is cached, so two calls give two distinct repositories even if the providers return
    // shared dependencies.
    return newInstance(unitListDAOProvider.get(), userActivityDAOProvider.get(), reportProgressApiServiceProvider.get(), unitExtraDataManagerProvider.get());
  }

  public static LocalSettingsRepository_Factory create(
      Provider<UnitListDAO> unitListDAOProvider,
      Provider<UserActivityDAO> userActivityDAOProvider,
      Provider<ReportProgressApiService> reportProgressApiServiceProvider,
      Provider<UnitExtraDataManager> unitExtraDataManagerProvider) {
    return new LocalSettingsRepository_Factory(unitListDAOProvider, userActivityDAOProvider, reportProgressApiServiceProvider, unitExtraDataManagerProvider);
  }

  /**
   * get() builds every repository through here, and callers that already hold the four
   * dependencies can call it directly to skip the providers.
   */
  public static LocalSettingsRepository newInstance(UnitListDAO unitListDAO,
      UserActivityDAO userActivityDAO, ReportProgressApiService reportProgressApiService,
      UnitExtraDataManager unitExtraDataManager) {
    return new LocalSettingsRepository(unitListDAO, userActivityDAO, reportProgressApiService, unitExtraDataManager);
  }
}
