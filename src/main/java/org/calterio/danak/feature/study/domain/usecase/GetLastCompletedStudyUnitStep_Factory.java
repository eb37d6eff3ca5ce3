/*
 * Supplies GetLastCompletedStudyUnitStep objects from a Logger provider and a StudyRepository
 * provider. The providers are stored without being resolved. get pulls one value from each per
 * call, and create is a static wrapper around the same constructor.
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
public final class GetLastCompletedStudyUnitStep_Factory implements Factory<GetLastCompletedStudyUnitStep> {
  private final Provider<Logger> loggerProvider;

  private final Provider<StudyRepository> studyRepositoryProvider;

  public GetLastCompletedStudyUnitStep_Factory(Provider<Logger> loggerProvider,
      Provider<StudyRepository> studyRepositoryProvider) {
    this.loggerProvider = loggerProvider;
    this.studyRepositoryProvider = studyRepositoryProvider;
  }

  @Override
  public GetLastCompletedStudyUnitStep get() {
    // No instance is cached by this factory, so each call constructs a new use case from freshly
    // resolved providers. A null from either is not rejected here.
    return newInstance(loggerProvider.get(), studyRepositoryProvider.get());
  }

  public static GetLastCompletedStudyUnitStep_Factory create(Provider<Logger> loggerProvider,
      Provider<StudyRepository> studyRepositoryProvider) {
    return new GetLastCompletedStudyUnitStep_Factory(loggerProvider, studyRepositoryProvider);
  }

  public static GetLastCompletedStudyUnitStep newInstance(Logger logger,
      StudyRepository studyRepository) {
    // Argument order is logger then repository, as the use case constructor expects. This path
    // skips any provider lookup.
    return new GetLastCompletedStudyUnitStep(logger, studyRepository);
  }
}
