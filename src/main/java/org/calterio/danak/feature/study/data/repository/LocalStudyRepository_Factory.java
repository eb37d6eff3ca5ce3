/*
 * Builds LocalStudyRepository objects for the dependency graph from six providers: five DAOs and
 * an UnitExtraDataManager. The constructor and create only store the providers. Nothing is
 * resolved until get, which pulls one value from each provider and passes them to newInstance in
 * the repository constructor's parameter order.
 */
package org.calterio.danak.feature.study.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.calterio.danak.core.cache.UnitExtraDataManager;
import org.calterio.danak.core.database.dao.DiagnosticsActivityDAO;
import org.calterio.danak.core.database.dao.ListDAO;
import org.calterio.danak.core.database.dao.RemedialUnitDAO;
import org.calterio.danak.core.database.dao.UnitListDAO;
import org.calterio.danak.core.database.dao.UserActivityDAO;

/**
 * The empty scope and qualifier metadata mean the binding is unscoped and its inputs carry no
 * qualifier, so this factory keeps no cached repository.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocalStudyRepository_Factory implements Factory<LocalStudyRepository> {
  // Providers are held instead of instances, so each dependency's own binding decides whether
  // successive repositories share one DAO object or get fresh ones.
  private final Provider<UnitListDAO> unitListDAOProvider;

  private final Provider<UserActivityDAO> userActivityDAOProvider;

  private final Provider<ListDAO> listDAOProvider;

  private final Provider<RemedialUnitDAO> remedialUnitDAOProvider;

  private final Provider<DiagnosticsActivityDAO> diagnosticsActivityDAOProvider;

  private final Provider<UnitExtraDataManager> unitExtraDataManagerProvider;

  public LocalStudyRepository_Factory(Provider<UnitListDAO> unitListDAOProvider,
      Provider<UserActivityDAO> userActivityDAOProvider, Provider<ListDAO> listDAOProvider,
      Provider<RemedialUnitDAO> remedialUnitDAOProvider,
      Provider<DiagnosticsActivityDAO> diagnosticsActivityDAOProvider,
      Provider<UnitExtraDataManager> unitExtraDataManagerProvider) {
    this.unitListDAOProvider = unitListDAOProvider;
    this.userActivityDAOProvider = userActivityDAOProvider;
    this.listDAOProvider = listDAOProvider;
    this.remedialUnitDAOProvider = remedialUnitDAOProvider;
    this.diagnosticsActivityDAOProvider = diagnosticsActivityDAOProvider;
    this.unitExtraDataManagerProvider = unitExtraDataManagerProvider;
  }

  @Override
  public LocalStudyRepository get() {
    // Every call resolves all six providers again and builds a new repository. A null from any
    // provider reaches the constructor unchecked. The argument order must match newInstance, or
    // the wrong DAO would land in a same-typed slot only if types coincided, which here they do
    // not.
    return newInstance(unitListDAOProvider.get(), userActivityDAOProvider.get(),
        listDAOProvider.get(), remedialUnitDAOProvider.get(), diagnosticsActivityDAOProvider.get(), unitExtraDataManagerProvider.get());
  }

  public static LocalStudyRepository_Factory create(Provider<UnitListDAO> unitListDAOProvider,
      Provider<UserActivityDAO> userActivityDAOProvider, Provider<ListDAO> listDAOProvider,
      Provider<RemedialUnitDAO> remedialUnitDAOProvider,
      Provider<DiagnosticsActivityDAO> diagnosticsActivityDAOProvider,
      Provider<UnitExtraDataManager> unitExtraDataManagerProvider) {
    // Static equivalent of the constructor: it wraps the providers without resolving any of them,
    // so no repository or DAO is created until get runs.
    return new LocalStudyRepository_Factory(unitListDAOProvider, userActivityDAOProvider, listDAOProvider, remedialUnitDAOProvider, diagnosticsActivityDAOProvider, unitExtraDataManagerProvider);
  }

  public static LocalStudyRepository newInstance(UnitListDAO unitListDAO,
      UserActivityDAO userActivityDAO, ListDAO listDAO, RemedialUnitDAO remedialUnitDAO, DiagnosticsActivityDAO diagnosticsActivityDAO,
      UnitExtraDataManager unitExtraDataManager) {
    // Builds directly from ready dependencies with no provider lookup. get routes through here, so
    // both paths construct the repository identically.
    return new LocalStudyRepository(unitListDAO, userActivityDAO, listDAO, remedialUnitDAO, diagnosticsActivityDAO, unitExtraDataManager);
  }
}
