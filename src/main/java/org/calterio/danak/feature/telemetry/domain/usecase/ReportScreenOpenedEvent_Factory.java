/*
 * Produces ReportScreenOpenedEvent instances from a single Logger provider. get() resolves the
 * logger at call time and delegates to newInstance(), so each request constructs a separate
 * object. create() is the static entry point that builds the factory itself, and newInstance()
 * serves callers that already hold a Logger.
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
public final class ReportScreenOpenedEvent_Factory implements Factory<ReportScreenOpenedEvent> {
  private final Provider<Logger> loggerProvider;

  public ReportScreenOpenedEvent_Factory(Provider<Logger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  @Override
  public ReportScreenOpenedEvent get() {
    return newInstance(loggerProvider.get());
  }

  public static ReportScreenOpenedEvent_Factory create(Provider<Logger> loggerProvider) {
    return new ReportScreenOpenedEvent_Factory(loggerProvider);
  }

  public static ReportScreenOpenedEvent newInstance(Logger logger) {
    return new ReportScreenOpenedEvent(logger);
  }
}
