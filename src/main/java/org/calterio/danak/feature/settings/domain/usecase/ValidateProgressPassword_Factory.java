/*
 * Creates ValidateProgressPassword objects for Dagger, with the same layout as the other use case
 * factories. It stores Logger and UserListRepository providers, get() resolves both, and a static
 * newInstance is the single call site of the constructor. create() wraps the two providers in a
 * new factory.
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
public final class ValidateProgressPassword_Factory implements Factory<ValidateProgressPassword> {
  private final Provider<Logger> loggerProvider;

  private final Provider<UserListRepository> userListRepositoryProvider;

  public ValidateProgressPassword_Factory(Provider<Logger> loggerProvider,
      Provider<UserListRepository> userListRepositoryProvider) {
    this.loggerProvider = loggerProvider;
    this.userListRepositoryProvider = userListRepositoryProvider;
  }

  @Override
  public ValidateProgressPassword get() {
    // Both providers are queried on each call and a new ValidateProgressPassword is returned;
    // nothing is cached between calls.
    return newInstance(loggerProvider.get(), userListRepositoryProvider.get());
  }

  public static ValidateProgressPassword_Factory create(Provider<Logger> loggerProvider,
      Provider<UserListRepository> userListRepositoryProvider) {
    return new ValidateProgressPassword_Factory(loggerProvider, userListRepositoryProvider);
  }

  public static ValidateProgressPassword newInstance(Logger logger,
      UserListRepository userListRepository) {
    return new ValidateProgressPassword(logger, userListRepository);
  }
}
