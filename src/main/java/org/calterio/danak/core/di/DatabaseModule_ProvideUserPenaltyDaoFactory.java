/*
 * Dagger factory that supplies the penalty DAO from the application database. Calling get()
 * fetches the database from its provider and passes it to the static provideUserPenaltyDao. That
 * method delegates to the module's provider method and rejects a null result. The static create
 * and provide methods let generated components either build a factory or call the provider
 * directly.
 */
package org.calterio.danak.core.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.calterio.danak.core.database.ApplicationDatabase;
import org.calterio.danak.core.database.dao.UserPenaltyDAO;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DatabaseModule_ProvideUserPenaltyDaoFactory implements Factory<UserPenaltyDAO> {
  private final Provider<ApplicationDatabase> applicationDatabaseProvider;

  public DatabaseModule_ProvideUserPenaltyDaoFactory(
      Provider<ApplicationDatabase> applicationDatabaseProvider) {
    this.applicationDatabaseProvider = applicationDatabaseProvider;
  }

  @Override
  public UserPenaltyDAO get() {
    // Each call queries the provider again, so whether the same database instance comes back
    // depends on how that provider is scoped.
    return provideUserPenaltyDao(applicationDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideUserPenaltyDaoFactory create(
      Provider<ApplicationDatabase> applicationDatabaseProvider) {
    return new DatabaseModule_ProvideUserPenaltyDaoFactory(applicationDatabaseProvider);
  }

  public static UserPenaltyDAO provideUserPenaltyDao(ApplicationDatabase applicationDatabase) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null,
    // because this binding is not declared nullable.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideUserPenaltyDao(applicationDatabase));
  }
}
