/*
 * Creates ReportBackButtonClickedEvent objects, each of which needs only a Logger. The logger
 * provider is held in a final field and consulted on every get(), which hands the result to
 * newInstance(). A new event use case is therefore built for each request, while whether the
 * logger is shared depends on how its provider is bound.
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
public final class ReportBackButtonClickedEvent_Factory implements Factory<ReportBackButtonClickedEvent> {
  private final Provider<Logger> loggerProvider;

  public ReportBackButtonClickedEvent_Factory(Provider<Logger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  @Override
  public ReportBackButtonClickedEvent get() {
    return newInstance(loggerProvider.get());
  }

  public static ReportBackButtonClickedEvent_Factory create(Provider<Logger> loggerProvider) {
    return new ReportBackButtonClickedEvent_Factory(loggerProvider);
  }

  public static ReportBackButtonClickedEvent newInstance(Logger logger) {
    return new ReportBackButtonClickedEvent(logger);
  }
}
