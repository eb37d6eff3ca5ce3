/*
 * Fills three fields of a NightFragment from providers stored at construction: a ReentrantLock, an
 * OBGLView and an OBMainViewController. injectMembers pulls one value from each provider and hands
 * it to the matching static setter. Each setter assigns the fragment's field directly, so those
 * fields must stay accessible from this package. The setters can also be called on their own to
 * set a single field.
 */
package org.calterio.danak.feature.night.presentation;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NightFragment_MembersInjector implements MembersInjector<NightFragment> {
  private final Provider<ReentrantLock> suspendLockProvider;

  private final Provider<OBGLView> glSurfaceViewProvider;

  private final Provider<OBMainViewController> mainViewControllerProvider;

  public NightFragment_MembersInjector(
      Provider<ReentrantLock> suspendLockProvider, Provider<OBGLView> glSurfaceViewProvider,
      Provider<OBMainViewController> mainViewControllerProvider) {
    this.suspendLockProvider = suspendLockProvider;
    this.glSurfaceViewProvider = glSurfaceViewProvider;
    this.mainViewControllerProvider = mainViewControllerProvider;
  }

  public static MembersInjector<NightFragment> create(
      Provider<ReentrantLock> suspendLockProvider, Provider<OBGLView> glSurfaceViewProvider,
      Provider<OBMainViewController> mainViewControllerProvider) {
    return new NightFragment_MembersInjector(suspendLockProvider, glSurfaceViewProvider, mainViewControllerProvider);
  }

  // Fields are set in a fixed order: suspendLock, then glSurfaceView, then mainViewController.
  // Each provider is called once per invocation, so injecting the same fragment twice replaces all
  // three fields with the values the providers return the second time.
  @Override
  public void injectMembers(NightFragment instance) {
    injectSuspendLock(instance, suspendLockProvider.get());
    injectGlSurfaceView(instance, glSurfaceViewProvider.get());
    injectMainViewController(instance, mainViewControllerProvider.get());
  }

  // Nothing is checked: a null view is stored as given, and a null instance throws
  // NullPointerException at the assignment.
  @InjectedFieldSignature("org.calterio.danak.feature.night.presentation.NightFragment.glSurfaceView")
  public static void injectGlSurfaceView(NightFragment instance, OBGLView glSurfaceView) {
    instance.glSurfaceView = glSurfaceView;
  }

  @InjectedFieldSignature("org.calterio.danak.feature.night.presentation.NightFragment.mainViewController")
  public static void injectMainViewController(NightFragment instance,
      OBMainViewController mainViewController) {
    instance.mainViewController = mainViewController;
  }

  // The lock is stored as supplied, so the fragment shares it with any other holder of the same
  // ReentrantLock the provider returns.
  @InjectedFieldSignature("org.calterio.danak.feature.night.presentation.NightFragment.suspendLock")
  public static void injectSuspendLock(NightFragment instance, ReentrantLock suspendLock) {
    instance.suspendLock = suspendLock;
  }
}
