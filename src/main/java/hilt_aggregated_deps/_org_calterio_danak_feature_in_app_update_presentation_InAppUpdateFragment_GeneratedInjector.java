package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Hilt's record that InAppUpdateFragment_GeneratedInjector is installed in
 * FragmentComponent; only DanakApplication_ComponentTreeDeps names it.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "org.calterio.danak.feature.in_app_update.presentation.InAppUpdateFragment_GeneratedInjector"
)
public class _org_calterio_danak_feature_in_app_update_presentation_InAppUpdateFragment_GeneratedInjector {
}
