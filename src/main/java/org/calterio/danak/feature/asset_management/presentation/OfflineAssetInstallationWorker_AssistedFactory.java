/*
 * Marks the assisted factory that builds OfflineAssetInstallationWorker from the Context and
 * WorkerParameters supplied at run time.
 */
package org.calterio.danak.feature.asset_management.presentation;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface OfflineAssetInstallationWorker_AssistedFactory extends WorkerAssistedFactory<OfflineAssetInstallationWorker> {
}
