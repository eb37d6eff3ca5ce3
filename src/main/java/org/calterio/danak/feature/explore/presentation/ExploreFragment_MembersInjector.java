/*
 * Fills the injected fields of an ExploreFragment: a ReentrantLock, an OBGLView and an
 * OBMainViewController. The constructor keeps one Provider per field. injectMembers resolves every
 * provider once per call and routes each value through a static setter that assigns the field
 * directly. Because the setters are public and static, other code can set one field alone without
 * this injector.
 */
package org.calterio.danak.feature.explore.presentation;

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
public final class ExploreFragment_MembersInjector implements MembersInjector<ExploreFragment> {
  private final Provider<ReentrantLock> suspendLockProvider;

  private final Provider<OBGLView> glSurfaceViewProvider;

  private final Provider<OBMainViewController> mainViewControllerProvider;

  public ExploreFragment_MembersInjector(Provider<ReentrantLock> suspendLockProvider,
      Provider<OBGLView> glSurfaceViewProvider,
      Provider<OBMainViewController> mainViewControllerProvider) {
    this.suspendLockProvider = suspendLockProvider;
    this.glSurfaceViewProvider = glSurfaceViewProvider;
    this.mainViewControllerProvider = mainViewControllerProvider;
  }

  public static MembersInjector<ExploreFragment> create(
      Provider<ReentrantLock> suspendLockProvider, Provider<OBGLView> glSurfaceViewProvider,
      Provider<OBMainViewController> mainViewControllerProvider) {
    return new ExploreFragment_MembersInjector(suspendLockProvider, glSurfaceViewProvider, mainViewControllerProvider);
  }

  /**
   * Order is fixed: lock, then view, then controller. Each call fetches fresh values from the
   * providers, so sharing of these objects between fragments is decided entirely by the providers.
   */
  @Override
  public void injectMembers(ExploreFragment instance) {
    injectSuspendLock(instance, suspendLockProvider.get());
    injectGlSurfaceView(instance, glSurfaceViewProvider.get());
    injectMainViewController(instance, mainViewControllerProvider.get());
  }

  /**
   * Assigns the field with no check; a null argument leaves it null.
   */
  @InjectedFieldSignature("org.calterio.danak.feature.explore.presentation.ExploreFragment.glSurfaceView")
  public static void injectGlSurfaceView(ExploreFragment instance, OBGLView glSurfaceView) {
    instance.glSurfaceView = glSurfaceView;
  }

  @InjectedFieldSignature("org.calterio.danak.feature.explore.presentation.ExploreFragment.mainViewController")
  public static void injectMainViewController(ExploreFragment instance,
      OBMainViewController mainViewController) {
    instance.mainViewController = mainViewController;
  }

  @InjectedFieldSignature("org.calterio.danak.feature.explore.presentation.ExploreFragment.suspendLock")
  public static void injectSuspendLock(ExploreFragment instance, ReentrantLock suspendLock) {
    instance.suspendLock = suspendLock;
  }
}
