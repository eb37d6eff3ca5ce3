package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Hilt's record that StartupFragment_GeneratedInjector is installed in
 * FragmentComponent; only DanakApplication_ComponentTreeDeps names it.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "org.calterio.danak.feature.startup.presentation.StartupFragment_GeneratedInjector"
)
public class _org_calterio_danak_feature_startup_presentation_StartupFragment_GeneratedInjector {
}
