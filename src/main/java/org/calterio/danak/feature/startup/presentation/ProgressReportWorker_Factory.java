/*
 * Builds ProgressReportWorker instances from the WorkManager-supplied Context and WorkerParameters
 * plus a ReportUsersProgress resolved from a Provider. get fetches the use case at call time and
 * hands everything to newInstance, the only place the constructor is called. create is the static
 * way to build the factory.
 */
package org.calterio.danak.feature.startup.presentation;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.calterio.danak.feature.startup.domain.usecase.ReportUsersProgress;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ProgressReportWorker_Factory {
  // Kept as a Provider so the use case is resolved for each worker rather than fixed when the
  // factory is constructed.
  private final Provider<ReportUsersProgress> reportUsersProgressProvider;

  public ProgressReportWorker_Factory(Provider<ReportUsersProgress> reportUsersProgressProvider) {
    this.reportUsersProgressProvider = reportUsersProgressProvider;
  }

  public ProgressReportWorker get(Context context, WorkerParameters params) {
    // The provider is queried on each get, so whether workers share one ReportUsersProgress
    // depends on its binding's scope.
    return newInstance(context, params, reportUsersProgressProvider.get());
  }

  public static ProgressReportWorker_Factory create(
      Provider<ReportUsersProgress> reportUsersProgressProvider) {
    return new ProgressReportWorker_Factory(reportUsersProgressProvider);
  }

  // Callable without providers; the argument order must match ProgressReportWorker's constructor,
  // because the call below is positional.
  public static ProgressReportWorker newInstance(Context context, WorkerParameters params,
      ReportUsersProgress reportUsersProgress) {
    return new ProgressReportWorker(context, params, reportUsersProgress);
  }
}
