/*
 * Supplies GetTotalLevelCount objects from a Logger provider and a StudyRepository provider.
 * Construction only records the providers. get resolves them per call and delegates to
 * newInstance, which callers holding both objects can also use.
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
public final class GetTotalLevelCount_Factory implements Factory<GetTotalLevelCount> {
  private final Provider<Logger> loggerProvider;

  private final Provider<StudyRepository> studyRepositoryProvider;

  public GetTotalLevelCount_Factory(Provider<Logger> loggerProvider,
      Provider<StudyRepository> studyRepositoryProvider) {
    this.loggerProvider = loggerProvider;
    this.studyRepositoryProvider = studyRepositoryProvider;
  }

  @Override
  public GetTotalLevelCount get() {
    // Both providers are resolved on every call and a new use case is built, since this factory
    // caches no instance. A null result is not rejected.
    return newInstance(loggerProvider.get(), studyRepositoryProvider.get());
  }

  public static GetTotalLevelCount_Factory create(Provider<Logger> loggerProvider,
      Provider<StudyRepository> studyRepositoryProvider) {
    return new GetTotalLevelCount_Factory(loggerProvider, studyRepositoryProvider);
  }

  public static GetTotalLevelCount newInstance(Logger logger, StudyRepository studyRepository) {
    // Argument order follows the constructor: logger, then repository.
    return new GetTotalLevelCount(logger, studyRepository);
  }
}
