/*
 * Builds UpdateUserProgress objects for Dagger from two providers, one for the Logger and one for
 * the UserListRepository. On each get() the factory resolves both and passes them to newInstance,
 * which calls the constructor. create() constructs the factory itself, and newInstance can be used
 * directly when both dependencies are already at hand.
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
public final class UpdateUserProgress_Factory implements Factory<UpdateUserProgress> {
  private final Provider<Logger> loggerProvider;

  private final Provider<UserListRepository> userListRepositoryProvider;

  public UpdateUserProgress_Factory(Provider<Logger> loggerProvider,
      Provider<UserListRepository> userListRepositoryProvider) {
    this.loggerProvider = loggerProvider;
    this.userListRepositoryProvider = userListRepositoryProvider;
  }

  @Override
  public UpdateUserProgress get() {
    // The providers are resolved when this method is called, not when the factory is created, so
    // each result reflects the current bindings.
    return newInstance(loggerProvider.get(), userListRepositoryProvider.get());
  }

  public static UpdateUserProgress_Factory create(Provider<Logger> loggerProvider,
      Provider<UserListRepository> userListRepositoryProvider) {
    return new UpdateUserProgress_Factory(loggerProvider, userListRepositoryProvider);
  }

  public static UpdateUserProgress newInstance(Logger logger,
      UserListRepository userListRepository) {
    return new UpdateUserProgress(logger, userListRepository);
  }
}
