package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Hilt's record that AboutUsFragment_GeneratedInjector is installed in
 * FragmentComponent; only DanakApplication_ComponentTreeDeps names it.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "org.calterio.danak.feature.about_us.presentation.AboutUsFragment_GeneratedInjector"
)
public class _org_calterio_danak_feature_about_us_presentation_AboutUsFragment_GeneratedInjector {
}
