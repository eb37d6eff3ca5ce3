/*
 * Builds UpdateListsAndUnitsInDatabase use cases, giving each one a Logger and a
 * UnitListRepository read from stored Providers.
 */
package org.calterio.danak.feature.list_management.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.calterio.danak.core.logger.Logger;
import org.calterio.danak.feature.list_management.domain.repository.UnitListRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UpdateListsAndUnitsInDatabase_Factory implements Factory<UpdateListsAndUnitsInDatabase> {
  private final Provider<Logger> loggerProvider;

  private final Provider<UnitListRepository> unitListRepositoryProvider;

  public UpdateListsAndUnitsInDatabase_Factory(Provider<Logger> loggerProvider,
      Provider<UnitListRepository> unitListRepositoryProvider) {
    this.loggerProvider = loggerProvider;
    this.unitListRepositoryProvider = unitListRepositoryProvider;
  }

  @Override
  public UpdateListsAndUnitsInDatabase get() {
    // Each get resolves the logger, then the unit list repository, and returns a new use case. An
    // exception from either provider propagates and no object is built.
    return newInstance(loggerProvider.get(), unitListRepositoryProvider.get());
  }

  public static UpdateListsAndUnitsInDatabase_Factory create(Provider<Logger> loggerProvider,
      Provider<UnitListRepository> unitListRepositoryProvider) {
    return new UpdateListsAndUnitsInDatabase_Factory(loggerProvider, unitListRepositoryProvider);
  }

  /**
   * The dependency here is UnitListRepository, not ListRepository, so a UnitListRepository binding
   * must be available for this use case to be constructed.
   */
  public static UpdateListsAndUnitsInDatabase newInstance(Logger logger,
      UnitListRepository unitListRepository) {
    return new UpdateListsAndUnitsInDatabase(logger, unitListRepository);
  }
}
