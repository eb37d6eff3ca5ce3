/*
 * Produces ChangeActiveStudyList use cases from a Logger and a ListRepository. The factory keeps
 * one Provider per argument, and get resolves both, logger first, then routes them through
 * newInstance. newInstance is the only place the use case constructor is called, so changing that
 * constructor's parameters means matching edits in get, create and newInstance.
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
public final class ChangeActiveStudyList_Factory implements Factory<ChangeActiveStudyList> {
  private final Provider<Logger> loggerProvider;

  private final Provider<ListRepository> listRepositoryProvider;

  public ChangeActiveStudyList_Factory(Provider<Logger> loggerProvider,
      Provider<ListRepository> listRepositoryProvider) {
    this.loggerProvider = loggerProvider;
    this.listRepositoryProvider = listRepositoryProvider;
  }

  @Override
  public ChangeActiveStudyList get() {
    // Every call yields a distinct ChangeActiveStudyList object.
    return newInstance(loggerProvider.get(), listRepositoryProvider.get());
  }

  public static ChangeActiveStudyList_Factory create(Provider<Logger> loggerProvider,
      Provider<ListRepository> listRepositoryProvider) {
    return new ChangeActiveStudyList_Factory(loggerProvider, listRepositoryProvider);
  }

  public static ChangeActiveStudyList newInstance(Logger logger, ListRepository listRepository) {
    return new ChangeActiveStudyList(logger, listRepository);
  }
}
