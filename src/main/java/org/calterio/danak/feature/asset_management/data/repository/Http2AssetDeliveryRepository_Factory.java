/*
 * Supplies Http2AssetDeliveryRepository objects to Dagger from three providers: a download service
 * and the two extra-data managers. create wraps the providers, get() resolves all three on each
 * call, and newInstance passes them by position to the repository constructor. The
 * QualifierMetadata annotation records the Download qualifier name as Dagger metadata for this
 * factory.
 */
package org.calterio.danak.feature.asset_management.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.calterio.danak.core.asset.DownloadService;
import org.calterio.danak.core.cache.AssetsExtraDataManager;
import org.calterio.danak.core.cache.UnitExtraDataManager;

@ScopeMetadata
@QualifierMetadata("org.calterio.danak.di.qualifiers.Download")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class Http2AssetDeliveryRepository_Factory implements Factory<Http2AssetDeliveryRepository> {
  // Resolved on every get(), together with the two manager providers below; this factory caches
  // none of the values it receives.
  private final Provider<DownloadService> downloadServiceProvider;

  private final Provider<AssetsExtraDataManager> assetsExtraDataManagerProvider;

  private final Provider<UnitExtraDataManager> unitExtraDataManagerProvider;

  public Http2AssetDeliveryRepository_Factory(Provider<DownloadService> downloadServiceProvider,
      Provider<AssetsExtraDataManager> assetsExtraDataManagerProvider,
      Provider<UnitExtraDataManager> unitExtraDataManagerProvider) {
    this.downloadServiceProvider = downloadServiceProvider;
    this.assetsExtraDataManagerProvider = assetsExtraDataManagerProvider;
    this.unitExtraDataManagerProvider = unitExtraDataManagerProvider;
  }

  @Override
  public Http2AssetDeliveryRepository get() {
    // Argument order must match newInstance and the constructor: download service first, then
    // assets manager, then unit manager. A new repository is built on every call.
    return newInstance(downloadServiceProvider.get(), assetsExtraDataManagerProvider.get(), unitExtraDataManagerProvider.get());
  }

  public static Http2AssetDeliveryRepository_Factory create(
      Provider<DownloadService> downloadServiceProvider,
      Provider<AssetsExtraDataManager> assetsExtraDataManagerProvider,
      Provider<UnitExtraDataManager> unitExtraDataManagerProvider) {
    return new Http2AssetDeliveryRepository_Factory(downloadServiceProvider, assetsExtraDataManagerProvider, unitExtraDataManagerProvider);
  }

  public static Http2AssetDeliveryRepository newInstance(DownloadService downloadService,
      AssetsExtraDataManager assetsExtraDataManager, UnitExtraDataManager unitExtraDataManager) {
    // Lets a caller that already holds all three dependencies build a repository without going
    // through any provider.
    return new Http2AssetDeliveryRepository(downloadService, assetsExtraDataManager, unitExtraDataManager);
  }
}
