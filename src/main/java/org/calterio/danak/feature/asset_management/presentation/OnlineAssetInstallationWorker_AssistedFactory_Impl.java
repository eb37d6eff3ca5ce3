/*
 * Implements the online worker's assisted factory by forwarding create(context, params) to an
 * OnlineAssetInstallationWorker_Factory, which adds the injected dependencies. The static create
 * wraps one implementation in a Provider.
 */
package org.calterio.danak.feature.asset_management.presentation;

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
    "KotlinInternalInJava",
    "cast"
})
public final class OnlineAssetInstallationWorker_AssistedFactory_Impl implements OnlineAssetInstallationWorker_AssistedFactory {
  private final OnlineAssetInstallationWorker_Factory delegateFactory;

  OnlineAssetInstallationWorker_AssistedFactory_Impl(
      OnlineAssetInstallationWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public OnlineAssetInstallationWorker create(Context context, WorkerParameters params) {
    // The caller supplies the context and params at run time. The delegate adds WorkManager and
    // the online install use case.
    return delegateFactory.get(context, params);
  }

  public static Provider<OnlineAssetInstallationWorker_AssistedFactory> create(
      OnlineAssetInstallationWorker_Factory delegateFactory) {
    // InstanceFactory returns this one wrapped instance on every get(), so all callers share a
    // single assisted factory.
    return InstanceFactory.create(new OnlineAssetInstallationWorker_AssistedFactory_Impl(delegateFactory));
  }
}
