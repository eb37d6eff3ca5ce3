/*
 * Produces GetExploreUnits objects from a Logger and an ExploreRepository. Each dependency has a
 * provider stored at construction. get() resolves both providers and hands the values to
 * newInstance, which calls the use case's constructor; create is a static shortcut to a new
 * factory.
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
public final class GetExploreUnits_Factory implements Factory<GetExploreUnits> {
  private final Provider<Logger> loggerProvider;

  private final Provider<ExploreRepository> exploreRepositoryProvider;

  public GetExploreUnits_Factory(Provider<Logger> loggerProvider,
      Provider<ExploreRepository> exploreRepositoryProvider) {
    this.loggerProvider = loggerProvider;
    this.exploreRepositoryProvider = exploreRepositoryProvider;
  }

  /**
   * The logger is fetched before the repository, matching the constructor's parameter order, and a
   * new GetExploreUnits results from every call.
   */
  @Override
  public GetExploreUnits get() {
    return newInstance(loggerProvider.get(), exploreRepositoryProvider.get());
  }

  public static GetExploreUnits_Factory create(Provider<Logger> loggerProvider,
      Provider<ExploreRepository> exploreRepositoryProvider) {
    return new GetExploreUnits_Factory(loggerProvider, exploreRepositoryProvider);
  }

  public static GetExploreUnits newInstance(Logger logger, ExploreRepository exploreRepository) {
    return new GetExploreUnits(logger, exploreRepository);
  }
}
