/*
 * Dagger factory that yields UnitDAO. get() takes an ApplicationDatabase from the injected
 * provider and asks DatabaseModule.INSTANCE for the DAO, which is null-checked. The static create
 * and provideUnitDao methods allow building the factory or running the provision without an
 * instance.
 */
package org.calterio.danak.core.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.calterio.danak.core.database.ApplicationDatabase;
import org.calterio.danak.core.database.dao.UnitDAO;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings("deprecation")
public final class DatabaseModule_ProvideUnitDaoFactory implements Factory<UnitDAO> {
  private final Provider<ApplicationDatabase> applicationDatabaseProvider;

  public DatabaseModule_ProvideUnitDaoFactory(
      Provider<ApplicationDatabase> applicationDatabaseProvider) {
    this.applicationDatabaseProvider = applicationDatabaseProvider;
  }

  @Override
  public UnitDAO get() {
    // The provider call comes first because the module needs the database to hand out the DAO.
    return provideUnitDao(applicationDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideUnitDaoFactory create(
      Provider<ApplicationDatabase> applicationDatabaseProvider) {
    return new DatabaseModule_ProvideUnitDaoFactory(applicationDatabaseProvider);
  }

  public static UnitDAO provideUnitDao(ApplicationDatabase applicationDatabase) {
    // A null result raises an exception here instead of reaching the injection site.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideUnitDao(applicationDatabase));
  }
}
