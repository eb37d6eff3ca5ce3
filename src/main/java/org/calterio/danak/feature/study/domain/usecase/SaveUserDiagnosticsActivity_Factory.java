/*
 * Supplies SaveUserDiagnosticsActivity objects from a Logger provider and a StudyRepository
 * provider. Building the factory through the constructor or create stores the providers only. get
 * resolves both on demand and constructs through newInstance.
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
public final class SaveUserDiagnosticsActivity_Factory implements Factory<SaveUserDiagnosticsActivity> {
  private final Provider<Logger> loggerProvider;

  private final Provider<StudyRepository> studyRepositoryProvider;

  public SaveUserDiagnosticsActivity_Factory(Provider<Logger> loggerProvider,
      Provider<StudyRepository> studyRepositoryProvider) {
    this.loggerProvider = loggerProvider;
    this.studyRepositoryProvider = studyRepositoryProvider;
  }

  @Override
  public SaveUserDiagnosticsActivity get() {
    // Each call resolves the two providers anew and returns a separate use case. A null from
    // either provider goes straight into the constructor.
    return newInstance(loggerProvider.get(), studyRepositoryProvider.get());
  }

  public static SaveUserDiagnosticsActivity_Factory create(Provider<Logger> loggerProvider,
      Provider<StudyRepository> studyRepositoryProvider) {
    return new SaveUserDiagnosticsActivity_Factory(loggerProvider, studyRepositoryProvider);
  }

  public static SaveUserDiagnosticsActivity newInstance(Logger logger,
      StudyRepository studyRepository) {
    // Direct construction from an existing logger and repository, in that order, shared with get
    // so both paths build the use case identically.
    return new SaveUserDiagnosticsActivity(logger, studyRepository);
  }
}
