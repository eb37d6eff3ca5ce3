/*
 * Implements the offline worker's assisted factory by forwarding create(context, params) to an
 * OfflineAssetInstallationWorker_Factory, which adds the injected dependencies. The static create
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
public final class OfflineAssetInstallationWorker_AssistedFactory_Impl implements OfflineAssetInstallationWorker_AssistedFactory {
  private final OfflineAssetInstallationWorker_Factory delegateFactory;

  OfflineAssetInstallationWorker_AssistedFactory_Impl(
      OfflineAssetInstallationWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public OfflineAssetInstallationWorker create(Context context, WorkerParameters params) {
    // The caller supplies the context and params at run time. The delegate adds WorkManager and
    // the offline install use case.
    return delegateFactory.get(context, params);
  }

  public static Provider<OfflineAssetInstallationWorker_AssistedFactory> create(
      OfflineAssetInstallationWorker_Factory delegateFactory) {
    // InstanceFactory hands back this same wrapped instance on every get(), so all callers share
    // one assisted factory.
    return InstanceFactory.create(new OfflineAssetInstallationWorker_AssistedFactory_Impl(delegateFactory));
  }
}
