package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Hilt's record that EditUserFragment_GeneratedInjector is installed in
 * FragmentComponent; only DanakApplication_ComponentTreeDeps names it.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "org.calterio.danak.feature.user_management.presentation.EditUserFragment_GeneratedInjector"
)
public class _org_calterio_danak_feature_user_management_presentation_EditUserFragment_GeneratedInjector {
}
