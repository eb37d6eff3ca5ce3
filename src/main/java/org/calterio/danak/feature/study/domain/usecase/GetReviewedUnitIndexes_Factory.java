/*
 * Supplies GetReviewedUnitIndexes objects from a Logger provider and a StudyRepository provider.
 * Both providers are kept as given and resolved lazily inside get, which delegates construction to
 * newInstance.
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
public final class GetReviewedUnitIndexes_Factory implements Factory<GetReviewedUnitIndexes> {
  private final Provider<Logger> loggerProvider;

  private final Provider<StudyRepository> studyRepositoryProvider;

  public GetReviewedUnitIndexes_Factory(Provider<Logger> loggerProvider,
      Provider<StudyRepository> studyRepositoryProvider) {
    this.loggerProvider = loggerProvider;
    this.studyRepositoryProvider = studyRepositoryProvider;
  }

  @Override
  public GetReviewedUnitIndexes get() {
    // Each call resolves both providers and returns a distinct use case. Any sharing of the logger
    // or repository comes from their own bindings, not from this factory.
    return newInstance(loggerProvider.get(), studyRepositoryProvider.get());
  }

  public static GetReviewedUnitIndexes_Factory create(Provider<Logger> loggerProvider,
      Provider<StudyRepository> studyRepositoryProvider) {
    return new GetReviewedUnitIndexes_Factory(loggerProvider, studyRepositoryProvider);
  }

  public static GetReviewedUnitIndexes newInstance(Logger logger,
      StudyRepository studyRepository) {
    // Builds from dependencies the caller already holds, logger first and repository second, with
    // no null check.
    return new GetReviewedUnitIndexes(logger, studyRepository);
  }
}
