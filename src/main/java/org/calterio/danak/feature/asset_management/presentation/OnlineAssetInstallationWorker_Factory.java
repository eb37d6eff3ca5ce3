/*
 * Constructs OnlineAssetInstallationWorker by combining runtime and injected arguments. get takes
 * the Context and WorkerParameters from its caller, pulls WorkManager and InstallAssetsOnline from
 * the stored providers, and passes all four to newInstance. It offers no argument-free get,
 * because the worker needs those runtime values to be built.
 */
package org.calterio.danak.feature.asset_management.presentation;

import android.content.Context;

import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.calterio.danak.feature.asset_management.domain.usecase.InstallAssetsOnline;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class OnlineAssetInstallationWorker_Factory {
  private final Provider<WorkManager> workManagerProvider;

  private final Provider<InstallAssetsOnline> installAssetsOnlineProvider;

  public OnlineAssetInstallationWorker_Factory(Provider<WorkManager> workManagerProvider,
      Provider<InstallAssetsOnline> installAssetsOnlineProvider) {
    this.workManagerProvider = workManagerProvider;
    this.installAssetsOnlineProvider = installAssetsOnlineProvider;
  }

  public OnlineAssetInstallationWorker get(Context context, WorkerParameters params) {
    // Each call queries both providers again, so every worker receives dependencies as the
    // providers supply them at that moment.
    return newInstance(context, params, workManagerProvider.get(), installAssetsOnlineProvider.get());
  }

  public static OnlineAssetInstallationWorker_Factory create(
      Provider<WorkManager> workManagerProvider,
      Provider<InstallAssetsOnline> installAssetsOnlineProvider) {
    return new OnlineAssetInstallationWorker_Factory(workManagerProvider, installAssetsOnlineProvider);
  }

  // The parameter order mirrors the worker constructor: context and params first, then WorkManager
  // and the install use case.
  public static OnlineAssetInstallationWorker newInstance(Context context,
      WorkerParameters params, WorkManager workManager, InstallAssetsOnline installAssetsOnline) {
    return new OnlineAssetInstallationWorker(context, params, workManager, installAssetsOnline);
  }
}
