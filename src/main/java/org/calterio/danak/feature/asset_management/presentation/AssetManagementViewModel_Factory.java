/*
 * Builds AssetManagementViewModel instances. The factory keeps one provider per constructor
 * dependency, and each get() asks both providers for a value and passes the results to
 * newInstance, which calls the constructor. The zip-file use case goes first and WorkManager
 * second.
 */
package org.calterio.danak.feature.asset_management.presentation;

import androidx.work.WorkManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.calterio.danak.feature.asset_management.domain.usecase.SetOfflineAssetsZipFile;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AssetManagementViewModel_Factory implements Factory<AssetManagementViewModel> {
  private final Provider<SetOfflineAssetsZipFile> setOfflineAssetsZipFileProvider;

  private final Provider<WorkManager> workManagerProvider;

  public AssetManagementViewModel_Factory(
      Provider<SetOfflineAssetsZipFile> setOfflineAssetsZipFileProvider,
      Provider<WorkManager> workManagerProvider) {
    this.setOfflineAssetsZipFileProvider = setOfflineAssetsZipFileProvider;
    this.workManagerProvider = workManagerProvider;
  }

  @Override
  public AssetManagementViewModel get() {
    // Both providers are read on every call, so each view model receives whatever the providers
    // return at that moment. No view model is cached here.
    return newInstance(setOfflineAssetsZipFileProvider.get(), workManagerProvider.get());
  }

  // This is the static creation path. It only stores the two providers and resolves nothing until
  // get() is called.
  public static AssetManagementViewModel_Factory create(
      Provider<SetOfflineAssetsZipFile> setOfflineAssetsZipFileProvider,
      Provider<WorkManager> workManagerProvider) {
    return new AssetManagementViewModel_Factory(setOfflineAssetsZipFileProvider, workManagerProvider);
  }

  // Calls the constructor directly with dependencies that are already resolved, so it needs no
  // providers at all.
  public static AssetManagementViewModel newInstance(
      SetOfflineAssetsZipFile setOfflineAssetsZipFile, WorkManager workManager) {
    return new AssetManagementViewModel(setOfflineAssetsZipFile, workManager);
  }
}
