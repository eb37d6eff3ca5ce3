/*
 * Adds the ProgressReportWorker assisted factory to the application-wide worker factory map, keyed
 * by the worker's fully qualified class name. Hilt's worker factory looks the entry up by that
 * name when WorkManager requests the class.
 */
package org.calterio.danak.feature.startup.presentation;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@OriginatingElement(
    topLevelClass = ProgressReportWorker.class
)
@dagger.Module
@InstallIn(SingletonComponent.class)
public interface ProgressReportWorker_HiltModule {
  /**
   * The key has to match the worker's class name character for character; if the class is moved or
   * renamed without updating it, the lookup by name misses this binding.
   */
  @Binds
  @IntoMap
  @StringKey("org.calterio.danak.feature.startup.presentation.ProgressReportWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      ProgressReportWorker_AssistedFactory factory);
}
