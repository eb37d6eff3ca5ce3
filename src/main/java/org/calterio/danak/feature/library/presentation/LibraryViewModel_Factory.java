/*
 * Creates LibraryViewModel objects with their single dependency, a GetSessionLibraryUnits use
 * case, taken from a Provider at the moment get is called.
 */
package org.calterio.danak.feature.library.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.calterio.danak.feature.library.domain.usecase.GetSessionLibraryUnits;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LibraryViewModel_Factory implements Factory<LibraryViewModel> {
  private final Provider<GetSessionLibraryUnits> getSessionLibraryUnitsProvider;

  public LibraryViewModel_Factory(Provider<GetSessionLibraryUnits> getSessionLibraryUnitsProvider) {
    this.getSessionLibraryUnitsProvider = getSessionLibraryUnitsProvider;
  }

  @Override
  public LibraryViewModel get() {
    // A new LibraryViewModel is built on every call. Construction goes through newInstance, which
    // can also be called directly with an existing use case when no Provider is at hand.
    return newInstance(getSessionLibraryUnitsProvider.get());
  }

  public static LibraryViewModel_Factory create(
      Provider<GetSessionLibraryUnits> getSessionLibraryUnitsProvider) {
    return new LibraryViewModel_Factory(getSessionLibraryUnitsProvider);
  }

  public static LibraryViewModel newInstance(GetSessionLibraryUnits getSessionLibraryUnits) {
    return new LibraryViewModel(getSessionLibraryUnits);
  }
}
