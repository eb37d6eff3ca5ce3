package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Hilt's record that AssetManagementFragment_GeneratedInjector is installed in
 * FragmentComponent; only DanakApplication_ComponentTreeDeps names it.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "org.calterio.danak.feature.asset_management.presentation.AssetManagementFragment_GeneratedInjector"
)
public class _org_calterio_danak_feature_asset_management_presentation_AssetManagementFragment_GeneratedInjector {
}
