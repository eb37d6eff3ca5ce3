/*
 * Declares the entry point that Hilt's fragment component implements so that a RecoverUserFragment
 * can have its injected fields filled.
 */
package org.calterio.danak.feature.user_management.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RecoverUserFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface RecoverUserFragment_GeneratedInjector {
  void injectRecoverUserFragment(RecoverUserFragment recoverUserFragment);
}
