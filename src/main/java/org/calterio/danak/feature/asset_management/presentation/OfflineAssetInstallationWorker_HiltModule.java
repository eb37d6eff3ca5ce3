/*
 * Registers the offline worker's assisted factory in a singleton-scoped, string-keyed map of
 * worker factories, so a lookup by the worker's name finds the factory that builds it.
 */
package org.calterio.danak.feature.asset_management.presentation;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = OfflineAssetInstallationWorker.class
)
public interface OfflineAssetInstallationWorker_HiltModule {
  /**
   * The key is the worker's fully qualified class name. If the class is renamed or moved without
   * updating this string, lookups by class name no longer match it.
   */
  @Binds
  @IntoMap
  @StringKey("org.calterio.danak.feature.asset_management.presentation.OfflineAssetInstallationWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      OfflineAssetInstallationWorker_AssistedFactory factory);
}
