/*
 * Supplies GetUnitDetail objects to Dagger. On every get() the factory asks the logger and unit
 * repository providers for values and hands them, in constructor order, to newInstance. create()
 * wraps the two providers in a factory, and newInstance is the plain constructor call for callers
 * that already hold both dependencies.
 */
package org.calterio.danak.feature.settings.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.calterio.danak.core.logger.Logger;
import org.calterio.danak.feature.settings.domain.repository.UnitRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetUnitDetail_Factory implements Factory<GetUnitDetail> {
  private final Provider<Logger> loggerProvider;

  private final Provider<UnitRepository> unitRepositoryProvider;

  public GetUnitDetail_Factory(Provider<Logger> loggerProvider,
      Provider<UnitRepository> unitRepositoryProvider) {
    this.loggerProvider = loggerProvider;
    this.unitRepositoryProvider = unitRepositoryProvider;
  }

  @Override
  public GetUnitDetail get() {
    // The logger is fetched before the repository, matching the order of the constructor's
    // parameters.
    return newInstance(loggerProvider.get(), unitRepositoryProvider.get());
  }

  public static GetUnitDetail_Factory create(Provider<Logger> loggerProvider,
      Provider<UnitRepository> unitRepositoryProvider) {
    return new GetUnitDetail_Factory(loggerProvider, unitRepositoryProvider);
  }

  public static GetUnitDetail newInstance(Logger logger, UnitRepository unitRepository) {
    return new GetUnitDetail(logger, unitRepository);
  }
}
