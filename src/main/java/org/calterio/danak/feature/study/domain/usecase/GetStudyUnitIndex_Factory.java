/*
 * Supplies GetStudyUnitIndex objects from a Logger provider and a StudyRepository provider. The
 * providers are not touched until get, which resolves both and passes them through newInstance.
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
public final class GetStudyUnitIndex_Factory implements Factory<GetStudyUnitIndex> {
  private final Provider<Logger> loggerProvider;

  private final Provider<StudyRepository> studyRepositoryProvider;

  public GetStudyUnitIndex_Factory(Provider<Logger> loggerProvider,
      Provider<StudyRepository> studyRepositoryProvider) {
    this.loggerProvider = loggerProvider;
    this.studyRepositoryProvider = studyRepositoryProvider;
  }

  @Override
  public GetStudyUnitIndex get() {
    // The factory is unscoped and keeps nothing, so each call returns a new use case. A null from
    // either provider is forwarded as is.
    return newInstance(loggerProvider.get(), studyRepositoryProvider.get());
  }

  public static GetStudyUnitIndex_Factory create(Provider<Logger> loggerProvider,
      Provider<StudyRepository> studyRepositoryProvider) {
    return new GetStudyUnitIndex_Factory(loggerProvider, studyRepositoryProvider);
  }

  public static GetStudyUnitIndex newInstance(Logger logger, StudyRepository studyRepository) {
    // Direct construction with resolved dependencies, logger first, repository second, and no
    // validation.
    return new GetStudyUnitIndex(logger, studyRepository);
  }
}
