/*
 * Produces SearchUnitsById objects from a Logger and an ExploreRepository. The two providers are
 * held from construction. get() resolves both and hands them to newInstance, which invokes the
 * constructor; create simply wraps the providers in a new factory.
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
public final class SearchUnitsById_Factory implements Factory<SearchUnitsById> {
  private final Provider<Logger> loggerProvider;

  private final Provider<ExploreRepository> exploreRepositoryProvider;

  public SearchUnitsById_Factory(Provider<Logger> loggerProvider,
      Provider<ExploreRepository> exploreRepositoryProvider) {
    this.loggerProvider = loggerProvider;
    this.exploreRepositoryProvider = exploreRepositoryProvider;
  }

  /**
   * Each call yields a new SearchUnitsById; the argument order, logger then repository, must stay
   * in step with that class's constructor.
   */
  @Override
  public SearchUnitsById get() {
    return newInstance(loggerProvider.get(), exploreRepositoryProvider.get());
  }

  public static SearchUnitsById_Factory create(Provider<Logger> loggerProvider,
      Provider<ExploreRepository> exploreRepositoryProvider) {
    return new SearchUnitsById_Factory(loggerProvider, exploreRepositoryProvider);
  }

  public static SearchUnitsById newInstance(Logger logger, ExploreRepository exploreRepository) {
    return new SearchUnitsById(logger, exploreRepository);
  }
}
