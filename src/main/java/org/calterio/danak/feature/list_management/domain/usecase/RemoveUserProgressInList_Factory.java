/*
 * Creates RemoveUserProgressInList use cases, each bound to a Logger and a ListRepository. Both
 * dependencies are held as Providers and resolved only inside get, so building the factory itself
 * touches neither.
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
public final class RemoveUserProgressInList_Factory implements Factory<RemoveUserProgressInList> {
  private final Provider<Logger> loggerProvider;

  private final Provider<ListRepository> listRepositoryProvider;

  public RemoveUserProgressInList_Factory(Provider<Logger> loggerProvider,
      Provider<ListRepository> listRepositoryProvider) {
    this.loggerProvider = loggerProvider;
    this.listRepositoryProvider = listRepositoryProvider;
  }

  @Override
  public RemoveUserProgressInList get() {
    // newInstance takes the resolved pair in constructor order, logger then repository. It is
    // public and static, so the use case can also be built from existing objects without this
    // factory.
    return newInstance(loggerProvider.get(), listRepositoryProvider.get());
  }

  public static RemoveUserProgressInList_Factory create(Provider<Logger> loggerProvider,
      Provider<ListRepository> listRepositoryProvider) {
    return new RemoveUserProgressInList_Factory(loggerProvider, listRepositoryProvider);
  }

  public static RemoveUserProgressInList newInstance(Logger logger,
      ListRepository listRepository) {
    return new RemoveUserProgressInList(logger, listRepository);
  }
}
