/*
 * Assembles GetCorrectTime from a Logger and a CheckTimeRepository. get() resolves the two
 * providers in argument order and passes the results to newInstance, which calls the
 * GetCorrectTime constructor. create() and the public constructor are two equal ways to build the
 * factory. Nothing is cached, so each get() returns a distinct GetCorrectTime.
 */
package org.calterio.danak.feature.startup.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.calterio.danak.core.logger.Logger;
import org.calterio.danak.feature.startup.domain.repository.CheckTimeRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetCorrectTime_Factory implements Factory<GetCorrectTime> {
    private final Provider<Logger> loggerProvider;

    /**
     * The provider is typed to the CheckTimeRepository type, so the binding behind it decides
     * which implementation arrives.
     */
    private final Provider<CheckTimeRepository> checkTimeRepositoryProvider;

    public GetCorrectTime_Factory(Provider<Logger> loggerProvider,
            Provider<CheckTimeRepository> checkTimeRepositoryProvider) {
        this.loggerProvider = loggerProvider;
        this.checkTimeRepositoryProvider = checkTimeRepositoryProvider;
    }

    @Override
    public GetCorrectTime get() {
        return newInstance(loggerProvider.get(), checkTimeRepositoryProvider.get());
    }

    public static GetCorrectTime_Factory create(Provider<Logger> loggerProvider,
            Provider<CheckTimeRepository> checkTimeRepositoryProvider) {
        return new GetCorrectTime_Factory(loggerProvider, checkTimeRepositoryProvider);
    }

    public static GetCorrectTime newInstance(Logger logger,
            CheckTimeRepository checkTimeRepository) {
        return new GetCorrectTime(logger, checkTimeRepository);
    }
}
