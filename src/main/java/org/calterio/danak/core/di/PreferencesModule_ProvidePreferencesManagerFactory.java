/*
 * A Dagger factory for PreferencesManager. get() takes the application Context from
 * contextProvider and passes it to the static providePreferencesManager, which calls the module
 * and checks the result. The static create and providePreferencesManager methods let component
 * code either hold a factory or call the module directly without one.
 */
package org.calterio.danak.core.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.calterio.danak.core.cache.PreferencesManager;

/**
 * Singleton-scoped binding. The component caches the result, so PreferencesManager.createInstance
 * runs once per component. A direct get() on this factory runs it again.
 */
@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata("javax.inject.Singleton")
@SuppressWarnings("deprecation")
public final class PreferencesModule_ProvidePreferencesManagerFactory implements Factory<PreferencesManager> {
  private final Provider<Context> contextProvider;

  public PreferencesModule_ProvidePreferencesManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferencesManager get() {
    // The Context is fetched anew on every get(), since the factory keeps no state of its own.
    return providePreferencesManager(contextProvider.get());
  }

  public static PreferencesModule_ProvidePreferencesManagerFactory create(
      Provider<Context> contextProvider) {
    return new PreferencesModule_ProvidePreferencesManagerFactory(contextProvider);
  }

  public static PreferencesManager providePreferencesManager(Context context) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, because a
    // @Provides method without @Nullable may not return null.
    return Preconditions.checkNotNullFromProvides(PreferencesModule.INSTANCE.providePreferencesManager(context));
  }
}
