/*
 * Creates GetActiveStudyList from a Logger and a ListRepository taken from the two stored
 * providers. get() resolves the logger and then the repository and passes both to newInstance, the
 * one place the GetActiveStudyList constructor is called. Nothing is scoped, so repeated get()
 * calls give separate objects.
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
public final class GetActiveStudyList_Factory implements Factory<GetActiveStudyList> {
    private final Provider<Logger> loggerProvider;

    /**
     * IsActiveListCompleted_Factory takes the same repository type, so whether both use cases
     * share one ListRepository depends on how that binding is scoped.
     */
    private final Provider<ListRepository> listRepositoryProvider;

    public GetActiveStudyList_Factory(Provider<Logger> loggerProvider,
            Provider<ListRepository> listRepositoryProvider) {
        this.loggerProvider = loggerProvider;
        this.listRepositoryProvider = listRepositoryProvider;
    }

    @Override
    public GetActiveStudyList get() {
        return newInstance(loggerProvider.get(), listRepositoryProvider.get());
    }

    public static GetActiveStudyList_Factory create(Provider<Logger> loggerProvider,
            Provider<ListRepository> listRepositoryProvider) {
        return new GetActiveStudyList_Factory(loggerProvider, listRepositoryProvider);
    }

    public static GetActiveStudyList newInstance(Logger logger, ListRepository listRepository) {
        return new GetActiveStudyList(logger, listRepository);
    }
}
