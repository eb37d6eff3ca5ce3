/*
 * Dagger factory that produces ListDAO by resolving an ApplicationDatabase from its provider and
 * passing it to DatabaseModule.INSTANCE.provideListDao. The static create and provideListDao
 * methods let callers build the factory or run the provision directly.
 */
package org.calterio.danak.core.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.calterio.danak.core.database.ApplicationDatabase;
import org.calterio.danak.core.database.dao.ListDAO;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings("deprecation")
public final class DatabaseModule_ProvideListDaoFactory implements Factory<ListDAO> {
  private final Provider<ApplicationDatabase> applicationDatabaseProvider;

  public DatabaseModule_ProvideListDaoFactory(
      Provider<ApplicationDatabase> applicationDatabaseProvider) {
    this.applicationDatabaseProvider = applicationDatabaseProvider;
  }

  @Override
  public ListDAO get() {
    return provideListDao(applicationDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideListDaoFactory create(
      Provider<ApplicationDatabase> applicationDatabaseProvider) {
    return new DatabaseModule_ProvideListDaoFactory(applicationDatabaseProvider);
  }

  public static ListDAO provideListDao(ApplicationDatabase applicationDatabase) {
    // A null from the module is turned into an exception rather than returned.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideListDao(applicationDatabase));
  }
}
