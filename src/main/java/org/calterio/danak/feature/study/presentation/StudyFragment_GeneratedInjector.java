/*
 * An entry-point interface installed in FragmentComponent, through which the fragment-level
 * component injects the StudyFragment passed to its single method, injectStudyFragment. It holds
 * no state.
 */
package org.calterio.danak.feature.study.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = StudyFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface StudyFragment_GeneratedInjector {
  void injectStudyFragment(StudyFragment studyFragment);
}
