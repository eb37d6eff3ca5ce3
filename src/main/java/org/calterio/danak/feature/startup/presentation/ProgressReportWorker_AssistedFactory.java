/*
 * Declares the assisted factory that lets Hilt's worker factory build a ProgressReportWorker from
 * a runtime Context and WorkerParameters.
 */
package org.calterio.danak.feature.startup.presentation;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface ProgressReportWorker_AssistedFactory
    extends WorkerAssistedFactory<ProgressReportWorker> {}
