/*
 * Supplies GetUnitDetail by the same route as the other use case factories. The constructor only
 * keeps the Logger and UnitRepository providers, and get resolves both and passes them through
 * newInstance to the GetUnitDetail constructor.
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
    // Each call asks the providers again, so whether two GetUnitDetail objects share a repository
    // depends on how that binding is scoped, not on this factory.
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
