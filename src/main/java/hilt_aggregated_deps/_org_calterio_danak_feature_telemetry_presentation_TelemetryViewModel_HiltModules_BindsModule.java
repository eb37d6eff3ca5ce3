package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Hilt's record that org.calterio.danak.feature.telemetry.presentation.TelemetryViewModel_HiltModules.BindsModule is installed in
 * ViewModelComponent; only DanakApplication_ComponentTreeDeps names it.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = "org.calterio.danak.feature.telemetry.presentation.TelemetryViewModel_HiltModules.BindsModule"
)
public class _org_calterio_danak_feature_telemetry_presentation_TelemetryViewModel_HiltModules_BindsModule {
}
