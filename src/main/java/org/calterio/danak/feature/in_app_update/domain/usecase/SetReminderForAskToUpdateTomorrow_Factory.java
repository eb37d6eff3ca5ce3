/*
 * Creates SetReminderForAskToUpdateTomorrow use cases from a Logger and an InAppUpdateRepository,
 * the same two dependencies PrepareUpdateApkFile takes. The factory stores only the two providers.
 * get queries them and forwards the results to newInstance, so each get builds a separate use
 * case. The logger and repository may still be shared, depending on their bindings.
 */
package org.calterio.danak.feature.in_app_update.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.calterio.danak.core.logger.Logger;
import org.calterio.danak.feature.in_app_update.domain.repository.InAppUpdateRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SetReminderForAskToUpdateTomorrow_Factory implements Factory<SetReminderForAskToUpdateTomorrow> {
  private final Provider<Logger> loggerProvider;

  private final Provider<InAppUpdateRepository> inAppUpdateRepositoryProvider;

  public SetReminderForAskToUpdateTomorrow_Factory(Provider<Logger> loggerProvider,
      Provider<InAppUpdateRepository> inAppUpdateRepositoryProvider) {
    this.loggerProvider = loggerProvider;
    this.inAppUpdateRepositoryProvider = inAppUpdateRepositoryProvider;
  }

  @Override
  public SetReminderForAskToUpdateTomorrow get() {
    // The logger is read before the repository, matching the constructor's parameter order.
    return newInstance(loggerProvider.get(), inAppUpdateRepositoryProvider.get());
  }

  public static SetReminderForAskToUpdateTomorrow_Factory create(Provider<Logger> loggerProvider,
      Provider<InAppUpdateRepository> inAppUpdateRepositoryProvider) {
    return new SetReminderForAskToUpdateTomorrow_Factory(loggerProvider, inAppUpdateRepositoryProvider);
  }

  public static SetReminderForAskToUpdateTomorrow newInstance(Logger logger,
      InAppUpdateRepository inAppUpdateRepository) {
    return new SetReminderForAskToUpdateTomorrow(logger, inAppUpdateRepository);
  }
}
