/*
 * Supplies IncreaseStudyUnitIndex objects from a Logger provider and a StudyRepository provider.
 * The stored providers are resolved only inside get, which then calls newInstance. create wraps
 * the same constructor for static use.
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
public final class IncreaseStudyUnitIndex_Factory implements Factory<IncreaseStudyUnitIndex> {
  private final Provider<Logger> loggerProvider;

  private final Provider<StudyRepository> studyRepositoryProvider;

  public IncreaseStudyUnitIndex_Factory(Provider<Logger> loggerProvider,
      Provider<StudyRepository> studyRepositoryProvider) {
    this.loggerProvider = loggerProvider;
    this.studyRepositoryProvider = studyRepositoryProvider;
  }

  @Override
  public IncreaseStudyUnitIndex get() {
    // Each call resolves both providers again and constructs a distinct use case. Any null a
    // provider returns is passed into the constructor unchecked.
    return newInstance(loggerProvider.get(), studyRepositoryProvider.get());
  }

  public static IncreaseStudyUnitIndex_Factory create(Provider<Logger> loggerProvider,
      Provider<StudyRepository> studyRepositoryProvider) {
    return new IncreaseStudyUnitIndex_Factory(loggerProvider, studyRepositoryProvider);
  }

  public static IncreaseStudyUnitIndex newInstance(Logger logger,
      StudyRepository studyRepository) {
    // Builds from ready dependencies in constructor order, logger before repository, with no
    // provider lookup.
    return new IncreaseStudyUnitIndex(logger, studyRepository);
  }
}
