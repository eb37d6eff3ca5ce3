/*
 * Creates SaveUserPlayZoneMedia use cases from a Logger and a PlayZoneRepository obtained through
 * providers. The constructor only records the providers. Each get resolves the logger first, then
 * the repository, and passes both to a new use case.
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
public final class SaveUserPlayZoneMedia_Factory implements Factory<SaveUserPlayZoneMedia> {
  private final Provider<Logger> loggerProvider;

  private final Provider<PlayZoneRepository> playZoneRepositoryProvider;

  @Override
  public SaveUserPlayZoneMedia get() {
    // Every call asks both providers again and constructs another use case; nothing is memoized
    // here.
    return newInstance(loggerProvider.get(), playZoneRepositoryProvider.get());
  }

  public SaveUserPlayZoneMedia_Factory(Provider<Logger> loggerProvider,
      Provider<PlayZoneRepository> playZoneRepositoryProvider) {
    this.loggerProvider = loggerProvider;
    this.playZoneRepositoryProvider = playZoneRepositoryProvider;
  }

  /**
   * Returns a distinct factory per call wrapping the two providers given.
   */
  public static SaveUserPlayZoneMedia_Factory create(Provider<Logger> loggerProvider,
      Provider<PlayZoneRepository> playZoneRepositoryProvider) {
    return new SaveUserPlayZoneMedia_Factory(loggerProvider, playZoneRepositoryProvider);
  }

  /**
   * Static route for callers already holding both dependencies; it performs no null checks and
   * builds a new use case.
   */
  public static SaveUserPlayZoneMedia newInstance(Logger logger,
      PlayZoneRepository playZoneRepository) {
    return new SaveUserPlayZoneMedia(logger, playZoneRepository);
  }
}
