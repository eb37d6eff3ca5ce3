/*
 * Creates ReportUsersProgress objects for Dagger from a Logger provider and a UserListRepository
 * provider. get() resolves both providers, then delegates to newInstance, which is the only place
 * the constructor is called. A change to the constructor's parameters therefore needs matching
 * edits in newInstance, get() and create().
 */
package org.calterio.danak.feature.settings.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.calterio.danak.core.logger.Logger;
import org.calterio.danak.feature.settings.domain.repository.UserListRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReportUsersProgress_Factory implements Factory<ReportUsersProgress> {
  private final Provider<Logger> loggerProvider;

  private final Provider<UserListRepository> userListRepositoryProvider;

  public ReportUsersProgress_Factory(Provider<Logger> loggerProvider,
      Provider<UserListRepository> userListRepositoryProvider) {
    this.loggerProvider = loggerProvider;
    this.userListRepositoryProvider = userListRepositoryProvider;
  }

  @Override
  public ReportUsersProgress get() {
    // A new ReportUsersProgress is built on every call, and the factory keeps no reference to it.
    return newInstance(loggerProvider.get(), userListRepositoryProvider.get());
  }

  public static ReportUsersProgress_Factory create(Provider<Logger> loggerProvider,
      Provider<UserListRepository> userListRepositoryProvider) {
    return new ReportUsersProgress_Factory(loggerProvider, userListRepositoryProvider);
  }

  public static ReportUsersProgress newInstance(Logger logger,
      UserListRepository userListRepository) {
    return new ReportUsersProgress(logger, userListRepository);
  }
}
