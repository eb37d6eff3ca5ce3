/*
 * Creates DisableAboutUs use cases through their constructor, giving each one a Logger and an
 * AboutUsRepository taken from providers. The repository is requested by its interface type, so
 * the implementation the provider returns decides which data source is used. With no scope
 * metadata, each get() returns a new instance.
 */
package org.calterio.danak.feature.about_us.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.calterio.danak.core.logger.Logger;
import org.calterio.danak.feature.about_us.domain.repository.AboutUsRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DisableAboutUs_Factory implements Factory<DisableAboutUs> {
  private final Provider<Logger> loggerProvider;

  private final Provider<AboutUsRepository> aboutUsRepositoryProvider;

  public DisableAboutUs_Factory(Provider<Logger> loggerProvider,
      Provider<AboutUsRepository> aboutUsRepositoryProvider) {
    this.loggerProvider = loggerProvider;
    this.aboutUsRepositoryProvider = aboutUsRepositoryProvider;
  }

  @Override
  public DisableAboutUs get() {
    // The logger provider is asked before the repository provider. Each provider is asked again on
    // every call.
    return newInstance(loggerProvider.get(), aboutUsRepositoryProvider.get());
  }

  public static DisableAboutUs_Factory create(Provider<Logger> loggerProvider,
      Provider<AboutUsRepository> aboutUsRepositoryProvider) {
    return new DisableAboutUs_Factory(loggerProvider, aboutUsRepositoryProvider);
  }

  /**
   * Static constructor path that skips the providers. The arguments reach the constructor as
   * passed, including nulls.
   */
  public static DisableAboutUs newInstance(Logger logger, AboutUsRepository aboutUsRepository) {
    return new DisableAboutUs(logger, aboutUsRepository);
  }
}
