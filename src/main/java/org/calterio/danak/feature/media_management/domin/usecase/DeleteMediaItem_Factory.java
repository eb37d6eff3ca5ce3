/*
 * Supplies DeleteMediaItem use cases to Dagger. Its single dependency is a MediaManagerRepository,
 * kept as a provider. Each get call resolves the repository and passes it to the use case
 * constructor through newInstance. create wraps a provider in a new factory.
 */
package org.calterio.danak.feature.media_management.domin.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.calterio.danak.feature.media_management.domin.repository.MediaManagerRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeleteMediaItem_Factory implements Factory<DeleteMediaItem> {
  private final Provider<MediaManagerRepository> mediaManagerRepositoryProvider;

  public DeleteMediaItem_Factory(Provider<MediaManagerRepository> mediaManagerRepositoryProvider) {
    this.mediaManagerRepositoryProvider = mediaManagerRepositoryProvider;
  }

  @Override
  public DeleteMediaItem get() {
    // Resolves the repository provider anew on every call.
    return newInstance(mediaManagerRepositoryProvider.get());
  }

  public static DeleteMediaItem_Factory create(
      Provider<MediaManagerRepository> mediaManagerRepositoryProvider) {
    return new DeleteMediaItem_Factory(mediaManagerRepositoryProvider);
  }

  /**
   * Builds the use case from a repository the caller has already resolved.
   */
  public static DeleteMediaItem newInstance(MediaManagerRepository mediaManagerRepository) {
    return new DeleteMediaItem(mediaManagerRepository);
  }
}
