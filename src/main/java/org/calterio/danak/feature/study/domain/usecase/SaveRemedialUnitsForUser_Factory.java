/*
 * Supplies SaveRemedialUnitsForUser objects from a Logger provider and a StudyRepository provider.
 * The providers are captured without being resolved. Each get call pulls both and hands them to
 * newInstance, the same path direct callers use.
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
public final class SaveRemedialUnitsForUser_Factory implements Factory<SaveRemedialUnitsForUser> {
  private final Provider<Logger> loggerProvider;

  private final Provider<StudyRepository> studyRepositoryProvider;

  public SaveRemedialUnitsForUser_Factory(Provider<Logger> loggerProvider,
      Provider<StudyRepository> studyRepositoryProvider) {
    this.loggerProvider = loggerProvider;
    this.studyRepositoryProvider = studyRepositoryProvider;
  }

  @Override
  public SaveRemedialUnitsForUser get() {
    // Nothing is cached, so every call returns a new use case built from freshly resolved
    // providers. Sharing of the repository depends on its own binding.
    return newInstance(loggerProvider.get(), studyRepositoryProvider.get());
  }

  public static SaveRemedialUnitsForUser_Factory create(Provider<Logger> loggerProvider,
      Provider<StudyRepository> studyRepositoryProvider) {
    return new SaveRemedialUnitsForUser_Factory(loggerProvider, studyRepositoryProvider);
  }

  public static SaveRemedialUnitsForUser newInstance(Logger logger,
      StudyRepository studyRepository) {
    // Takes the logger and then the repository, matching the use case constructor, and checks
    // neither for null.
    return new SaveRemedialUnitsForUser(logger, studyRepository);
  }
}
