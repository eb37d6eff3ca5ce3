/*
 * Fills the injected field of a ReportProgressService. injectMembers pulls a ReportUsersProgress
 * from the stored provider and hands it to the static injectReportUsersProgress, which assigns the
 * reportUsersProgress field directly. create() builds the injector from the provider.
 */
package org.calterio.danak.feature.settings.presentation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import org.calterio.danak.feature.settings.domain.usecase.ReportUsersProgress;

@QualifierMetadata
@DaggerGenerated
public final class ReportProgressService_MembersInjector implements MembersInjector<ReportProgressService> {
  private final Provider<ReportUsersProgress> reportUsersProgressProvider;

  public ReportProgressService_MembersInjector(
      Provider<ReportUsersProgress> reportUsersProgressProvider) {
    this.reportUsersProgressProvider = reportUsersProgressProvider;
  }

  public static MembersInjector<ReportProgressService> create(
      Provider<ReportUsersProgress> reportUsersProgressProvider) {
    return new ReportProgressService_MembersInjector(reportUsersProgressProvider);
  }

  @Override
  public void injectMembers(ReportProgressService instance) {
    // The provider is resolved on every injection, so each service instance gets whatever the
    // provider returns at that time.
    injectReportUsersProgress(instance, reportUsersProgressProvider.get());
  }

  @InjectedFieldSignature("org.calterio.danak.feature.settings.presentation.ReportProgressService.reportUsersProgress")
  public static void injectReportUsersProgress(ReportProgressService instance,
      ReportUsersProgress reportUsersProgress) {
    // This is a direct field write, so the field must stay non-private and reachable from this
    // package.
    instance.reportUsersProgress = reportUsersProgress;
  }
}
