package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Hilt's record that org.calterio.danak.feature.in_app_update.presentation.InAppUpdateViewModel_HiltModules.BindsModule is installed in
 * ViewModelComponent; only DanakApplication_ComponentTreeDeps names it.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = "org.calterio.danak.feature.in_app_update.presentation.InAppUpdateViewModel_HiltModules.BindsModule"
)
public class _org_calterio_danak_feature_in_app_update_presentation_InAppUpdateViewModel_HiltModules_BindsModule {
}
