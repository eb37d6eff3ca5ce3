/*
 * Supplies GetSessionStudyUnits objects from a Logger provider and a StudyRepository provider. The
 * providers are stored unchanged, and get resolves them on demand. create and the constructor are
 * interchangeable ways to build the factory.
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
public final class GetSessionStudyUnits_Factory implements Factory<GetSessionStudyUnits> {
  private final Provider<Logger> loggerProvider;

  private final Provider<StudyRepository> studyRepositoryProvider;

  public GetSessionStudyUnits_Factory(Provider<Logger> loggerProvider,
      Provider<StudyRepository> studyRepositoryProvider) {
    this.loggerProvider = loggerProvider;
    this.studyRepositoryProvider = studyRepositoryProvider;
  }

  @Override
  public GetSessionStudyUnits get() {
    // Resolves both providers anew on each call and builds a separate use case. Whether the
    // repository object is shared depends on its own binding.
    return newInstance(loggerProvider.get(), studyRepositoryProvider.get());
  }

  public static GetSessionStudyUnits_Factory create(Provider<Logger> loggerProvider,
      Provider<StudyRepository> studyRepositoryProvider) {
    return new GetSessionStudyUnits_Factory(loggerProvider, studyRepositoryProvider);
  }

  public static GetSessionStudyUnits newInstance(Logger logger,
      StudyRepository studyRepository) {
    // Logger then repository, matching the use case constructor. Also usable without the
    // dependency graph when both objects are at hand.
    return new GetSessionStudyUnits(logger, studyRepository);
  }
}
