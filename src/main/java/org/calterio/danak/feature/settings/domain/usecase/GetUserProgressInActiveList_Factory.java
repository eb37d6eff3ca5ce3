/*
 * Produces GetUserProgressInActiveList objects for Dagger. The two stored providers are resolved
 * on each get(), the logger first and the user list repository second, and the results go to
 * newInstance, which invokes the constructor directly. create() builds the factory from providers,
 * while newInstance serves callers that already have both dependencies.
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
public final class GetUserProgressInActiveList_Factory implements Factory<GetUserProgressInActiveList> {
  private final Provider<Logger> loggerProvider;

  private final Provider<UserListRepository> userListRepositoryProvider;

  public GetUserProgressInActiveList_Factory(Provider<Logger> loggerProvider,
      Provider<UserListRepository> userListRepositoryProvider) {
    this.loggerProvider = loggerProvider;
    this.userListRepositoryProvider = userListRepositoryProvider;
  }

  @Override
  public GetUserProgressInActiveList get() {
    // Nothing is cached here, so each call yields a new use case object built from whatever the
    // providers return at that moment.
    return newInstance(loggerProvider.get(), userListRepositoryProvider.get());
  }

  public static GetUserProgressInActiveList_Factory create(Provider<Logger> loggerProvider,
      Provider<UserListRepository> userListRepositoryProvider) {
    return new GetUserProgressInActiveList_Factory(loggerProvider, userListRepositoryProvider);
  }

  public static GetUserProgressInActiveList newInstance(Logger logger,
      UserListRepository userListRepository) {
    return new GetUserProgressInActiveList(logger, userListRepository);
  }
}
