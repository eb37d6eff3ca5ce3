/*
 * Creates GetUsers objects for Dagger dependency injection: get() takes a Logger and a
 * UserRepository from the providers and passes them to the GetUsers constructor.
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
public final class GetUsers_Factory implements Factory<GetUsers> {
  private final Provider<Logger> loggerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public GetUsers_Factory(Provider<Logger> loggerProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.loggerProvider = loggerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public GetUsers get() {
    // Every call builds a new GetUsers. Whether the logger and repository are shared between
    // instances depends on what the providers return. The logger is resolved first.
    return newInstance(loggerProvider.get(), userRepositoryProvider.get());
  }

  public static GetUsers_Factory create(Provider<Logger> loggerProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new GetUsers_Factory(loggerProvider, userRepositoryProvider);
  }

  /**
   * Lets callers build a GetUsers from dependencies they already have, without going through
   * providers.
   */
  public static GetUsers newInstance(Logger logger, UserRepository userRepository) {
    return new GetUsers(logger, userRepository);
  }
}
