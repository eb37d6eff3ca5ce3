package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Hilt's record that InDatabaseSaveListsAndUnitsFragment_GeneratedInjector is installed in
 * FragmentComponent; only DanakApplication_ComponentTreeDeps names it.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "org.calterio.danak.feature.list_management.presentation.InDatabaseSaveListsAndUnitsFragment_GeneratedInjector"
)
public class _org_calterio_danak_feature_list_management_presentation_InDatabaseSaveListsAndUnitsFragment_GeneratedInjector {
}
