/*
 * Builds GetSessionLibraryUnits objects for Dagger from a Logger and a LibraryRepository. The
 * factory holds one Provider for each constructor argument. Each call to get asks both providers
 * for a value and passes the pair to the constructor through newInstance. create only wraps the
 * two providers, so no dependency is resolved until get runs.
 */
package org.calterio.danak.feature.library.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.calterio.danak.core.logger.Logger;
import org.calterio.danak.feature.library.domain.repository.LibraryRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetSessionLibraryUnits_Factory implements Factory<GetSessionLibraryUnits> {
  private final Provider<Logger> loggerProvider;

  private final Provider<LibraryRepository> libraryRepositoryProvider;

  public GetSessionLibraryUnits_Factory(Provider<Logger> loggerProvider,
      Provider<LibraryRepository> libraryRepositoryProvider) {
    this.loggerProvider = loggerProvider;
    this.libraryRepositoryProvider = libraryRepositoryProvider;
  }

  @Override
  public GetSessionLibraryUnits get() {
    // Each call constructs a fresh GetSessionLibraryUnits, fetching the logger before the
    // repository to match the constructor's parameter order.
    return newInstance(loggerProvider.get(), libraryRepositoryProvider.get());
  }

  public static GetSessionLibraryUnits_Factory create(Provider<Logger> loggerProvider,
      Provider<LibraryRepository> libraryRepositoryProvider) {
    return new GetSessionLibraryUnits_Factory(loggerProvider, libraryRepositoryProvider);
  }

  public static GetSessionLibraryUnits newInstance(Logger logger,
      LibraryRepository libraryRepository) {
    return new GetSessionLibraryUnits(logger, libraryRepository);
  }
}
