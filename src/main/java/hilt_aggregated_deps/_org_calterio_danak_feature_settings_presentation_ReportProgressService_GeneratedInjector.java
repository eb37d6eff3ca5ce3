package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Hilt's record that ReportProgressService_GeneratedInjector is installed in
 * ServiceComponent; only DanakApplication_ComponentTreeDeps names it.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ServiceComponent",
    entryPoints = "org.calterio.danak.feature.settings.presentation.ReportProgressService_GeneratedInjector"
)
public class _org_calterio_danak_feature_settings_presentation_ReportProgressService_GeneratedInjector {
}
