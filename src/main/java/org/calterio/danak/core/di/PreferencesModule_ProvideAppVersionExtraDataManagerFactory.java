/*
 * Dagger factory that supplies AppVersionExtraDataManager, built by the PreferencesModule
 * singleton from a PreferencesManager that get() first draws from its provider. The static create
 * and provideAppVersionExtraDataManager methods let callers construct the factory or run the
 * provision directly.
 */
package org.calterio.danak.core.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.calterio.danak.core.cache.AppVersionExtraDataManager;
import org.calterio.danak.core.cache.PreferencesManager;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
@SuppressWarnings("deprecation")
public final class PreferencesModule_ProvideAppVersionExtraDataManagerFactory implements Factory<AppVersionExtraDataManager> {
  private final Provider<PreferencesManager> preferencesManagerProvider;

  public PreferencesModule_ProvideAppVersionExtraDataManagerFactory(
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public AppVersionExtraDataManager get() {
    // The PreferencesManager is resolved first because the manager is built from it.
    return provideAppVersionExtraDataManager(preferencesManagerProvider.get());
  }

  public static PreferencesModule_ProvideAppVersionExtraDataManagerFactory create(
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new PreferencesModule_ProvideAppVersionExtraDataManagerFactory(preferencesManagerProvider);
  }

  public static AppVersionExtraDataManager provideAppVersionExtraDataManager(
      PreferencesManager preferencesManager) {
    // checkNotNullFromProvides turns a null from the module into an exception rather than an
    // injected null.
    return Preconditions.checkNotNullFromProvides(PreferencesModule.INSTANCE.provideAppVersionExtraDataManager(preferencesManager));
  }
}
