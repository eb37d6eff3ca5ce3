/*
 * Implements the InAppUpdateWorker assisted factory by forwarding every create call to an
 * InAppUpdateWorker_Factory. That delegate combines the runtime context and parameters with the
 * injected use case, and the static create wraps a single instance of this class in a Provider.
 */
package org.calterio.danak.feature.startup.presentation;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class InAppUpdateWorker_AssistedFactory_Impl implements InAppUpdateWorker_AssistedFactory {
  private final InAppUpdateWorker_Factory delegateFactory;

  InAppUpdateWorker_AssistedFactory_Impl(InAppUpdateWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public InAppUpdateWorker create(
      Context appContext, WorkerParameters workerParams) {
    // Each call yields a new worker, because the delegate's get runs the constructor every time.
    return delegateFactory.get(appContext, workerParams);
  }

  public static Provider<InAppUpdateWorker_AssistedFactory> create(
      InAppUpdateWorker_Factory delegateFactory) {
    // InstanceFactory returns this same object on every get, so the factory is shared while the
    // workers it creates are not.
    return InstanceFactory.create(new InAppUpdateWorker_AssistedFactory_Impl(delegateFactory));
  }
}
