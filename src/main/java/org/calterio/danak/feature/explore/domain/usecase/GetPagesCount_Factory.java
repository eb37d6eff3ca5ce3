/*
 * Produces GetPagesCount objects from a Logger and an ExploreRepository. Both providers are stored
 * at construction. get() resolves them on each call and passes the results to newInstance, which
 * only calls the constructor; create returns a new factory around the given providers.
 */
package org.calterio.danak.feature.explore.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.calterio.danak.core.logger.Logger;
import org.calterio.danak.feature.explore.domain.repository.ExploreRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetPagesCount_Factory implements Factory<GetPagesCount> {
  private final Provider<Logger> loggerProvider;

  private final Provider<ExploreRepository> exploreRepositoryProvider;

  public GetPagesCount_Factory(Provider<Logger> loggerProvider,
      Provider<ExploreRepository> exploreRepositoryProvider) {
    this.loggerProvider = loggerProvider;
    this.exploreRepositoryProvider = exploreRepositoryProvider;
  }

  /**
   * Nothing is cached, so each call resolves both providers again and returns a distinct
   * GetPagesCount, logger first and repository second.
   */
  @Override
  public GetPagesCount get() {
    return newInstance(loggerProvider.get(), exploreRepositoryProvider.get());
  }

  public static GetPagesCount_Factory create(Provider<Logger> loggerProvider,
      Provider<ExploreRepository> exploreRepositoryProvider) {
    return new GetPagesCount_Factory(loggerProvider, exploreRepositoryProvider);
  }

  public static GetPagesCount newInstance(Logger logger, ExploreRepository exploreRepository) {
    return new GetPagesCount(logger, exploreRepository);
  }
}
