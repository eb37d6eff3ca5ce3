/*
 * Dagger factory for DiagnosticsActivityDAO. Control runs from get() to the injected
 * ApplicationDatabase provider, then through the DatabaseModule singleton, and the result is
 * null-checked before it is returned. No instance is kept, so every get() repeats the lookup.
 */
package org.calterio.danak.core.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.calterio.danak.core.database.ApplicationDatabase;
import org.calterio.danak.core.database.dao.DiagnosticsActivityDAO;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings("deprecation")
public final class DatabaseModule_ProvideDiagnosticsActivityDaoFactory implements Factory<DiagnosticsActivityDAO> {
  private final Provider<ApplicationDatabase> applicationDatabaseProvider;

  public DatabaseModule_ProvideDiagnosticsActivityDaoFactory(
      Provider<ApplicationDatabase> applicationDatabaseProvider) {
    this.applicationDatabaseProvider = applicationDatabaseProvider;
  }

  @Override
  public DiagnosticsActivityDAO get() {
    // The database is resolved first because the DAO is obtained from it.
    return provideDiagnosticsActivityDao(applicationDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideDiagnosticsActivityDaoFactory create(
      Provider<ApplicationDatabase> applicationDatabaseProvider) {
    return new DatabaseModule_ProvideDiagnosticsActivityDaoFactory(applicationDatabaseProvider);
  }

  public static DiagnosticsActivityDAO provideDiagnosticsActivityDao(
      ApplicationDatabase applicationDatabase) {
    // Throws if the module yields null, so a missing DAO fails at injection time.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideDiagnosticsActivityDao(applicationDatabase));
  }
}
