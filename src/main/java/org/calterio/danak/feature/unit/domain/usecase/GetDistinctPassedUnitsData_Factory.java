/*
 * Supplies GetDistinctPassedUnitsData on request. The two stored providers are left untouched
 * until get, which pulls one Logger and one UnitRepository and forwards them to newInstance.
 * create is a static shortcut for the constructor, so the graph can build the factory once and
 * call get as often as it needs a use case.
 */
package org.calterio.danak.feature.unit.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.calterio.danak.core.logger.Logger;
import org.calterio.danak.feature.unit.domain.repository.UnitRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetDistinctPassedUnitsData_Factory implements Factory<GetDistinctPassedUnitsData> {
  private final Provider<Logger> loggerProvider;

  private final Provider<UnitRepository> unitRepositoryProvider;

  public GetDistinctPassedUnitsData_Factory(Provider<Logger> loggerProvider,
      Provider<UnitRepository> unitRepositoryProvider) {
    this.loggerProvider = loggerProvider;
    this.unitRepositoryProvider = unitRepositoryProvider;
  }

  @Override
  public GetDistinctPassedUnitsData get() {
    // The Logger is asked for before the UnitRepository, and the arguments must keep the order
    // that newInstance and the constructor it calls expect.
    return newInstance(loggerProvider.get(), unitRepositoryProvider.get());
  }

  public static GetDistinctPassedUnitsData_Factory create(Provider<Logger> loggerProvider,
      Provider<UnitRepository> unitRepositoryProvider) {
    return new GetDistinctPassedUnitsData_Factory(loggerProvider, unitRepositoryProvider);
  }

  public static GetDistinctPassedUnitsData newInstance(Logger logger,
      UnitRepository unitRepository) {
    return new GetDistinctPassedUnitsData(logger, unitRepository);
  }
}
