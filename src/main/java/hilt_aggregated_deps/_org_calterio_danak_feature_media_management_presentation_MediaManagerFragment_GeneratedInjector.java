package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Hilt's record that MediaManagerFragment_GeneratedInjector is installed in
 * FragmentComponent; only DanakApplication_ComponentTreeDeps names it.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "org.calterio.danak.feature.media_management.presentation.MediaManagerFragment_GeneratedInjector"
)
public class _org_calterio_danak_feature_media_management_presentation_MediaManagerFragment_GeneratedInjector {
}
