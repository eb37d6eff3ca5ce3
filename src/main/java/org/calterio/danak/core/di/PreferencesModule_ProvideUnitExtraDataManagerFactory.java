/*
 * Dagger factory that produces UnitExtraDataManager. get() resolves a PreferencesManager and
 * passes it to PreferencesModule.INSTANCE.provideUnitExtraDataManager, then null-checks the
 * result. The static create and provideUnitExtraDataManager methods allow constructing the factory
 * or running the provision without one.
 */
package org.calterio.danak.core.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.calterio.danak.core.cache.PreferencesManager;
import org.calterio.danak.core.cache.UnitExtraDataManager;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
@SuppressWarnings("deprecation")
public final class PreferencesModule_ProvideUnitExtraDataManagerFactory implements Factory<UnitExtraDataManager> {
  private final Provider<PreferencesManager> preferencesManagerProvider;

  public PreferencesModule_ProvideUnitExtraDataManagerFactory(
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public UnitExtraDataManager get() {
    // The PreferencesManager is obtained first because the manager is created from it.
    return provideUnitExtraDataManager(preferencesManagerProvider.get());
  }

  public static PreferencesModule_ProvideUnitExtraDataManagerFactory create(
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new PreferencesModule_ProvideUnitExtraDataManagerFactory(preferencesManagerProvider);
  }

  public static UnitExtraDataManager provideUnitExtraDataManager(
      PreferencesManager preferencesManager) {
    // A null from the module throws here, so callers never receive a null manager.
    return Preconditions.checkNotNullFromProvides(PreferencesModule.INSTANCE.provideUnitExtraDataManager(preferencesManager));
  }
}
