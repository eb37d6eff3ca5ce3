package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Hilt's record that org.calterio.danak.feature.about_us.presentation.AboutUsViewModel_HiltModules.BindsModule is installed in
 * ViewModelComponent; only DanakApplication_ComponentTreeDeps names it.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = "org.calterio.danak.feature.about_us.presentation.AboutUsViewModel_HiltModules.BindsModule"
)
public class _org_calterio_danak_feature_about_us_presentation_AboutUsViewModel_HiltModules_BindsModule {
}
