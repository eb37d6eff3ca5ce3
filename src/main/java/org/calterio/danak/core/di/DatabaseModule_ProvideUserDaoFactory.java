/*
 * Dagger factory for UserDAO. get() resolves the ApplicationDatabase, passes it to
 * DatabaseModule.INSTANCE.provideUserDao, and null-checks the result. The static create and
 * provideUserDao methods let callers construct the factory or call the provision directly.
 */
package org.calterio.danak.core.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.calterio.danak.core.database.ApplicationDatabase;
import org.calterio.danak.core.database.dao.UserDAO;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings("deprecation")
public final class DatabaseModule_ProvideUserDaoFactory implements Factory<UserDAO> {
  private final Provider<ApplicationDatabase> applicationDatabaseProvider;

  public DatabaseModule_ProvideUserDaoFactory(
      Provider<ApplicationDatabase> applicationDatabaseProvider) {
    this.applicationDatabaseProvider = applicationDatabaseProvider;
  }

  @Override
  public UserDAO get() {
    // The database is fetched from the provider first because the module derives the DAO from it.
    return provideUserDao(applicationDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideUserDaoFactory create(
      Provider<ApplicationDatabase> applicationDatabaseProvider) {
    return new DatabaseModule_ProvideUserDaoFactory(applicationDatabaseProvider);
  }

  public static UserDAO provideUserDao(ApplicationDatabase applicationDatabase) {
    // Throws if the module returns null, so the failure shows at injection rather than at first
    // use.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideUserDao(applicationDatabase));
  }
}
