/*
 * Dagger factory for UnitListDAO. Data flows from the ApplicationDatabase provider through
 * DatabaseModule.INSTANCE.provideUnitListDao, and the result is null-checked before it is
 * returned. The static create and provideUnitListDao methods let callers make the factory or
 * invoke the provision directly.
 */
package org.calterio.danak.core.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.calterio.danak.core.database.ApplicationDatabase;
import org.calterio.danak.core.database.dao.UnitListDAO;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings("deprecation")
public final class DatabaseModule_ProvideUnitListDaoFactory implements Factory<UnitListDAO> {
  private final Provider<ApplicationDatabase> applicationDatabaseProvider;

  public DatabaseModule_ProvideUnitListDaoFactory(
      Provider<ApplicationDatabase> applicationDatabaseProvider) {
    this.applicationDatabaseProvider = applicationDatabaseProvider;
  }

  @Override
  public UnitListDAO get() {
    // The database must be resolved before the module can return the DAO.
    return provideUnitListDao(applicationDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideUnitListDaoFactory create(
      Provider<ApplicationDatabase> applicationDatabaseProvider) {
    return new DatabaseModule_ProvideUnitListDaoFactory(applicationDatabaseProvider);
  }

  public static UnitListDAO provideUnitListDao(ApplicationDatabase applicationDatabase) {
    // A null from the module throws here rather than being handed on.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideUnitListDao(applicationDatabase));
  }
}
