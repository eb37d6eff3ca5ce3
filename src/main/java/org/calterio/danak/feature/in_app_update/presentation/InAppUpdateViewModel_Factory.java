/*
 * Builds InAppUpdateViewModel from the two in-app update use cases, PrepareUpdateApkFile and
 * SetReminderForAskToUpdateTomorrow. Each get resolves both providers and then constructs a new
 * view model through newInstance. Those providers can be the PrepareUpdateApkFile and
 * SetReminderForAskToUpdateTomorrow factories, each needing a Logger and an InAppUpdateRepository.
 * The factory holds only providers, so it can be created once and reused for many view models.
 */
package org.calterio.danak.feature.in_app_update.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.calterio.danak.feature.in_app_update.domain.usecase.PrepareUpdateApkFile;
import org.calterio.danak.feature.in_app_update.domain.usecase.SetReminderForAskToUpdateTomorrow;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InAppUpdateViewModel_Factory implements Factory<InAppUpdateViewModel> {
  private final Provider<PrepareUpdateApkFile> prepareUpdateApkFileProvider;

  private final Provider<SetReminderForAskToUpdateTomorrow> setReminderForAskToUpdateTomorrowProvider;

  public InAppUpdateViewModel_Factory(
      Provider<PrepareUpdateApkFile> prepareUpdateApkFileProvider,
      Provider<SetReminderForAskToUpdateTomorrow> setReminderForAskToUpdateTomorrowProvider) {
    this.prepareUpdateApkFileProvider = prepareUpdateApkFileProvider;
    this.setReminderForAskToUpdateTomorrowProvider = setReminderForAskToUpdateTomorrowProvider;
  }

  @Override
  public InAppUpdateViewModel get() {
    // Resolving both providers at get time rather than in the constructor defers building the use
    // cases until a view model is actually requested.
    return newInstance(prepareUpdateApkFileProvider.get(), setReminderForAskToUpdateTomorrowProvider.get());
  }

  public static InAppUpdateViewModel_Factory create(
      Provider<PrepareUpdateApkFile> prepareUpdateApkFileProvider,
      Provider<SetReminderForAskToUpdateTomorrow> setReminderForAskToUpdateTomorrowProvider) {
    return new InAppUpdateViewModel_Factory(prepareUpdateApkFileProvider, setReminderForAskToUpdateTomorrowProvider);
  }

  public static InAppUpdateViewModel newInstance(PrepareUpdateApkFile prepareUpdateApkFile,
      SetReminderForAskToUpdateTomorrow setReminderForAskToUpdateTomorrow) {
    return new InAppUpdateViewModel(prepareUpdateApkFile, setReminderForAskToUpdateTomorrow);
  }
}
