/*
 * Fills three injected fields of a LibraryFragment: a ReentrantLock, an OBGLView and an
 * OBMainViewController. injectMembers pulls one value from each stored Provider and hands it to a
 * static setter that assigns the fragment's field directly. Those fields must therefore be visible
 * from this package. The static setters can also be called on their own with ready values,
 * skipping the providers.
 */
package org.calterio.danak.feature.library.presentation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import java.util.concurrent.locks.ReentrantLock;

import javax.inject.Provider;

import org.meltelio.controller.OBMainViewController;
import org.meltelio.opengl.OBGLView;

@QualifierMetadata
@DaggerGenerated
public final class LibraryFragment_MembersInjector implements MembersInjector<LibraryFragment> {
  private final Provider<ReentrantLock> suspendLockProvider;

  private final Provider<OBGLView> glSurfaceViewProvider;

  private final Provider<OBMainViewController> mainViewControllerProvider;

  public LibraryFragment_MembersInjector(Provider<ReentrantLock> suspendLockProvider,
      Provider<OBGLView> glSurfaceViewProvider,
      Provider<OBMainViewController> mainViewControllerProvider) {
    this.suspendLockProvider = suspendLockProvider;
    this.glSurfaceViewProvider = glSurfaceViewProvider;
    this.mainViewControllerProvider = mainViewControllerProvider;
  }

  public static MembersInjector<LibraryFragment> create(
      Provider<ReentrantLock> suspendLockProvider, Provider<OBGLView> glSurfaceViewProvider,
      Provider<OBMainViewController> mainViewControllerProvider) {
    return new LibraryFragment_MembersInjector(suspendLockProvider, glSurfaceViewProvider, mainViewControllerProvider);
  }

  @Override
  public void injectMembers(LibraryFragment instance) {
    // Fields are set in a fixed order: lock first, then view, then controller. A Provider that
    // throws leaves the later fields unset. Each call to injectMembers asks the providers again
    // rather than reusing earlier values.
    injectSuspendLock(instance, suspendLockProvider.get());
    injectGlSurfaceView(instance, glSurfaceViewProvider.get());
    injectMainViewController(instance, mainViewControllerProvider.get());
  }

  /**
   * The annotation names the exact field this setter writes, so renaming or moving
   * LibraryFragment.suspendLock requires updating this string to match.
   */
  @InjectedFieldSignature("org.calterio.danak.feature.library.presentation.LibraryFragment.suspendLock")
  public static void injectSuspendLock(LibraryFragment instance, ReentrantLock suspendLock) {
    instance.suspendLock = suspendLock;
  }

  @InjectedFieldSignature("org.calterio.danak.feature.library.presentation.LibraryFragment.glSurfaceView")
  public static void injectGlSurfaceView(LibraryFragment instance, OBGLView glSurfaceView) {
    instance.glSurfaceView = glSurfaceView;
  }

  @InjectedFieldSignature("org.calterio.danak.feature.library.presentation.LibraryFragment.mainViewController")
  public static void injectMainViewController(LibraryFragment instance,
      OBMainViewController mainViewController) {
    instance.mainViewController = mainViewController;
  }
}
