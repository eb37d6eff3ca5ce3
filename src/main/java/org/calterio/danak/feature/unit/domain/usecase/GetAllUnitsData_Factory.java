/*
 * Supplies GetAllUnitsData to the Dagger graph. create or the constructor stores a Logger provider
 * and a UnitRepository provider. Each later get call asks both providers for a value and hands the
 * pair to newInstance, which calls the use case constructor. Nothing is resolved when the factory
 * is built, only when get runs.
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
public final class GetAllUnitsData_Factory implements Factory<GetAllUnitsData> {
  private final Provider<Logger> loggerProvider;

  private final Provider<UnitRepository> unitRepositoryProvider;

  public GetAllUnitsData_Factory(Provider<Logger> loggerProvider,
      Provider<UnitRepository> unitRepositoryProvider) {
    this.loggerProvider = loggerProvider;
    this.unitRepositoryProvider = unitRepositoryProvider;
  }

  @Override
  public GetAllUnitsData get() {
    return newInstance(loggerProvider.get(), unitRepositoryProvider.get());
  }

  public static GetAllUnitsData_Factory create(Provider<Logger> loggerProvider,
      Provider<UnitRepository> unitRepositoryProvider) {
    return new GetAllUnitsData_Factory(loggerProvider, unitRepositoryProvider);
  }

  /**
   * Static so a caller that already holds both dependencies can build the use case without going
   * through providers.
   */
  public static GetAllUnitsData newInstance(Logger logger, UnitRepository unitRepository) {
    return new GetAllUnitsData(logger, unitRepository);
  }
}
