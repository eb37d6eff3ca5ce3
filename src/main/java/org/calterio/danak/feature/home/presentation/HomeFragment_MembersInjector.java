/*
 * Fills the three injected fields of a HomeFragment: a ReentrantLock, an OBGLView and an
 * OBMainViewController. The providers are stored at construction and queried on every
 * injectMembers call. The static per-field setters let other injection code assign a single field
 * directly. Whether the same lock or view comes back on each call depends on how each provider is
 * bound, not on this class.
 */
package org.calterio.danak.feature.home.presentation;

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
public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  /**
   * No value is cached here; the provider is asked again each time a fragment is injected.
   */
  private final Provider<ReentrantLock> suspendLockProvider;

  private final Provider<OBGLView> glSurfaceViewProvider;

  private final Provider<OBMainViewController> mainViewControllerProvider;

  public HomeFragment_MembersInjector(Provider<ReentrantLock> suspendLockProvider,
      Provider<OBGLView> glSurfaceViewProvider,
      Provider<OBMainViewController> mainViewControllerProvider) {
    this.suspendLockProvider = suspendLockProvider;
    this.glSurfaceViewProvider = glSurfaceViewProvider;
    this.mainViewControllerProvider = mainViewControllerProvider;
  }

  public static MembersInjector<HomeFragment> create(Provider<ReentrantLock> suspendLockProvider,
      Provider<OBGLView> glSurfaceViewProvider,
      Provider<OBMainViewController> mainViewControllerProvider) {
    return new HomeFragment_MembersInjector(suspendLockProvider, glSurfaceViewProvider, mainViewControllerProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // Fields are written in a fixed order: lock, then view, then controller. This order matters
    // only if a provider's get has side effects.
    injectSuspendLock(instance, suspendLockProvider.get());
    injectGlSurfaceView(instance, glSurfaceViewProvider.get());
    injectMainViewController(instance, mainViewControllerProvider.get());
  }

  @InjectedFieldSignature("org.calterio.danak.feature.home.presentation.HomeFragment.suspendLock")
  public static void injectSuspendLock(HomeFragment instance, ReentrantLock suspendLock) {
    // The assignment reaches the field directly from another class in the same package, so
    // HomeFragment's injected fields must not be private.
    instance.suspendLock = suspendLock;
  }

  @InjectedFieldSignature("org.calterio.danak.feature.home.presentation.HomeFragment.glSurfaceView")
  public static void injectGlSurfaceView(HomeFragment instance, OBGLView glSurfaceView) {
    instance.glSurfaceView = glSurfaceView;
  }

  @InjectedFieldSignature("org.calterio.danak.feature.home.presentation.HomeFragment.mainViewController")
  public static void injectMainViewController(HomeFragment instance,
      OBMainViewController mainViewController) {
    instance.mainViewController = mainViewController;
  }
}
