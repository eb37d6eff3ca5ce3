/*
 * Dagger factory that supplies UserActivityDAO. get() draws the ApplicationDatabase from its
 * provider, passes it to the DatabaseModule singleton, and null-checks what comes back. The static
 * create and provideUserActivityDao methods let callers build the factory or run the provision
 * without one.
 */
package org.calterio.danak.core.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.calterio.danak.core.database.ApplicationDatabase;
import org.calterio.danak.core.database.dao.UserActivityDAO;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings("deprecation")
public final class DatabaseModule_ProvideUserActivityDaoFactory implements Factory<UserActivityDAO> {
  private final Provider<ApplicationDatabase> applicationDatabaseProvider;

  public DatabaseModule_ProvideUserActivityDaoFactory(
      Provider<ApplicationDatabase> applicationDatabaseProvider) {
    this.applicationDatabaseProvider = applicationDatabaseProvider;
  }

  @Override
  public UserActivityDAO get() {
    // The database lookup happens on every call, ahead of the DAO request.
    return provideUserActivityDao(applicationDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideUserActivityDaoFactory create(
      Provider<ApplicationDatabase> applicationDatabaseProvider) {
    return new DatabaseModule_ProvideUserActivityDaoFactory(applicationDatabaseProvider);
  }

  public static UserActivityDAO provideUserActivityDao(ApplicationDatabase applicationDatabase) {
    // Turns a null DAO from the module into an exception at injection time.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideUserActivityDao(applicationDatabase));
  }
}
