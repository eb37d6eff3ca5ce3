/*
 * Hands out RecoverUser instances to Dagger. The factory holds two providers, one for a Logger and
 * one for a UserRepository. On each get() it resolves both and hands them to newInstance, which
 * invokes the RecoverUser constructor in that argument order.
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
public final class RecoverUser_Factory implements Factory<RecoverUser> {
  private final Provider<Logger> loggerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public RecoverUser_Factory(Provider<Logger> loggerProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.loggerProvider = loggerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public RecoverUser get() {
    // Each call yields a distinct RecoverUser; the providers are consulted every time, so what
    // they return can differ between calls.
    return newInstance(loggerProvider.get(), userRepositoryProvider.get());
  }

  public static RecoverUser_Factory create(Provider<Logger> loggerProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new RecoverUser_Factory(loggerProvider, userRepositoryProvider);
  }

  public static RecoverUser newInstance(Logger logger, UserRepository userRepository) {
    return new RecoverUser(logger, userRepository);
  }
}
