/*
 * Creates GetNonArchivedUsers objects on request from Dagger. The constructor stores a Logger
 * provider and a UserRepository provider, and get() turns them into concrete values and builds a
 * fresh use case through newInstance. create is a static shortcut to the constructor, used where
 * the graph is wired.
 */
package org.calterio.danak.feature.user_management.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.calterio.danak.core.logger.Logger;
import org.calterio.danak.feature.user_management.domain.repository.UserRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetNonArchivedUsers_Factory implements Factory<GetNonArchivedUsers> {
  private final Provider<Logger> loggerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public GetNonArchivedUsers_Factory(Provider<Logger> loggerProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.loggerProvider = loggerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public GetNonArchivedUsers get() {
    // A new GetNonArchivedUsers is made on each call; any reuse of the Logger or UserRepository
    // comes from the providers' scoping, not from this factory.
    return newInstance(loggerProvider.get(), userRepositoryProvider.get());
  }

  public static GetNonArchivedUsers_Factory create(Provider<Logger> loggerProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new GetNonArchivedUsers_Factory(loggerProvider, userRepositoryProvider);
  }

  public static GetNonArchivedUsers newInstance(Logger logger, UserRepository userRepository) {
    return new GetNonArchivedUsers(logger, userRepository);
  }
}
