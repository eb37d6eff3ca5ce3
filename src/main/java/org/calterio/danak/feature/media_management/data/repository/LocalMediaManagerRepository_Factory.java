/*
 * Supplies LocalMediaManagerRepository instances to Dagger. Its single dependency is a
 * PlayZoneMediaManager, kept as a provider. Each get call resolves that provider and passes the
 * result to the repository constructor through newInstance. create wraps a provider in a new
 * factory.
 */
package org.calterio.danak.feature.media_management.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.calterio.danak.core.cache.PlayZoneMediaManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LocalMediaManagerRepository_Factory implements Factory<LocalMediaManagerRepository> {
  private final Provider<PlayZoneMediaManager> playZoneMediaManagerProvider;

  public LocalMediaManagerRepository_Factory(
      Provider<PlayZoneMediaManager> playZoneMediaManagerProvider) {
    this.playZoneMediaManagerProvider = playZoneMediaManagerProvider;
  }

  @Override
  public LocalMediaManagerRepository get() {
    // Resolves the media manager on each call, so whether repositories share one manager depends
    // on that provider's binding.
    return newInstance(playZoneMediaManagerProvider.get());
  }

  public static LocalMediaManagerRepository_Factory create(
      Provider<PlayZoneMediaManager> playZoneMediaManagerProvider) {
    return new LocalMediaManagerRepository_Factory(playZoneMediaManagerProvider);
  }

  /**
   * Builds the repository from a media manager the caller has already resolved.
   */
  public static LocalMediaManagerRepository newInstance(
      PlayZoneMediaManager playZoneMediaManager) {
    return new LocalMediaManagerRepository(playZoneMediaManager);
  }
}
