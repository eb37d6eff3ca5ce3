/*
 * Constructs OfflineAssetInstallationWorker by mixing runtime arguments with injected ones. get
 * takes the Context and WorkerParameters from its caller, pulls WorkManager and
 * InstallAssetsOffline from the stored providers, and hands all four to newInstance. Unlike a
 * plain Factory, it has no argument-free get, because the worker cannot exist without those
 * runtime values.
 */
package org.calterio.danak.feature.asset_management.presentation;

import android.content.Context;

import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.calterio.danak.feature.asset_management.domain.usecase.InstallAssetsOffline;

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
public final class OfflineAssetInstallationWorker_Factory {
  private final Provider<WorkManager> workManagerProvider;

  private final Provider<InstallAssetsOffline> installAssetsOfflineProvider;

  public OfflineAssetInstallationWorker_Factory(Provider<WorkManager> workManagerProvider,
      Provider<InstallAssetsOffline> installAssetsOfflineProvider) {
    this.workManagerProvider = workManagerProvider;
    this.installAssetsOfflineProvider = installAssetsOfflineProvider;
  }

  public OfflineAssetInstallationWorker get(Context context, WorkerParameters params) {
    // Both providers are resolved afresh on each call, so every worker gets its dependencies as
    // the providers supply them at that moment.
    return newInstance(context, params, workManagerProvider.get(), installAssetsOfflineProvider.get());
  }

  public static OfflineAssetInstallationWorker_Factory create(
      Provider<WorkManager> workManagerProvider,
      Provider<InstallAssetsOffline> installAssetsOfflineProvider) {
    return new OfflineAssetInstallationWorker_Factory(workManagerProvider, installAssetsOfflineProvider);
  }

  // The argument order matches the worker constructor: the two runtime values first, then the two
  // injected ones.
  public static OfflineAssetInstallationWorker newInstance(Context context,
      WorkerParameters params, WorkManager workManager,
      InstallAssetsOffline installAssetsOffline) {
    return new OfflineAssetInstallationWorker(context, params, workManager, installAssetsOffline);
  }
}
