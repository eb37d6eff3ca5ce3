/*
 * Supplies GetSessionStarColors objects from a Logger provider and a StudyRepository provider.
 * Creating the factory resolves nothing. get resolves both providers per call and forwards them to
 * newInstance in constructor order.
 */
package org.calterio.danak.feature.study.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.calterio.danak.core.logger.Logger;
import org.calterio.danak.feature.study.domain.repository.StudyRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetSessionStarColors_Factory implements Factory<GetSessionStarColors> {
  private final Provider<Logger> loggerProvider;

  private final Provider<StudyRepository> studyRepositoryProvider;

  public GetSessionStarColors_Factory(Provider<Logger> loggerProvider,
      Provider<StudyRepository> studyRepositoryProvider) {
    this.loggerProvider = loggerProvider;
    this.studyRepositoryProvider = studyRepositoryProvider;
  }

  @Override
  public GetSessionStarColors get() {
    // Every call yields a new use case built from freshly resolved providers. Nothing here checks
    // for null, so a null dependency reaches the constructor.
    return newInstance(loggerProvider.get(), studyRepositoryProvider.get());
  }

  public static GetSessionStarColors_Factory create(Provider<Logger> loggerProvider,
      Provider<StudyRepository> studyRepositoryProvider) {
    return new GetSessionStarColors_Factory(loggerProvider, studyRepositoryProvider);
  }

  public static GetSessionStarColors newInstance(Logger logger,
      StudyRepository studyRepository) {
    // Constructs directly from an existing logger and repository, in that order, bypassing the
    // providers entirely.
    return new GetSessionStarColors(logger, studyRepository);
  }
}
