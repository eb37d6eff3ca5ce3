/*
 * Builds SetErrorEnvironmentValues objects for Dagger injection by taking a Logger from the stored
 * provider each time get is called. The static create wraps a provider in a new factory, and
 * newInstance builds the object straight from a Logger that is already in hand.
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
public final class SetErrorEnvironmentValues_Factory implements Factory<SetErrorEnvironmentValues> {
  private final Provider<Logger> loggerProvider;

  public SetErrorEnvironmentValues_Factory(Provider<Logger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  @Override
  public SetErrorEnvironmentValues get() {
    // The provider is queried on every call, so whether instances share one Logger depends on how
    // that provider is scoped.
    return newInstance(loggerProvider.get());
  }

  public static SetErrorEnvironmentValues_Factory create(Provider<Logger> loggerProvider) {
    return new SetErrorEnvironmentValues_Factory(loggerProvider);
  }

  public static SetErrorEnvironmentValues newInstance(Logger logger) {
    return new SetErrorEnvironmentValues(logger);
  }
}
