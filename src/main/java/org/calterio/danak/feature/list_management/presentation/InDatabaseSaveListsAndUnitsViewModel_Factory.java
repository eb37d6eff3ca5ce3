/*
 * Supplies InDatabaseSaveListsAndUnitsViewModel instances to Dagger. The factory holds a provider
 * for the UpdateListsAndUnitsInDatabase use case. Each get call asks that provider for a use case
 * and passes it to the view model constructor. create wraps a provider in a new factory, while
 * newInstance builds the view model from a use case the caller has already resolved.
 */
package org.calterio.danak.feature.list_management.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.calterio.danak.feature.list_management.domain.usecase.UpdateListsAndUnitsInDatabase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InDatabaseSaveListsAndUnitsViewModel_Factory implements Factory<InDatabaseSaveListsAndUnitsViewModel> {
  /**
   * Holds the single dependency of the view model as a provider, so it is resolved only when a
   * view model is requested rather than when the factory is built.
   */
  private final Provider<UpdateListsAndUnitsInDatabase> updateListsAndUnitsInDatabaseProvider;

  public InDatabaseSaveListsAndUnitsViewModel_Factory(
      Provider<UpdateListsAndUnitsInDatabase> updateListsAndUnitsInDatabaseProvider) {
    this.updateListsAndUnitsInDatabaseProvider = updateListsAndUnitsInDatabaseProvider;
  }

  @Override
  public InDatabaseSaveListsAndUnitsViewModel get() {
    // Queries the provider on every call, so whether view models share one use case depends on
    // that provider's binding.
    return newInstance(updateListsAndUnitsInDatabaseProvider.get());
  }

  public static InDatabaseSaveListsAndUnitsViewModel_Factory create(
      Provider<UpdateListsAndUnitsInDatabase> updateListsAndUnitsInDatabaseProvider) {
    return new InDatabaseSaveListsAndUnitsViewModel_Factory(updateListsAndUnitsInDatabaseProvider);
  }

  public static InDatabaseSaveListsAndUnitsViewModel newInstance(
      UpdateListsAndUnitsInDatabase updateListsAndUnitsInDatabase) {
    return new InDatabaseSaveListsAndUnitsViewModel(updateListsAndUnitsInDatabase);
  }
}
