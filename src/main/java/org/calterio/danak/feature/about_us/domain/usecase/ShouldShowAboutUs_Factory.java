/*
 * Builds ShouldShowAboutUs objects from a Logger and an AboutUsRepository. The constructor only
 * stores the two providers. get() resolves both and hands them to newInstance, which calls the
 * ShouldShowAboutUs constructor. No scope is recorded, so each get() makes a new object, though
 * the logger and repository it receives may be shared if their own bindings are scoped.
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
public final class ShouldShowAboutUs_Factory implements Factory<ShouldShowAboutUs> {
    private final Provider<Logger> loggerProvider;

    private final Provider<AboutUsRepository> aboutUsRepositoryProvider;

    public ShouldShowAboutUs_Factory(Provider<Logger> loggerProvider,
            Provider<AboutUsRepository> aboutUsRepositoryProvider) {
        this.loggerProvider = loggerProvider;
        this.aboutUsRepositoryProvider = aboutUsRepositoryProvider;
    }

    @Override
    public ShouldShowAboutUs get() {
        // Java evaluates arguments left to right, so the logger provider is always asked before
        // the repository provider.
        return newInstance(loggerProvider.get(), aboutUsRepositoryProvider.get());
    }

    public static ShouldShowAboutUs_Factory create(Provider<Logger> loggerProvider,
            Provider<AboutUsRepository> aboutUsRepositoryProvider) {
        return new ShouldShowAboutUs_Factory(loggerProvider, aboutUsRepositoryProvider);
    }

    public static ShouldShowAboutUs newInstance(Logger logger,
            AboutUsRepository aboutUsRepository) {
        return new ShouldShowAboutUs(logger, aboutUsRepository);
    }
}
