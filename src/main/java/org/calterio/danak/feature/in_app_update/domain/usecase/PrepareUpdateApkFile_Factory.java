/*
 * Supplies PrepareUpdateApkFile use cases, each built from a Logger and an InAppUpdateRepository.
 * get asks both providers for a value on each call and passes them to newInstance, which runs the
 * constructor, so every call yields a new use case object. create is the static entry for wiring
 * providers into the factory.
 */
package org.calterio.danak.feature.in_app_update.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.calterio.danak.core.logger.Logger;
import org.calterio.danak.feature.in_app_update.domain.repository.InAppUpdateRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PrepareUpdateApkFile_Factory implements Factory<PrepareUpdateApkFile> {
  private final Provider<Logger> loggerProvider;

  private final Provider<InAppUpdateRepository> inAppUpdateRepositoryProvider;

  public PrepareUpdateApkFile_Factory(Provider<Logger> loggerProvider,
      Provider<InAppUpdateRepository> inAppUpdateRepositoryProvider) {
    this.loggerProvider = loggerProvider;
    this.inAppUpdateRepositoryProvider = inAppUpdateRepositoryProvider;
  }

  @Override
  public PrepareUpdateApkFile get() {
    return newInstance(loggerProvider.get(), inAppUpdateRepositoryProvider.get());
  }

  public static PrepareUpdateApkFile_Factory create(Provider<Logger> loggerProvider,
      Provider<InAppUpdateRepository> inAppUpdateRepositoryProvider) {
    return new PrepareUpdateApkFile_Factory(loggerProvider, inAppUpdateRepositoryProvider);
  }

  /**
   * Usable without providers, for example when a caller already holds a logger and a repository.
   */
  public static PrepareUpdateApkFile newInstance(Logger logger,
      InAppUpdateRepository inAppUpdateRepository) {
    return new PrepareUpdateApkFile(logger, inAppUpdateRepository);
  }
}
