/*
 * Builds RemoteInAppUpdateRepository objects from an AppVersionApiService and an
 * AppVersionExtraDataManager. The factory keeps a provider for each, and get() resolves them and
 * passes both to newInstance, which calls the repository constructor. The class metadata names an
 * Api qualifier.
 */
package org.calterio.danak.feature.startup.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.calterio.danak.core.cache.AppVersionExtraDataManager;
import org.calterio.danak.feature.startup.data.data_source.remote.AppVersionApiService;

@ScopeMetadata
@QualifierMetadata("org.calterio.danak.di.qualifiers.Api")
@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes",
  "KotlinInternal",
  "KotlinInternalInJava"
})
public final class RemoteInAppUpdateRepository_Factory implements Factory<RemoteInAppUpdateRepository> {
  // Creating the factory does not call this provider; it is used only inside get().
  private final Provider<AppVersionApiService> appVersionApiServiceProvider;

  private final Provider<AppVersionExtraDataManager> appVersionExtraDataManagerProvider;

  public RemoteInAppUpdateRepository_Factory(
      Provider<AppVersionApiService> appVersionApiServiceProvider,
      Provider<AppVersionExtraDataManager> appVersionExtraDataManagerProvider) {
    this.appVersionApiServiceProvider = appVersionApiServiceProvider;
    this.appVersionExtraDataManagerProvider = appVersionExtraDataManagerProvider;
  }

  @Override
  public RemoteInAppUpdateRepository get() {
    // The service provider is queried before the manager provider, because Java evaluates
    // arguments left to right. Each call builds a fresh repository.
    return newInstance(appVersionApiServiceProvider.get(), appVersionExtraDataManagerProvider.get());
  }

  public static RemoteInAppUpdateRepository_Factory create(
      Provider<AppVersionApiService> appVersionApiServiceProvider,
      Provider<AppVersionExtraDataManager> appVersionExtraDataManagerProvider) {
    return new RemoteInAppUpdateRepository_Factory(appVersionApiServiceProvider, appVersionExtraDataManagerProvider);
  }

  public static RemoteInAppUpdateRepository newInstance(AppVersionApiService appVersionApiService,
      AppVersionExtraDataManager appVersionExtraDataManager) {
    return new RemoteInAppUpdateRepository(appVersionApiService, appVersionExtraDataManager);
  }
}
