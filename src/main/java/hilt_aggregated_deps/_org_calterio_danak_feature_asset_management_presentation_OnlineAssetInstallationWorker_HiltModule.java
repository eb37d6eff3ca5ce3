package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Hilt's record that org.calterio.danak.feature.asset_management.presentation.OnlineAssetInstallationWorker_HiltModule is installed in
 * SingletonComponent; only DanakApplication_ComponentTreeDeps names it.
 */
@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    modules = "org.calterio.danak.feature.asset_management.presentation.OnlineAssetInstallationWorker_HiltModule"
)
public class _org_calterio_danak_feature_asset_management_presentation_OnlineAssetInstallationWorker_HiltModule {
}
