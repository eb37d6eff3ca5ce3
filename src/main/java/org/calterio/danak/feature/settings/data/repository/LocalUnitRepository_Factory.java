/*
 * Supplies LocalUnitRepository instances built around a UnitDAO. get() asks the provider for the
 * DAO and passes it to newInstance, which calls the constructor, so each call yields a new
 * repository.
 */
package org.calterio.danak.feature.settings.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.calterio.danak.core.database.dao.UnitDAO;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LocalUnitRepository_Factory implements Factory<LocalUnitRepository> {
  private final Provider<UnitDAO> unitDAOProvider;

  public LocalUnitRepository_Factory(Provider<UnitDAO> unitDAOProvider) {
    this.unitDAOProvider = unitDAOProvider;
  }

  @Override
  public LocalUnitRepository get() {
    return newInstance(unitDAOProvider.get());
  }

  // Static factory equivalent to the constructor.
  public static LocalUnitRepository_Factory create(Provider<UnitDAO> unitDAOProvider) {
    return new LocalUnitRepository_Factory(unitDAOProvider);
  }

  // Constructs the repository directly from a ready DAO, skipping the provider.
  public static LocalUnitRepository newInstance(UnitDAO unitDAO) {
    return new LocalUnitRepository(unitDAO);
  }
}
