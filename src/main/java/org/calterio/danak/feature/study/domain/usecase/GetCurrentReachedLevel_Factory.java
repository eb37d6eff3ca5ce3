/*
 * Supplies GetCurrentReachedLevel objects from a Logger provider and a StudyRepository provider.
 * Construction only records the providers. Each get resolves both and passes them through
 * newInstance, which is also callable directly with ready objects.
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
public final class GetCurrentReachedLevel_Factory implements Factory<GetCurrentReachedLevel> {
  private final Provider<Logger> loggerProvider;

  private final Provider<StudyRepository> studyRepositoryProvider;

  public GetCurrentReachedLevel_Factory(Provider<Logger> loggerProvider,
      Provider<StudyRepository> studyRepositoryProvider) {
    this.loggerProvider = loggerProvider;
    this.studyRepositoryProvider = studyRepositoryProvider;
  }

  @Override
  public GetCurrentReachedLevel get() {
    // Resolves both providers again on every call and builds a fresh use case. A null returned by
    // a provider reaches the constructor as is.
    return newInstance(loggerProvider.get(), studyRepositoryProvider.get());
  }

  public static GetCurrentReachedLevel_Factory create(Provider<Logger> loggerProvider,
      Provider<StudyRepository> studyRepositoryProvider) {
    return new GetCurrentReachedLevel_Factory(loggerProvider, studyRepositoryProvider);
  }

  public static GetCurrentReachedLevel newInstance(Logger logger, StudyRepository studyRepository) {
    // Direct construction path shared with get. The logger comes before the repository, matching
    // the use case constructor.
    return new GetCurrentReachedLevel(logger, studyRepository);
  }
}
