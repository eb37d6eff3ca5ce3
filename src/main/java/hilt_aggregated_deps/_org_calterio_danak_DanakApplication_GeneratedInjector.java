package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Hilt's record that DanakApplication_GeneratedInjector is installed in
 * SingletonComponent; only DanakApplication_ComponentTreeDeps names it.
 */
@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    entryPoints = "org.calterio.danak.DanakApplication_GeneratedInjector"
)
public class _org_calterio_danak_DanakApplication_GeneratedInjector {
}
