/*
 * Builds SetReviewedUnitIndex use cases for dependency injection by taking a Logger and a
 * StudyRepository from two providers stored at construction and passing them to the use case's
 * constructor. The get() method reads both providers on every call and routes through newInstance,
 * so construction happens in one place.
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
public final class SetReviewedUnitIndex_Factory implements Factory<SetReviewedUnitIndex> {
  private final Provider<Logger> loggerProvider;

  private final Provider<StudyRepository> studyRepositoryProvider;

  public SetReviewedUnitIndex_Factory(Provider<Logger> loggerProvider,
      Provider<StudyRepository> studyRepositoryProvider) {
    this.loggerProvider = loggerProvider;
    this.studyRepositoryProvider = studyRepositoryProvider;
  }

  @Override
  public SetReviewedUnitIndex get() {
    // The providers are read in argument order, logger first. Whether repeated calls share one
    // repository depends on how that provider is bound.
    return newInstance(loggerProvider.get(), studyRepositoryProvider.get());
  }

  public static SetReviewedUnitIndex_Factory create(Provider<Logger> loggerProvider,
      Provider<StudyRepository> studyRepositoryProvider) {
    return new SetReviewedUnitIndex_Factory(loggerProvider, studyRepositoryProvider);
  }

  public static SetReviewedUnitIndex newInstance(Logger logger, StudyRepository studyRepository) {
    return new SetReviewedUnitIndex(logger, studyRepository);
  }
}
