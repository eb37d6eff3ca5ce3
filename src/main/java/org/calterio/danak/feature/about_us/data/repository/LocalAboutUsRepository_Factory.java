/*
 * Creates LocalAboutUsRepository objects by calling its constructor directly with an
 * UnitExtraDataManager taken from a provider. No module is involved, and the binding carries no
 * scope or qualifier, so each get() builds a new repository.
 */
package org.calterio.danak.feature.about_us.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.calterio.danak.core.cache.UnitExtraDataManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LocalAboutUsRepository_Factory implements Factory<LocalAboutUsRepository> {
  private final Provider<UnitExtraDataManager> unitExtraDataManagerProvider;

  public LocalAboutUsRepository_Factory(
      Provider<UnitExtraDataManager> unitExtraDataManagerProvider) {
    this.unitExtraDataManagerProvider = unitExtraDataManagerProvider;
  }

  @Override
  public LocalAboutUsRepository get() {
    return newInstance(unitExtraDataManagerProvider.get());
  }

  public static LocalAboutUsRepository_Factory create(
      Provider<UnitExtraDataManager> unitExtraDataManagerProvider) {
    return new LocalAboutUsRepository_Factory(unitExtraDataManagerProvider);
  }

  /**
   * There is no null check here, because a constructor call can't return null. A null
   * UnitExtraDataManager is passed through as it is.
   */
  public static LocalAboutUsRepository newInstance(UnitExtraDataManager unitExtraDataManager) {
    return new LocalAboutUsRepository(unitExtraDataManager);
  }
}
