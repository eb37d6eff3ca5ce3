/*
 * Dagger factory that supplies the ApplicationDatabase. get() pulls a Context from the injected
 * provider, passes it to the DatabaseModule singleton's provideApplicationDatabase, and
 * null-checks the result. The static create and provideApplicationDatabase methods let callers
 * build the factory or run the provision without one.
 */
package org.calterio.danak.core.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.calterio.danak.core.database.ApplicationDatabase;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata
@SuppressWarnings("deprecation")
public final class DatabaseModule_ProvideApplicationDatabaseFactory implements Factory<ApplicationDatabase> {
  private final Provider<Context> contextProvider;

  public DatabaseModule_ProvideApplicationDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ApplicationDatabase get() {
    // Nothing is cached here; each call resolves the Context and asks the module again.
    return provideApplicationDatabase(contextProvider.get());
  }

  public static DatabaseModule_ProvideApplicationDatabaseFactory create(
      Provider<Context> contextProvider) {
    return new DatabaseModule_ProvideApplicationDatabaseFactory(contextProvider);
  }

  public static ApplicationDatabase provideApplicationDatabase(Context context) {
    // A null from the module becomes an exception instead of being injected.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideApplicationDatabase(context));
  }
}
