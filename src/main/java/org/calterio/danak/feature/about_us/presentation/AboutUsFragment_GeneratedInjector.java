/*
 * Declares the Hilt entry point through which the fragment component injects an AboutUsFragment.
 * Being installed in FragmentComponent, it is reachable only from that component.
 */
package org.calterio.danak.feature.about_us.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = AboutUsFragment.class
)
public interface AboutUsFragment_GeneratedInjector {
  void injectAboutUsFragment(AboutUsFragment aboutUsFragment);
}
