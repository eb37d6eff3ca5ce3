/*
 * Builds a UnitManager from an application Context and an ApplicationDatabase, both taken from
 * providers. It passes them to UnitModule.INSTANCE.provideUnitManager. The metadata marks the
 * binding as singleton-scoped, yet this class caches nothing itself: each get() asks both
 * providers and calls the module again.
 */
package org.calterio.danak.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.calterio.danak.core.database.ApplicationDatabase;
import org.calterio.danak.core.unit.UnitManager;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class UnitModule_ProvideUnitManagerFactory implements Factory<UnitManager> {
  private final Provider<Context> contextProvider;

  private final Provider<ApplicationDatabase> databaseProvider;

  public UnitModule_ProvideUnitManagerFactory(Provider<Context> contextProvider,
      Provider<ApplicationDatabase> databaseProvider) {
    this.contextProvider = contextProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public UnitManager get() {
    // The context provider is asked before the database provider, because Java evaluates arguments
    // left to right.
    return provideUnitManager(contextProvider.get(), databaseProvider.get());
  }

  public static UnitModule_ProvideUnitManagerFactory create(Provider<Context> contextProvider,
      Provider<ApplicationDatabase> databaseProvider) {
    return new UnitModule_ProvideUnitManagerFactory(contextProvider, databaseProvider);
  }

  /**
   * Static path for callers that already have both objects. A null from the module becomes a
   * NullPointerException, never a null UnitManager.
   */
  public static UnitManager provideUnitManager(Context context, ApplicationDatabase database) {
    return Preconditions.checkNotNullFromProvides(UnitModule.INSTANCE.provideUnitManager(context, database));
  }
}
