/*
 * Implements the ProgressReportWorker assisted factory by forwarding every create call to a
 * ProgressReportWorker_Factory. That delegate adds the injected ReportUsersProgress to the runtime
 * arguments, and the static create wraps a single instance of this class in a Provider.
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
public final class ProgressReportWorker_AssistedFactory_Impl implements ProgressReportWorker_AssistedFactory {
  private final ProgressReportWorker_Factory delegateFactory;

  ProgressReportWorker_AssistedFactory_Impl(ProgressReportWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ProgressReportWorker create(Context appContext,
      WorkerParameters workerParams) {
    // A fresh worker comes back on each call, because the delegate constructs one every time.
    return delegateFactory.get(appContext, workerParams);
  }

  public static Provider<ProgressReportWorker_AssistedFactory> create(
      ProgressReportWorker_Factory delegateFactory) {
    // InstanceFactory returns this same object on every get, so the factory is shared while each
    // worker is new.
    return InstanceFactory.create(new ProgressReportWorker_AssistedFactory_Impl(delegateFactory));
  }
}
