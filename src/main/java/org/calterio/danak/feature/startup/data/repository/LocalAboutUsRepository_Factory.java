/*
 * Builds LocalAboutUsRepository objects for dependency injection. The factory holds a provider for
 * the UnitExtraDataManager the repository needs. Each get() call pulls a manager from that
 * provider and passes it to newInstance, which calls the repository constructor.
 */
package org.calterio.danak.feature.startup.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.calterio.danak.core.cache.UnitExtraDataManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes",
  "KotlinInternal",
  "KotlinInternalInJava"
})
public final class LocalAboutUsRepository_Factory implements Factory<LocalAboutUsRepository> {
  // Kept unresolved so the manager is fetched only when a repository is requested, not when the
  // factory is built.
  private final Provider<UnitExtraDataManager> unitExtraDataManagerProvider;

  public LocalAboutUsRepository_Factory(
      Provider<UnitExtraDataManager> unitExtraDataManagerProvider) {
    this.unitExtraDataManagerProvider = unitExtraDataManagerProvider;
  }

  @Override
  public LocalAboutUsRepository get() {
    // Each call yields a new repository, since no instance is cached here.
    return newInstance(unitExtraDataManagerProvider.get());
  }

  public static LocalAboutUsRepository_Factory create(
      Provider<UnitExtraDataManager> unitExtraDataManagerProvider) {
    return new LocalAboutUsRepository_Factory(unitExtraDataManagerProvider);
  }

  public static LocalAboutUsRepository newInstance(UnitExtraDataManager unitExtraDataManager) {
    return new LocalAboutUsRepository(unitExtraDataManager);
  }
}
