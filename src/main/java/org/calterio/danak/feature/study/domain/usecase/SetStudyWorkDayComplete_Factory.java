/*
 * Supplies SetStudyWorkDayComplete use cases to the injection graph. The two providers stored at
 * construction are read again on each get() call, and their Logger and StudyRepository go to the
 * use case's constructor through newInstance.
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
public final class SetStudyWorkDayComplete_Factory implements Factory<SetStudyWorkDayComplete> {
  private final Provider<Logger> loggerProvider;

  private final Provider<StudyRepository> studyRepositoryProvider;

  public SetStudyWorkDayComplete_Factory(Provider<Logger> loggerProvider,
      Provider<StudyRepository> studyRepositoryProvider) {
    this.loggerProvider = loggerProvider;
    this.studyRepositoryProvider = studyRepositoryProvider;
  }

  @Override
  public SetStudyWorkDayComplete get() {
    return newInstance(loggerProvider.get(), studyRepositoryProvider.get());
  }

  public static SetStudyWorkDayComplete_Factory create(Provider<Logger> loggerProvider,
      Provider<StudyRepository> studyRepositoryProvider) {
    return new SetStudyWorkDayComplete_Factory(loggerProvider, studyRepositoryProvider);
  }

  /**
   * This static entry point builds the use case from objects already in hand and skips the
   * providers. Because get() delegates here, both paths construct the use case the same way.
   */
  public static SetStudyWorkDayComplete newInstance(Logger logger,
      StudyRepository studyRepository) {
    return new SetStudyWorkDayComplete(logger, studyRepository);
  }
}
