package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Hilt's record that PlayZoneFragment_GeneratedInjector is installed in
 * FragmentComponent; only DanakApplication_ComponentTreeDeps names it.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "org.calterio.danak.feature.play_zone.presentation.PlayZoneFragment_GeneratedInjector"
)
public class _org_calterio_danak_feature_play_zone_presentation_PlayZoneFragment_GeneratedInjector {
}
