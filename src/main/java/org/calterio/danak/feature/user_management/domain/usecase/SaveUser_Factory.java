/*
 * Supplies SaveUser objects to Dagger. It stores a Logger provider and a UserRepository provider.
 * Each get() resolves both in that order and builds a new SaveUser through newInstance, and create
 * offers a static way to construct the factory.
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
public final class SaveUser_Factory implements Factory<SaveUser> {
  private final Provider<Logger> loggerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public SaveUser_Factory(Provider<Logger> loggerProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.loggerProvider = loggerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public SaveUser get() {
    // Each call builds a separate SaveUser; how often the dependencies behind it are shared is
    // decided by the providers.
    return newInstance(loggerProvider.get(), userRepositoryProvider.get());
  }

  public static SaveUser_Factory create(Provider<Logger> loggerProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new SaveUser_Factory(loggerProvider, userRepositoryProvider);
  }

  public static SaveUser newInstance(Logger logger, UserRepository userRepository) {
    return new SaveUser(logger, userRepository);
  }
}
