/*
 * Supplies AdvanceUserProgress objects from a Logger provider and a StudyRepository provider. Both
 * are stored untouched at construction and resolved only inside get, which forwards them to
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
public final class AdvanceUserProgress_Factory implements Factory<AdvanceUserProgress> {
  private final Provider<Logger> loggerProvider;

  private final Provider<StudyRepository> studyRepositoryProvider;

  public AdvanceUserProgress_Factory(Provider<Logger> loggerProvider,
      Provider<StudyRepository> studyRepositoryProvider) {
    this.loggerProvider = loggerProvider;
    this.studyRepositoryProvider = studyRepositoryProvider;
  }

  @Override
  public AdvanceUserProgress get() {
    // Each call resolves both providers and returns a new use case, since nothing is cached here.
    // A null from either provider is passed on unchecked.
    return newInstance(loggerProvider.get(), studyRepositoryProvider.get());
  }

  public static AdvanceUserProgress_Factory create(Provider<Logger> loggerProvider,
      Provider<StudyRepository> studyRepositoryProvider) {
    return new AdvanceUserProgress_Factory(loggerProvider, studyRepositoryProvider);
  }

  public static AdvanceUserProgress newInstance(Logger logger, StudyRepository studyRepository) {
    // Parameters follow the constructor order, logger first and repository second, so callers with
    // ready objects can skip the providers.
    return new AdvanceUserProgress(logger, studyRepository);
  }
}
