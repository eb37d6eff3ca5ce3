package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Hilt's record that org.calterio.danak.core.di.LoggerModule is installed in
 * SingletonComponent; only DanakApplication_ComponentTreeDeps names it.
 */
@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    modules = "org.calterio.danak.core.di.LoggerModule"
)
public class _org_calterio_danak_core_di_LoggerModule {
}
