/*
 * Supplies the legacy asset service to Dagger: get reads the application context from its provider
 * and passes it to the module's provide method, whose result is checked for null. The scope
 * metadata marks the binding as a singleton, so this factory builds a new service each time it is
 * asked and leaves caching to the component.
 */
package org.calterio.danak.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.calterio.danak.core.asset.legacy.dbstorage.AssetService;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class AssetModule_ProvideLegacyAssetServiceFactory implements Factory<AssetService> {
  private final Provider<Context> contextProvider;

  public AssetModule_ProvideLegacyAssetServiceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AssetService get() {
    return provideLegacyAssetService(contextProvider.get());
  }

  /**
   * Like the constructor, it only stores the provider, so no context is looked up until get is
   * called.
   */
  public static AssetModule_ProvideLegacyAssetServiceFactory create(
      Provider<Context> contextProvider) {
    return new AssetModule_ProvideLegacyAssetServiceFactory(contextProvider);
  }

  public static AssetService provideLegacyAssetService(Context context) {
    // checkNotNullFromProvides throws if the module method returns null, because the binding is
    // not declared nullable.
    return Preconditions.checkNotNullFromProvides(AssetModule.INSTANCE.provideLegacyAssetService(context));
  }
}
