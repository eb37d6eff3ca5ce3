/*
 * Creates LocalStudyRepository objects. The factory keeps a UnitExtraDataManager provider, and on
 * each get() it resolves that provider and hands the result to newInstance, which invokes the
 * repository constructor.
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
public final class LocalStudyRepository_Factory implements Factory<LocalStudyRepository> {
  private final Provider<UnitExtraDataManager> unitExtraDataManagerProvider;

  public LocalStudyRepository_Factory(Provider<UnitExtraDataManager> unitExtraDataManagerProvider) {
    this.unitExtraDataManagerProvider = unitExtraDataManagerProvider;
  }

  @Override
  public LocalStudyRepository get() {
    // The provider is asked again on every call, so whether repositories share one manager depends
    // on that provider, not on this factory.
    return newInstance(unitExtraDataManagerProvider.get());
  }

  public static LocalStudyRepository_Factory create(
      Provider<UnitExtraDataManager> unitExtraDataManagerProvider) {
    return new LocalStudyRepository_Factory(unitExtraDataManagerProvider);
  }

  // Static entry point that skips the provider when the caller already has a manager.
  public static LocalStudyRepository newInstance(UnitExtraDataManager unitExtraDataManager) {
    return new LocalStudyRepository(unitExtraDataManager);
  }
}
