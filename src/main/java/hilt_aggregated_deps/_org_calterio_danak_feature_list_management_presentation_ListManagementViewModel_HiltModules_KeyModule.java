package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Hilt's record that org.calterio.danak.feature.list_management.presentation.ListManagementViewModel_HiltModules.KeyModule is installed in
 * ActivityRetainedComponent; only DanakApplication_ComponentTreeDeps names it.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityRetainedComponent",
    modules = "org.calterio.danak.feature.list_management.presentation.ListManagementViewModel_HiltModules.KeyModule"
)
public class _org_calterio_danak_feature_list_management_presentation_ListManagementViewModel_HiltModules_KeyModule {
}
