/*
 * Constructs DeleteUserPlayZoneMedia use cases from a Logger and a PlayZoneRepository, both held
 * as providers. Nothing is resolved until get runs. Then the logger and repository are fetched in
 * that order and passed to a new use case.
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
public final class DeleteUserPlayZoneMedia_Factory implements Factory<DeleteUserPlayZoneMedia> {
  private final Provider<Logger> loggerProvider;

  private final Provider<PlayZoneRepository> playZoneRepositoryProvider;

  @Override
  public DeleteUserPlayZoneMedia get() {
    // Both providers are queried on every call, so two gets yield two separate use cases.
    return newInstance(loggerProvider.get(), playZoneRepositoryProvider.get());
  }

  public DeleteUserPlayZoneMedia_Factory(Provider<Logger> loggerProvider,
      Provider<PlayZoneRepository> playZoneRepositoryProvider) {
    this.loggerProvider = loggerProvider;
    this.playZoneRepositoryProvider = playZoneRepositoryProvider;
  }

  /**
   * Each call allocates a new factory around the given providers; no instance is shared.
   */
  public static DeleteUserPlayZoneMedia_Factory create(Provider<Logger> loggerProvider,
      Provider<PlayZoneRepository> playZoneRepositoryProvider) {
    return new DeleteUserPlayZoneMedia_Factory(loggerProvider, playZoneRepositoryProvider);
  }

  /**
   * Takes already-resolved dependencies and calls the constructor directly, with no null checks.
   */
  public static DeleteUserPlayZoneMedia newInstance(Logger logger,
      PlayZoneRepository playZoneRepository) {
    return new DeleteUserPlayZoneMedia(logger, playZoneRepository);
  }
}
