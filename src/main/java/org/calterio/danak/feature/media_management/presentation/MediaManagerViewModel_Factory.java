/*
 * Builds MediaManagerViewModel instances for Dagger from the GetMediaList, DeleteMediaItem and
 * MoveMediaItem use cases plus a SavedStateHandle. Each dependency is kept as a provider. get
 * resolves them all and hands them to newInstance, which passes them to the view model constructor
 * in the same order. create builds the factory from the four providers.
 */
package org.calterio.danak.feature.media_management.presentation;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.calterio.danak.feature.media_management.domin.usecase.DeleteMediaItem;
import org.calterio.danak.feature.media_management.domin.usecase.GetMediaList;
import org.calterio.danak.feature.media_management.domin.usecase.MoveMediaItem;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MediaManagerViewModel_Factory implements Factory<MediaManagerViewModel> {
  private final Provider<GetMediaList> getMediaListProvider;

  private final Provider<DeleteMediaItem> deleteMediaItemProvider;

  private final Provider<MoveMediaItem> moveMediaItemProvider;

  /**
   * Provider for the saved state handle, which the view model receives as sessionState; unlike in
   * the list management factory, it comes last in every parameter list here.
   */
  private final Provider<SavedStateHandle> sessionStateProvider;

  public MediaManagerViewModel_Factory(Provider<GetMediaList> getMediaListProvider,
      Provider<DeleteMediaItem> deleteMediaItemProvider,
      Provider<MoveMediaItem> moveMediaItemProvider,
      Provider<SavedStateHandle> sessionStateProvider) {
    this.getMediaListProvider = getMediaListProvider;
    this.deleteMediaItemProvider = deleteMediaItemProvider;
    this.moveMediaItemProvider = moveMediaItemProvider;
    this.sessionStateProvider = sessionStateProvider;
  }

  @Override
  public MediaManagerViewModel get() {
    // Resolves every provider anew on each call, in the order newInstance expects: the three use
    // cases, then the state handle.
    return newInstance(getMediaListProvider.get(), deleteMediaItemProvider.get(), moveMediaItemProvider.get(), sessionStateProvider.get());
  }

  public static MediaManagerViewModel_Factory create(Provider<GetMediaList> getMediaListProvider,
      Provider<DeleteMediaItem> deleteMediaItemProvider,
      Provider<MoveMediaItem> moveMediaItemProvider,
      Provider<SavedStateHandle> sessionStateProvider) {
    return new MediaManagerViewModel_Factory(getMediaListProvider, deleteMediaItemProvider, moveMediaItemProvider, sessionStateProvider);
  }

  /**
   * Builds the view model straight from already resolved dependencies, with no providers involved.
   */
  public static MediaManagerViewModel newInstance(GetMediaList getMediaList,
      DeleteMediaItem deleteMediaItem, MoveMediaItem moveMediaItem,
      SavedStateHandle sessionState) {
    return new MediaManagerViewModel(getMediaList, deleteMediaItem, moveMediaItem, sessionState);
  }
}
