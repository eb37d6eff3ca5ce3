/*
 * A Dagger factory for WorkManager. get() takes the application Context from contextProvider and
 * hands it to the static provideWorkManager, which calls WorkerModule and rejects a null result.
 */
package org.calterio.danak.di;

import android.content.Context;

import androidx.work.WorkManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton-scoped binding. The component caches the result; a direct get() on this factory asks
 * the module again.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class WorkerModule_ProvideWorkManagerFactory implements Factory<WorkManager> {
  private final Provider<Context> contextProvider;

  public WorkerModule_ProvideWorkManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public WorkManager get() {
    return provideWorkManager(contextProvider.get());
  }

  public static WorkerModule_ProvideWorkManagerFactory create(Provider<Context> contextProvider) {
    return new WorkerModule_ProvideWorkManagerFactory(contextProvider);
  }

  public static WorkManager provideWorkManager(Context context) {
    // This is static so the component can call the module without a factory instance; a null from
    // the module ends here in NullPointerException.
    return Preconditions.checkNotNullFromProvides(WorkerModule.INSTANCE.provideWorkManager(context));
  }
}
