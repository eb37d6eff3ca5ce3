/*
 * Produces GetUserPlayZoneMedia use cases from a Logger and a PlayZoneRepository that are reached
 * through providers. Storing the providers defers resolution to get. Each get fetches both
 * dependencies in constructor order and returns a new use case.
 */
package org.calterio.danak.feature.play_zone.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.calterio.danak.core.logger.Logger;
import org.calterio.danak.feature.play_zone.domain.repository.PlayZoneRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetUserPlayZoneMedia_Factory implements Factory<GetUserPlayZoneMedia> {
  private final Provider<Logger> loggerProvider;

  private final Provider<PlayZoneRepository> playZoneRepositoryProvider;

  @Override
  public GetUserPlayZoneMedia get() {
    // Providers are read on every call, never cached, so each result is a separate use case.
    return newInstance(loggerProvider.get(), playZoneRepositoryProvider.get());
  }

  public GetUserPlayZoneMedia_Factory(Provider<Logger> loggerProvider,
      Provider<PlayZoneRepository> playZoneRepositoryProvider) {
    this.loggerProvider = loggerProvider;
    this.playZoneRepositoryProvider = playZoneRepositoryProvider;
  }

  /**
   * Allocates a new factory for the given providers on each call.
   */
  public static GetUserPlayZoneMedia_Factory create(Provider<Logger> loggerProvider,
      Provider<PlayZoneRepository> playZoneRepositoryProvider) {
    return new GetUserPlayZoneMedia_Factory(loggerProvider, playZoneRepositoryProvider);
  }

  /**
   * Skips the providers and calls the constructor with the given logger and repository as they
   * are.
   */
  public static GetUserPlayZoneMedia newInstance(Logger logger,
      PlayZoneRepository playZoneRepository) {
    return new GetUserPlayZoneMedia(logger, playZoneRepository);
  }
}
