/*
 * Supplies CheckIfNewLevelReached objects from a Logger provider and a StudyRepository provider.
 * Neither is resolved when the factory is built or created. get resolves both per call and hands
 * them to newInstance.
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
public final class CheckIfNewLevelReached_Factory implements Factory<CheckIfNewLevelReached> {
  private final Provider<Logger> loggerProvider;

  private final Provider<StudyRepository> studyRepositoryProvider;

  public CheckIfNewLevelReached_Factory(Provider<Logger> loggerProvider,
      Provider<StudyRepository> studyRepositoryProvider) {
    this.loggerProvider = loggerProvider;
    this.studyRepositoryProvider = studyRepositoryProvider;
  }

  @Override
  public CheckIfNewLevelReached get() {
    // The factory is unscoped and keeps no instance, so every call yields a separate use case.
    // Whether the logger or repository is shared depends on their own bindings.
    return newInstance(loggerProvider.get(), studyRepositoryProvider.get());
  }

  public static CheckIfNewLevelReached_Factory create(Provider<Logger> loggerProvider,
      Provider<StudyRepository> studyRepositoryProvider) {
    return new CheckIfNewLevelReached_Factory(loggerProvider, studyRepositoryProvider);
  }

  public static CheckIfNewLevelReached newInstance(Logger logger, StudyRepository studyRepository) {
    // Takes already-resolved dependencies in constructor order, logger then repository, and
    // performs no checks on them.
    return new CheckIfNewLevelReached(logger, studyRepository);
  }
}
