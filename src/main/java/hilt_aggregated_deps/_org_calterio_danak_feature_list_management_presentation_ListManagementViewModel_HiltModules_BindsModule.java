package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Hilt's record that org.calterio.danak.feature.list_management.presentation.ListManagementViewModel_HiltModules.BindsModule is installed in
 * ViewModelComponent; only DanakApplication_ComponentTreeDeps names it.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = "org.calterio.danak.feature.list_management.presentation.ListManagementViewModel_HiltModules.BindsModule"
)
public class _org_calterio_danak_feature_list_management_presentation_ListManagementViewModel_HiltModules_BindsModule {
}
