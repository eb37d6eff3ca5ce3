/*
 * Builds SettingsViewModel objects for Dagger from a SavedStateHandle and seven settings use
 * cases. Each dependency has its own provider field. get() resolves all eight and passes them to
 * newInstance, which is the single call site of the view model constructor, and create() assembles
 * the factory from the eight providers. Every method lists the dependencies by position in the
 * same order. Adding or reordering a constructor parameter therefore means editing the fields,
 * both constructor argument lists, get() and newInstance together.
 */
package org.calterio.danak.feature.settings.presentation;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.calterio.danak.feature.settings.domain.usecase.GetDeviceInfo;
import org.calterio.danak.feature.settings.domain.usecase.GetUnitDetail;
import org.calterio.danak.feature.settings.domain.usecase.GetUserProgressInActiveList;
import org.calterio.danak.feature.settings.domain.usecase.ResetAssetsInfo;
import org.calterio.danak.feature.settings.domain.usecase.UpdateUserProgress;
import org.calterio.danak.feature.settings.domain.usecase.ValidateExplorerPassword;
import org.calterio.danak.feature.settings.domain.usecase.ValidateProgressPassword;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  /**
   * This provider supplies the SavedStateHandle passed as the first constructor argument; the
   * remaining seven providers supply the use cases in constructor order.
   */
  private final Provider<SavedStateHandle> stateHandleProvider;

  private final Provider<GetUnitDetail> getUnitDetailProvider;

  private final Provider<ValidateProgressPassword> validateProgressPasswordProvider;

  private final Provider<UpdateUserProgress> updateUserProgressProvider;

  private final Provider<ValidateExplorerPassword> validateExplorerPasswordProvider;

  private final Provider<GetUserProgressInActiveList> getUserProgressInActiveListProvider;

  private final Provider<ResetAssetsInfo> resetAssetsInfoProvider;

  private final Provider<GetDeviceInfo> getDeviceInfoProvider;

  public SettingsViewModel_Factory(Provider<SavedStateHandle> stateHandleProvider,
      Provider<GetUnitDetail> getUnitDetailProvider,
      Provider<ValidateProgressPassword> validateProgressPasswordProvider,
      Provider<UpdateUserProgress> updateUserProgressProvider,
      Provider<ValidateExplorerPassword> validateExplorerPasswordProvider,
      Provider<GetUserProgressInActiveList> getUserProgressInActiveListProvider,
      Provider<ResetAssetsInfo> resetAssetsInfoProvider,
      Provider<GetDeviceInfo> getDeviceInfoProvider) {
    this.stateHandleProvider = stateHandleProvider;
    this.getUnitDetailProvider = getUnitDetailProvider;
    this.validateProgressPasswordProvider = validateProgressPasswordProvider;
    this.updateUserProgressProvider = updateUserProgressProvider;
    this.validateExplorerPasswordProvider = validateExplorerPasswordProvider;
    this.getUserProgressInActiveListProvider = getUserProgressInActiveListProvider;
    this.resetAssetsInfoProvider = resetAssetsInfoProvider;
    this.getDeviceInfoProvider = getDeviceInfoProvider;
  }

  @Override
  public SettingsViewModel get() {
    // Providers are resolved left to right in constructor order. Each call builds a new
    // SettingsViewModel, and no use case is fetched until this method runs.
    return newInstance(stateHandleProvider.get(), getUnitDetailProvider.get(), validateProgressPasswordProvider.get(), updateUserProgressProvider.get(), validateExplorerPasswordProvider.get(), getUserProgressInActiveListProvider.get(), resetAssetsInfoProvider.get(), getDeviceInfoProvider.get());
  }

  public static SettingsViewModel_Factory create(Provider<SavedStateHandle> stateHandleProvider,
      Provider<GetUnitDetail> getUnitDetailProvider,
      Provider<ValidateProgressPassword> validateProgressPasswordProvider,
      Provider<UpdateUserProgress> updateUserProgressProvider,
      Provider<ValidateExplorerPassword> validateExplorerPasswordProvider,
      Provider<GetUserProgressInActiveList> getUserProgressInActiveListProvider,
      Provider<ResetAssetsInfo> resetAssetsInfoProvider,
      Provider<GetDeviceInfo> getDeviceInfoProvider) {
    // This is the static counterpart of the constructor, used when wiring the factory; its
    // arguments keep the same order as the fields.
    return new SettingsViewModel_Factory(stateHandleProvider, getUnitDetailProvider, validateProgressPasswordProvider, updateUserProgressProvider, validateExplorerPasswordProvider, getUserProgressInActiveListProvider, resetAssetsInfoProvider, getDeviceInfoProvider);
  }

  public static SettingsViewModel newInstance(SavedStateHandle stateHandle,
      GetUnitDetail getUnitDetail, ValidateProgressPassword validateProgressPassword,
      UpdateUserProgress updateUserProgress, ValidateExplorerPassword validateExplorerPassword,
      GetUserProgressInActiveList getUserProgressInActiveList, ResetAssetsInfo resetAssetsInfo,
      GetDeviceInfo getDeviceInfo) {
    // Arguments are positional, with stateHandle first and the use cases in field order. Every
    // parameter has a distinct type, so passing them in the wrong order fails to compile instead
    // of silently miswiring.
    return new SettingsViewModel(stateHandle, getUnitDetail, validateProgressPassword, updateUserProgress, validateExplorerPassword, getUserProgressInActiveList, resetAssetsInfo, getDeviceInfo);
  }
}
