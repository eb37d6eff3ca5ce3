/*
 * Builds RemoteInAppUpdateRepository instances from a DownloadService and an
 * AppVersionExtraDataManager. get pulls one value from each provider and hands them to
 * newInstance, which calls the constructor. create wraps the providers into a factory. The factory
 * itself caches nothing, so any single-instance behaviour has to come from how it is bound.
 */
package org.calterio.danak.feature.in_app_update.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.calterio.danak.core.asset.DownloadService;
import org.calterio.danak.core.cache.AppVersionExtraDataManager;

@ScopeMetadata
@QualifierMetadata("org.calterio.danak.di.qualifiers.Download")
@DaggerGenerated
public final class RemoteInAppUpdateRepository_Factory implements Factory<RemoteInAppUpdateRepository> {
  private final Provider<DownloadService> downloadServiceProvider;

  private final Provider<AppVersionExtraDataManager> appVersionExtraDataManagerProvider;

  public RemoteInAppUpdateRepository_Factory(
      Provider<DownloadService> downloadServiceProvider,
      Provider<AppVersionExtraDataManager> appVersionExtraDataManagerProvider) {
    this.downloadServiceProvider = downloadServiceProvider;
    this.appVersionExtraDataManagerProvider = appVersionExtraDataManagerProvider;
  }

  @Override
  public RemoteInAppUpdateRepository get() {
    // Dependencies are fetched in constructor parameter order, download service first, and a new
    // repository is built on every call.
    return newInstance(downloadServiceProvider.get(), appVersionExtraDataManagerProvider.get());
  }

  public static RemoteInAppUpdateRepository_Factory create(
      Provider<DownloadService> downloadServiceProvider,
      Provider<AppVersionExtraDataManager> appVersionExtraDataManagerProvider) {
    return new RemoteInAppUpdateRepository_Factory(downloadServiceProvider, appVersionExtraDataManagerProvider);
  }

  public static RemoteInAppUpdateRepository newInstance(DownloadService downloadService,
      AppVersionExtraDataManager appVersionExtraDataManager) {
    return new RemoteInAppUpdateRepository(downloadService, appVersionExtraDataManager);
  }
}
