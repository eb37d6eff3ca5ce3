package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Hilt's record that MainActivity_GeneratedInjector is installed in
 * ActivityComponent; only DanakApplication_ComponentTreeDeps names it.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityComponent",
    entryPoints = "org.calterio.danak.MainActivity_GeneratedInjector"
)
public class _org_calterio_danak_MainActivity_GeneratedInjector {
}
