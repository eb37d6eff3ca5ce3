/*
 * Makes IsActiveListCompleted objects, each given a Logger and a ListRepository. The providers are
 * fixed at construction, through either create() or the constructor. get() draws one value from
 * each, logger before repository, and forwards them to newInstance. No caching happens here, so
 * every get() yields a new IsActiveListCompleted.
 */
package org.calterio.danak.feature.list_management.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.calterio.danak.core.logger.Logger;
import org.calterio.danak.feature.list_management.domain.repository.ListRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IsActiveListCompleted_Factory implements Factory<IsActiveListCompleted> {
    private final Provider<Logger> loggerProvider;

    private final Provider<ListRepository> listRepositoryProvider;

    public IsActiveListCompleted_Factory(Provider<Logger> loggerProvider,
            Provider<ListRepository> listRepositoryProvider) {
        this.loggerProvider = loggerProvider;
        this.listRepositoryProvider = listRepositoryProvider;
    }

    @Override
    public IsActiveListCompleted get() {
        return newInstance(loggerProvider.get(), listRepositoryProvider.get());
    }

    public static IsActiveListCompleted_Factory create(Provider<Logger> loggerProvider,
            Provider<ListRepository> listRepositoryProvider) {
        return new IsActiveListCompleted_Factory(loggerProvider, listRepositoryProvider);
    }

    /**
     * Arguments go straight to the constructor in the same order, logger then repository; because
     * their types differ, swapping them would not compile.
     */
    public static IsActiveListCompleted newInstance(Logger logger, ListRepository listRepository) {
        return new IsActiveListCompleted(logger, listRepository);
    }
}
