package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Hilt's record that org.calterio.danak.feature.startup.presentation.ProgressReportWorker_HiltModule is installed in
 * SingletonComponent; only DanakApplication_ComponentTreeDeps names it.
 */
@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    modules = "org.calterio.danak.feature.startup.presentation.ProgressReportWorker_HiltModule"
)
public class _org_calterio_danak_feature_startup_presentation_ProgressReportWorker_HiltModule {
}
