/*
 * Dagger factory for RemedialUnitDAO. get() resolves the ApplicationDatabase from its provider and
 * hands it to the DatabaseModule singleton, whose result is null-checked. The static create and
 * provideRemedialUnitDao methods let callers construct the factory or call the provision on their
 * own.
 */
package org.calterio.danak.core.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.calterio.danak.core.database.ApplicationDatabase;
import org.calterio.danak.core.database.dao.RemedialUnitDAO;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings("deprecation")
public final class DatabaseModule_ProvideRemedialUnitDaoFactory implements Factory<RemedialUnitDAO> {
  private final Provider<ApplicationDatabase> applicationDatabaseProvider;

  public DatabaseModule_ProvideRemedialUnitDaoFactory(
      Provider<ApplicationDatabase> applicationDatabaseProvider) {
    this.applicationDatabaseProvider = applicationDatabaseProvider;
  }

  @Override
  public RemedialUnitDAO get() {
    // Each call fetches the database again before asking for the DAO.
    return provideRemedialUnitDao(applicationDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideRemedialUnitDaoFactory create(
      Provider<ApplicationDatabase> applicationDatabaseProvider) {
    return new DatabaseModule_ProvideRemedialUnitDaoFactory(applicationDatabaseProvider);
  }

  public static RemedialUnitDAO provideRemedialUnitDao(ApplicationDatabase applicationDatabase) {
    // Fails with an exception if the module returns null, so a null DAO is never injected.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideRemedialUnitDao(applicationDatabase));
  }
}
