/*
 * Constructs GetSessionPlayZoneUnits use cases from a Logger and a PlayZoneRepository supplied by
 * providers. The constructor only keeps the providers. Each get resolves the logger and then the
 * repository and builds a new use case from them.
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
public final class GetSessionPlayZoneUnits_Factory implements Factory<GetSessionPlayZoneUnits> {
  private final Provider<Logger> loggerProvider;

  private final Provider<PlayZoneRepository> playZoneRepositoryProvider;

  @Override
  public GetSessionPlayZoneUnits get() {
    // A fresh use case is created per call; whether its logger and repository are shared depends
    // on what the providers return.
    return newInstance(loggerProvider.get(), playZoneRepositoryProvider.get());
  }

  public GetSessionPlayZoneUnits_Factory(Provider<Logger> loggerProvider,
      Provider<PlayZoneRepository> playZoneRepositoryProvider) {
    this.loggerProvider = loggerProvider;
    this.playZoneRepositoryProvider = playZoneRepositoryProvider;
  }

  /**
   * Returns a new factory per call holding the supplied providers.
   */
  public static GetSessionPlayZoneUnits_Factory create(Provider<Logger> loggerProvider,
      Provider<PlayZoneRepository> playZoneRepositoryProvider) {
    return new GetSessionPlayZoneUnits_Factory(loggerProvider, playZoneRepositoryProvider);
  }

  /**
   * Direct construction path for callers that already hold both dependencies; the arguments are
   * passed through unchecked.
   */
  public static GetSessionPlayZoneUnits newInstance(Logger logger,
      PlayZoneRepository playZoneRepository) {
    return new GetSessionPlayZoneUnits(logger, playZoneRepository);
  }
}
