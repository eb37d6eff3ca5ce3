/*
 * Builds ChangeActiveUser objects for Dagger's object graph. The graph hands over one Provider per
 * constructor argument, and each call to get() draws a Logger and then a UserRepository from them
 * and passes both to the constructor. The static create and newInstance methods let other code
 * build the factory, or the use case itself, without holding an instance of this class.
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
public final class ChangeActiveUser_Factory implements Factory<ChangeActiveUser> {
  private final Provider<Logger> loggerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public ChangeActiveUser_Factory(Provider<Logger> loggerProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.loggerProvider = loggerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public ChangeActiveUser get() {
    // This asks both providers again on every call and always returns a new ChangeActiveUser, so
    // whether the Logger and repository are shared depends on how those providers are scoped.
    return newInstance(loggerProvider.get(), userRepositoryProvider.get());
  }

  public static ChangeActiveUser_Factory create(Provider<Logger> loggerProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new ChangeActiveUser_Factory(loggerProvider, userRepositoryProvider);
  }

  public static ChangeActiveUser newInstance(Logger logger, UserRepository userRepository) {
    return new ChangeActiveUser(logger, userRepository);
  }
}
