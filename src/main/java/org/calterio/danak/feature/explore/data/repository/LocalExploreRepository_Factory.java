/*
 * Supplies LocalExploreRepository instances. get() obtains a UnitListDAO from the stored provider
 * and constructs the repository through newInstance; create wraps a provider in a new factory.
 */
package org.calterio.danak.feature.explore.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.calterio.danak.core.database.dao.UnitListDAO;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LocalExploreRepository_Factory implements Factory<LocalExploreRepository> {
  private final Provider<UnitListDAO> unitListDAOProvider;

  public LocalExploreRepository_Factory(Provider<UnitListDAO> unitListDAOProvider) {
    this.unitListDAOProvider = unitListDAOProvider;
  }

  @Override
  public LocalExploreRepository get() {
    return newInstance(unitListDAOProvider.get());
  }

  public static LocalExploreRepository_Factory create(
      Provider<UnitListDAO> unitListDAOProvider) {
    return new LocalExploreRepository_Factory(unitListDAOProvider);
  }

  /**
   * Can be used without any provider when a DAO is already at hand; it calls the constructor and
   * does nothing more.
   */
  public static LocalExploreRepository newInstance(UnitListDAO unitListDAO) {
    return new LocalExploreRepository(unitListDAO);
  }
}
