/*
 * Dagger factory for PlayZoneMediaManager. get() draws a PreferencesManager from its provider,
 * hands it to the PreferencesModule singleton, and null-checks the result. The static create and
 * providePlayZoneMediaManager methods let callers build the factory or call the provision
 * directly.
 */
package org.calterio.danak.core.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.calterio.danak.core.cache.PlayZoneMediaManager;
import org.calterio.danak.core.cache.PreferencesManager;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
@SuppressWarnings("deprecation")
public final class PreferencesModule_ProvidePlayZoneMediaManagerFactory implements Factory<PlayZoneMediaManager> {
  private final Provider<PreferencesManager> preferencesManagerProvider;

  public PreferencesModule_ProvidePlayZoneMediaManagerFactory(
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public PlayZoneMediaManager get() {
    // Each call resolves the PreferencesManager again before asking the module for the media
    // manager.
    return providePlayZoneMediaManager(preferencesManagerProvider.get());
  }

  public static PreferencesModule_ProvidePlayZoneMediaManagerFactory create(
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new PreferencesModule_ProvidePlayZoneMediaManagerFactory(preferencesManagerProvider);
  }

  public static PlayZoneMediaManager providePlayZoneMediaManager(
      PreferencesManager preferencesManager) {
    // Turns a null from the module into an exception at injection time instead of passing it on.
    return Preconditions.checkNotNullFromProvides(PreferencesModule.INSTANCE.providePlayZoneMediaManager(preferencesManager));
  }
}
