/*
 * Declares the entry point that the fragment-scoped Hilt component implements to inject the fields
 * of an EditUserFragment.
 */
package org.calterio.danak.feature.user_management.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = EditUserFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface EditUserFragment_GeneratedInjector {
  void injectEditUserFragment(EditUserFragment editUserFragment);
}
