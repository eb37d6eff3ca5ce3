package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Hilt's record that org.calterio.danak.di.RepositoryModule is installed in
 * SingletonComponent; only DanakApplication_ComponentTreeDeps names it.
 */
@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    modules = "org.calterio.danak.di.RepositoryModule"
)
public class _org_calterio_danak_di_RepositoryModule {
}
