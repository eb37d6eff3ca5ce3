/*
 * Fills a StudyFragment's three injected fields: a ReentrantLock, an OBGLView and an
 * OBMainViewController. The values come from providers held since construction. injectMembers
 * reads each provider once per call and passes the value to a static setter, in the order lock,
 * view, controller. Each setter can also be called alone to set one field.
 */
package org.calterio.danak.feature.study.presentation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import java.util.concurrent.locks.ReentrantLock;

import javax.inject.Provider;

import org.meltelio.controller.OBMainViewController;
import org.meltelio.opengl.OBGLView;

@DaggerGenerated
@QualifierMetadata
public final class StudyFragment_MembersInjector implements MembersInjector<StudyFragment> {
  private final Provider<ReentrantLock> suspendLockProvider;

  private final Provider<OBGLView> glSurfaceViewProvider;

  private final Provider<OBMainViewController> mainViewControllerProvider;

  public StudyFragment_MembersInjector(Provider<ReentrantLock> suspendLockProvider,
      Provider<OBGLView> glSurfaceViewProvider,
      Provider<OBMainViewController> mainViewControllerProvider) {
    this.suspendLockProvider = suspendLockProvider;
    this.glSurfaceViewProvider = glSurfaceViewProvider;
    this.mainViewControllerProvider = mainViewControllerProvider;
  }

  public static MembersInjector<StudyFragment> create(
      Provider<ReentrantLock> suspendLockProvider, Provider<OBGLView> glSurfaceViewProvider,
      Provider<OBMainViewController> mainViewControllerProvider) {
    return new StudyFragment_MembersInjector(suspendLockProvider, glSurfaceViewProvider, mainViewControllerProvider);
  }

  @Override
  public void injectMembers(StudyFragment instance) {
    // Each provider is read again on every injection, so fragments share the same lock or view
    // only if those bindings return a shared instance.
    injectSuspendLock(instance, suspendLockProvider.get());
    injectGlSurfaceView(instance, glSurfaceViewProvider.get());
    injectMainViewController(instance, mainViewControllerProvider.get());
  }

  /**
   * The annotation records the fully qualified name of the field this method writes.
   */
  @InjectedFieldSignature("org.calterio.danak.feature.study.presentation.StudyFragment.glSurfaceView")
  public static void injectGlSurfaceView(StudyFragment instance, OBGLView glSurfaceView) {
    // This assigns the field directly, which compiles only because this class is in the fragment's
    // package and the field is not private.
    instance.glSurfaceView = glSurfaceView;
  }

  @InjectedFieldSignature("org.calterio.danak.feature.study.presentation.StudyFragment.mainViewController")
  public static void injectMainViewController(StudyFragment instance,
      OBMainViewController mainViewController) {
    instance.mainViewController = mainViewController;
  }

  @InjectedFieldSignature("org.calterio.danak.feature.study.presentation.StudyFragment.suspendLock")
  public static void injectSuspendLock(StudyFragment instance, ReentrantLock suspendLock) {
    instance.suspendLock = suspendLock;
  }
}
