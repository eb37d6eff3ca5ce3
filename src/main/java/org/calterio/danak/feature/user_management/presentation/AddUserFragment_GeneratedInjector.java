/*
 * Declares the entry point that the fragment-scoped Hilt component implements so that it can fill
 * the injected fields of an AddUserFragment.
 */
package org.calterio.danak.feature.user_management.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AddUserFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AddUserFragment_GeneratedInjector {
  void injectAddUserFragment(AddUserFragment addUserFragment);
}
