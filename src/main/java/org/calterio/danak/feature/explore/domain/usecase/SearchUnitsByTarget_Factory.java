/*
 * Produces SearchUnitsByTarget objects from a Logger and an ExploreRepository. Both providers are
 * captured when the factory is built. get() resolves them and passes the values to newInstance,
 * which calls the constructor directly; create wraps the providers in a new factory.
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
public final class SearchUnitsByTarget_Factory implements Factory<SearchUnitsByTarget> {
  private final Provider<Logger> loggerProvider;

  private final Provider<ExploreRepository> exploreRepositoryProvider;

  public SearchUnitsByTarget_Factory(Provider<Logger> loggerProvider,
      Provider<ExploreRepository> exploreRepositoryProvider) {
    this.loggerProvider = loggerProvider;
    this.exploreRepositoryProvider = exploreRepositoryProvider;
  }

  /**
   * A new SearchUnitsByTarget comes back from every call, with both providers resolved again each
   * time, the logger before the repository.
   */
  @Override
  public SearchUnitsByTarget get() {
    return newInstance(loggerProvider.get(), exploreRepositoryProvider.get());
  }

  public static SearchUnitsByTarget_Factory create(Provider<Logger> loggerProvider,
      Provider<ExploreRepository> exploreRepositoryProvider) {
    return new SearchUnitsByTarget_Factory(loggerProvider, exploreRepositoryProvider);
  }

  public static SearchUnitsByTarget newInstance(Logger logger, ExploreRepository exploreRepository) {
    return new SearchUnitsByTarget(logger, exploreRepository);
  }
}
