/*
 * Declares the entry point that Hilt's fragment-level component implements to supply the injected
 * fields of a UserManagementFragment when it is attached.
 */
package org.calterio.danak.feature.user_management.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = UserManagementFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface UserManagementFragment_GeneratedInjector {
  void injectUserManagementFragment(UserManagementFragment userManagementFragment);
}
