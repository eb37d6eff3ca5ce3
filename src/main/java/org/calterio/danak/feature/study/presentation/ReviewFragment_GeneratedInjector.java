/*
 * An entry-point interface installed in FragmentComponent, through which the fragment-level
 * component injects the ReviewFragment passed to its single method, injectReviewFragment. It holds
 * no state.
 */
package org.calterio.danak.feature.study.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ReviewFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ReviewFragment_GeneratedInjector {
  void injectReviewFragment(ReviewFragment reviewFragment);
}
