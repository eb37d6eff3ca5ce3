/*
 * Dagger factory for AssetsExtraDataManager. get() takes a PreferencesManager from the injected
 * provider and passes it to PreferencesModule.INSTANCE, whose result is null-checked. The static
 * create and provideAssetsExtraDataManager methods allow building the factory or invoking the
 * provision without an instance.
 */
package org.calterio.danak.core.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.calterio.danak.core.cache.AssetsExtraDataManager;
import org.calterio.danak.core.cache.PreferencesManager;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
@SuppressWarnings("deprecation")
public final class PreferencesModule_ProvideAssetsExtraDataManagerFactory implements Factory<AssetsExtraDataManager> {
  private final Provider<PreferencesManager> preferencesManagerProvider;

  public PreferencesModule_ProvideAssetsExtraDataManagerFactory(
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public AssetsExtraDataManager get() {
    // Every call resolves the PreferencesManager again before building the manager.
    return provideAssetsExtraDataManager(preferencesManagerProvider.get());
  }

  public static PreferencesModule_ProvideAssetsExtraDataManagerFactory create(
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new PreferencesModule_ProvideAssetsExtraDataManagerFactory(preferencesManagerProvider);
  }

  public static AssetsExtraDataManager provideAssetsExtraDataManager(
      PreferencesManager preferencesManager) {
    // A null returned by the module raises an exception here instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(PreferencesModule.INSTANCE.provideAssetsExtraDataManager(preferencesManager));
  }
}
