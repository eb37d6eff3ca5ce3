/*
 * Provides ReportUnitFinishedEvent objects, with a Logger as the only dependency. Nothing is
 * resolved until get(), which fetches the logger from its provider and calls newInstance(),
 * producing a new use case each time.
 */
package org.calterio.danak.feature.telemetry.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.calterio.danak.core.logger.Logger;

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
public final class ReportUnitFinishedEvent_Factory implements Factory<ReportUnitFinishedEvent> {
  private final Provider<Logger> loggerProvider;

  public ReportUnitFinishedEvent_Factory(Provider<Logger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  @Override
  public ReportUnitFinishedEvent get() {
    // If the stored provider is null, the NullPointerException surfaces here, because the
    // constructor stores the provider without a check.
    return newInstance(loggerProvider.get());
  }

  public static ReportUnitFinishedEvent_Factory create(Provider<Logger> loggerProvider) {
    return new ReportUnitFinishedEvent_Factory(loggerProvider);
  }

  public static ReportUnitFinishedEvent newInstance(Logger logger) {
    return new ReportUnitFinishedEvent(logger);
  }
}
