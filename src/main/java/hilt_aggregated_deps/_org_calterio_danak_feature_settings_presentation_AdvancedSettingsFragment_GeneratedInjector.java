package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Hilt's record that AdvancedSettingsFragment_GeneratedInjector is installed in
 * FragmentComponent; only DanakApplication_ComponentTreeDeps names it.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "org.calterio.danak.feature.settings.presentation.AdvancedSettingsFragment_GeneratedInjector"
)
public class _org_calterio_danak_feature_settings_presentation_AdvancedSettingsFragment_GeneratedInjector {
}
