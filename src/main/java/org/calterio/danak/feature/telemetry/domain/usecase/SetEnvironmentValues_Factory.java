/*
 * Builds SetEnvironmentValues instances for Dagger from a Logger provider. The factory holds only
 * the provider. Each get() call resolves a logger and routes it through newInstance(), so the use
 * case is constructed in one place whether Dagger or other code asks for it.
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
public final class SetEnvironmentValues_Factory implements Factory<SetEnvironmentValues> {
  private final Provider<Logger> loggerProvider;

  public SetEnvironmentValues_Factory(Provider<Logger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  @Override
  public SetEnvironmentValues get() {
    return newInstance(loggerProvider.get());
  }

  public static SetEnvironmentValues_Factory create(Provider<Logger> loggerProvider) {
    return new SetEnvironmentValues_Factory(loggerProvider);
  }

  public static SetEnvironmentValues newInstance(Logger logger) {
    return new SetEnvironmentValues(logger);
  }
}
