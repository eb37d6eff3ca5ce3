/*
 * Declares the entry point through which Hilt's fragment component fills the injected fields of a
 * LibraryFragment; the component implements injectLibraryFragment.
 */
package org.calterio.danak.feature.library.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LibraryFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface LibraryFragment_GeneratedInjector {
  void injectLibraryFragment(LibraryFragment libraryFragment);
}
