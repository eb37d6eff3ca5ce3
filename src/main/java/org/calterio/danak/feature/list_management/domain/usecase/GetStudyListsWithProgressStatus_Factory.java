/*
 * Wires GetStudyListsWithProgressStatus use cases into the object graph. It stores Providers for a
 * Logger and a ListRepository, and get asks each for a value and constructs the use case with them
 * through newInstance.
 */
package org.calterio.danak.feature.list_management.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.calterio.danak.core.logger.Logger;
import org.calterio.danak.feature.list_management.domain.repository.ListRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetStudyListsWithProgressStatus_Factory implements Factory<GetStudyListsWithProgressStatus> {
  private final Provider<Logger> loggerProvider;

  private final Provider<ListRepository> listRepositoryProvider;

  public GetStudyListsWithProgressStatus_Factory(Provider<Logger> loggerProvider,
      Provider<ListRepository> listRepositoryProvider) {
    this.loggerProvider = loggerProvider;
    this.listRepositoryProvider = listRepositoryProvider;
  }

  @Override
  public GetStudyListsWithProgressStatus get() {
    // Values are requested on each call, so whether two use cases share a ListRepository depends
    // only on whether the provider hands back the same object.
    return newInstance(loggerProvider.get(), listRepositoryProvider.get());
  }

  public static GetStudyListsWithProgressStatus_Factory create(
      Provider<Logger> loggerProvider, Provider<ListRepository> listRepositoryProvider) {
    return new GetStudyListsWithProgressStatus_Factory(loggerProvider, listRepositoryProvider);
  }

  public static GetStudyListsWithProgressStatus newInstance(Logger logger,
      ListRepository listRepository) {
    return new GetStudyListsWithProgressStatus(logger, listRepository);
  }
}
