/*
 * Dagger factory that yields DeviceExtraDataManager. Data flows from the PreferencesManager
 * provider through PreferencesModule.INSTANCE.provideDeviceExtraDataManager and then through a
 * null check. The static create and provideDeviceExtraDataManager methods let callers make the
 * factory or run the provision on their own.
 */
package org.calterio.danak.core.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.calterio.danak.core.cache.DeviceExtraDataManager;
import org.calterio.danak.core.cache.PreferencesManager;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
@SuppressWarnings("deprecation")
public final class PreferencesModule_ProvideDeviceExtraDataManagerFactory implements Factory<DeviceExtraDataManager> {
  private final Provider<PreferencesManager> preferencesManagerProvider;

  public PreferencesModule_ProvideDeviceExtraDataManagerFactory(
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public DeviceExtraDataManager get() {
    // The PreferencesManager dependency is fetched first, on each call, because the module needs
    // it.
    return provideDeviceExtraDataManager(preferencesManagerProvider.get());
  }

  public static PreferencesModule_ProvideDeviceExtraDataManagerFactory create(
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new PreferencesModule_ProvideDeviceExtraDataManagerFactory(preferencesManagerProvider);
  }

  public static DeviceExtraDataManager provideDeviceExtraDataManager(
      PreferencesManager preferencesManager) {
    // Fails with an exception when the module returns null, so no null manager is injected.
    return Preconditions.checkNotNullFromProvides(PreferencesModule.INSTANCE.provideDeviceExtraDataManager(preferencesManager));
  }
}
