package dagger.hilt.internal.aggregatedroot.codegen;

import dagger.hilt.android.HiltAndroidApp;
import dagger.hilt.internal.aggregatedroot.AggregatedRoot;

/**
 * Hilt's record of the application root; only DanakApplication_ComponentTreeDeps names it.
 */
@AggregatedRoot(
    root = "org.calterio.danak.DanakApplication",
    rootPackage = "org.calterio.danak",
    originatingRoot = "org.calterio.danak.DanakApplication",
    originatingRootPackage = "org.calterio.danak",
    rootAnnotation = HiltAndroidApp.class,
    rootSimpleNames = "DanakApplication",
    originatingRootSimpleNames = "DanakApplication"
)
public class _org_calterio_danak_DanakApplication {
}
