/*
 * Builds IsCurrentTimeInNightHours objects from a Logger and a NightRepository. The constructor
 * only stores the two providers, and get reads them each time it runs. So every get call asks both
 * providers again and constructs a new use case. newInstance lets a caller that already holds both
 * dependencies skip the providers.
 */
package org.calterio.danak.feature.night.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.calterio.danak.core.logger.Logger;
import org.calterio.danak.feature.night.domain.repository.NightRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IsCurrentTimeInNightHours_Factory implements Factory<IsCurrentTimeInNightHours> {
  private final Provider<Logger> loggerProvider;

  private final Provider<NightRepository> nightRepositoryProvider;

  @Override
  public IsCurrentTimeInNightHours get() {
    // The logger is resolved before the repository to match the constructor's parameter order.
    return newInstance(loggerProvider.get(), nightRepositoryProvider.get());
  }

  public IsCurrentTimeInNightHours_Factory(Provider<Logger> loggerProvider,
      Provider<NightRepository> nightRepositoryProvider) {
    this.loggerProvider = loggerProvider;
    this.nightRepositoryProvider = nightRepositoryProvider;
  }

  /**
   * No caching happens here: each call returns a distinct factory wrapping the given providers.
   */
  public static IsCurrentTimeInNightHours_Factory create(Provider<Logger> loggerProvider,
      Provider<NightRepository> nightRepositoryProvider) {
    return new IsCurrentTimeInNightHours_Factory(loggerProvider, nightRepositoryProvider);
  }

  public static IsCurrentTimeInNightHours newInstance(Logger logger,
      NightRepository nightRepository) {
    return new IsCurrentTimeInNightHours(logger, nightRepository);
  }
}
