/*
 * Fills DanakApplication's HiltWorkerFactory field: injectMembers takes a factory from the
 * provider and passes it to the static injectWorkerFactory, which assigns the field.
 */
package org.calterio.danak;

import androidx.hilt.work.HiltWorkerFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Writes DanakApplication's injected worker factory directly, so that field must stay
 * non-private.
 */
@QualifierMetadata
@DaggerGenerated
public final class DanakApplication_MembersInjector implements MembersInjector<DanakApplication> {
  private final Provider<HiltWorkerFactory> workerFactoryProvider;

  public DanakApplication_MembersInjector(Provider<HiltWorkerFactory> workerFactoryProvider) {
    this.workerFactoryProvider = workerFactoryProvider;
  }

  /**
   * Used by generated component code; the returned injector keeps the provider, not a factory
   * instance.
   */
  public static MembersInjector<DanakApplication> create(
      Provider<HiltWorkerFactory> workerFactoryProvider) {
    return new DanakApplication_MembersInjector(workerFactoryProvider);
  }

  @Override
  public void injectMembers(DanakApplication instance) {
    // The provider is queried on each call, so whether repeated injections share one factory
    // depends on how SingletonC scopes that binding.
    injectWorkerFactory(instance, workerFactoryProvider.get());
  }

  @InjectedFieldSignature("org.calterio.danak.DanakApplication.workerFactory")
  public static void injectWorkerFactory(DanakApplication instance,
      HiltWorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }
}
