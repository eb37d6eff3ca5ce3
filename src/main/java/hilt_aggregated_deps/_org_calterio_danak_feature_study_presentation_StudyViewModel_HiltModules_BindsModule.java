package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Hilt's record that org.calterio.danak.feature.study.presentation.StudyViewModel_HiltModules.BindsModule is installed in
 * ViewModelComponent; only DanakApplication_ComponentTreeDeps names it.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = "org.calterio.danak.feature.study.presentation.StudyViewModel_HiltModules.BindsModule"
)
public class _org_calterio_danak_feature_study_presentation_StudyViewModel_HiltModules_BindsModule {
}
