/*
 * Builds PlayZoneViewModel instances from five providers: a saved state handle and four play-zone
 * use cases. The constructor and create only store the providers. Each get() resolves every
 * provider afresh and passes the values to newInstance, which calls the view model constructor
 * directly, so the argument order there must match that constructor's parameters. Nothing is
 * cached, so each get() yields a new view model.
 */
package org.calterio.danak.feature.play_zone.presentation;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.calterio.danak.feature.play_zone.domain.usecase.DeleteUserPlayZoneMedia;
import org.calterio.danak.feature.play_zone.domain.usecase.GetSessionPlayZoneUnits;
import org.calterio.danak.feature.play_zone.domain.usecase.GetUserPlayZoneMedia;
import org.calterio.danak.feature.play_zone.domain.usecase.SaveUserPlayZoneMedia;

/**
 * Empty scope and qualifier metadata mean the binding is unscoped and none of the five
 * dependencies is requested with a qualifier.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PlayZoneViewModel_Factory implements Factory<PlayZoneViewModel> {
  // Source of the SavedStateHandle passed as the view model's first constructor argument.
  private final Provider<SavedStateHandle> sessionStateProvider;

  private final Provider<GetSessionPlayZoneUnits> getSessionPlayZoneUnitsProvider;

  private final Provider<GetUserPlayZoneMedia> getUserPlayZoneMediaProvider;

  private final Provider<DeleteUserPlayZoneMedia> deleteUserPlayZoneMediaProvider;

  private final Provider<SaveUserPlayZoneMedia> saveUserPlayZoneMediaProvider;

  public PlayZoneViewModel_Factory(Provider<SavedStateHandle> sessionStateProvider,
      Provider<GetSessionPlayZoneUnits> getSessionPlayZoneUnitsProvider,
      Provider<GetUserPlayZoneMedia> getUserPlayZoneMediaProvider,
      Provider<DeleteUserPlayZoneMedia> deleteUserPlayZoneMediaProvider,
      Provider<SaveUserPlayZoneMedia> saveUserPlayZoneMediaProvider) {
    this.sessionStateProvider = sessionStateProvider;
    this.getSessionPlayZoneUnitsProvider = getSessionPlayZoneUnitsProvider;
    this.getUserPlayZoneMediaProvider = getUserPlayZoneMediaProvider;
    this.deleteUserPlayZoneMediaProvider = deleteUserPlayZoneMediaProvider;
    this.saveUserPlayZoneMediaProvider = saveUserPlayZoneMediaProvider;
  }

  // Resolves all five dependencies in field order. An exception from any provider stops
  // construction before a view model exists.
  @Override
  public PlayZoneViewModel get() {
    return newInstance(sessionStateProvider.get(), getSessionPlayZoneUnitsProvider.get(), getUserPlayZoneMediaProvider.get(), deleteUserPlayZoneMediaProvider.get(), saveUserPlayZoneMediaProvider.get());
  }

  // Static factory equivalent to the constructor, taking the providers in the same order.
  public static PlayZoneViewModel_Factory create(
      Provider<SavedStateHandle> sessionStateProvider,
      Provider<GetSessionPlayZoneUnits> getSessionPlayZoneUnitsProvider,
      Provider<GetUserPlayZoneMedia> getUserPlayZoneMediaProvider,
      Provider<DeleteUserPlayZoneMedia> deleteUserPlayZoneMediaProvider,
      Provider<SaveUserPlayZoneMedia> saveUserPlayZoneMediaProvider) {
    return new PlayZoneViewModel_Factory(sessionStateProvider, getSessionPlayZoneUnitsProvider, getUserPlayZoneMediaProvider, deleteUserPlayZoneMediaProvider, saveUserPlayZoneMediaProvider);
  }

  // Builds a view model from values that are already resolved, without calling any provider.
  public static PlayZoneViewModel newInstance(SavedStateHandle sessionState,
      GetSessionPlayZoneUnits getSessionPlayZoneUnits, GetUserPlayZoneMedia getUserPlayZoneMedia,
      DeleteUserPlayZoneMedia deleteUserPlayZoneMedia,
      SaveUserPlayZoneMedia saveUserPlayZoneMedia) {
    return new PlayZoneViewModel(sessionState, getSessionPlayZoneUnits, getUserPlayZoneMedia, deleteUserPlayZoneMedia, saveUserPlayZoneMedia);
  }
}
