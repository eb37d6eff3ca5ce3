/*
 * Supplies GetSessionLevelColors objects from a Logger provider and a StudyRepository provider.
 * Providers are captured at construction and resolved only when get is called, which then routes
 * through newInstance.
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
public final class GetSessionLevelColors_Factory implements Factory<GetSessionLevelColors> {
  private final Provider<Logger> loggerProvider;

  private final Provider<StudyRepository> studyRepositoryProvider;

  public GetSessionLevelColors_Factory(Provider<Logger> loggerProvider,
      Provider<StudyRepository> studyRepositoryProvider) {
    this.loggerProvider = loggerProvider;
    this.studyRepositoryProvider = studyRepositoryProvider;
  }

  @Override
  public GetSessionLevelColors get() {
    // The factory holds no cached instance, so every call resolves both providers and constructs a
    // new use case. A null value passes straight into the constructor.
    return newInstance(loggerProvider.get(), studyRepositoryProvider.get());
  }

  public static GetSessionLevelColors_Factory create(Provider<Logger> loggerProvider,
      Provider<StudyRepository> studyRepositoryProvider) {
    return new GetSessionLevelColors_Factory(loggerProvider, studyRepositoryProvider);
  }

  public static GetSessionLevelColors newInstance(Logger logger,
      StudyRepository studyRepository) {
    // Shared construction path for get and for callers with ready objects. Order is logger then
    // repository.
    return new GetSessionLevelColors(logger, studyRepository);
  }
}
