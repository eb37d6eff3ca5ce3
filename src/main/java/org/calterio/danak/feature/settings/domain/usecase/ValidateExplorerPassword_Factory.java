/*
 * Produces ValidateExplorerPassword objects for Dagger. It keeps a Logger provider and a
 * UserListRepository provider, resolves both in get(), and hands them to newInstance, which runs
 * the constructor with the logger first. create() builds this factory from the two providers, and
 * newInstance also lets callers holding both dependencies build the use case without providers.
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
public final class ValidateExplorerPassword_Factory implements Factory<ValidateExplorerPassword> {
  private final Provider<Logger> loggerProvider;

  private final Provider<UserListRepository> userListRepositoryProvider;

  public ValidateExplorerPassword_Factory(Provider<Logger> loggerProvider,
      Provider<UserListRepository> userListRepositoryProvider) {
    this.loggerProvider = loggerProvider;
    this.userListRepositoryProvider = userListRepositoryProvider;
  }

  @Override
  public ValidateExplorerPassword get() {
    // Every call returns a newly constructed ValidateExplorerPassword; the factory itself holds no
    // instance.
    return newInstance(loggerProvider.get(), userListRepositoryProvider.get());
  }

  public static ValidateExplorerPassword_Factory create(Provider<Logger> loggerProvider,
      Provider<UserListRepository> userListRepositoryProvider) {
    return new ValidateExplorerPassword_Factory(loggerProvider, userListRepositoryProvider);
  }

  public static ValidateExplorerPassword newInstance(Logger logger,
      UserListRepository userListRepository) {
    return new ValidateExplorerPassword(logger, userListRepository);
  }
}
