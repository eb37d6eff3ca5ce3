/*
 * Fills the three injected fields of a BatteryFragment: a ReentrantLock, an OBGLView and an
 * OBMainViewController. The constructor stores one Provider per field. Each injectMembers call
 * asks every provider for one value and passes it to a static setter that writes the matching
 * field directly. The static setters are public, so other code can also set a single field without
 * building this injector.
 */
package org.calterio.danak.feature.battery.presentation;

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
public final class BatteryFragment_MembersInjector implements MembersInjector<BatteryFragment> {
  private final Provider<ReentrantLock> suspendLockProvider;

  private final Provider<OBGLView> glSurfaceViewProvider;

  private final Provider<OBMainViewController> mainViewControllerProvider;

  public BatteryFragment_MembersInjector(Provider<ReentrantLock> suspendLockProvider,
      Provider<OBGLView> glSurfaceViewProvider,
      Provider<OBMainViewController> mainViewControllerProvider) {
    this.suspendLockProvider = suspendLockProvider;
    this.glSurfaceViewProvider = glSurfaceViewProvider;
    this.mainViewControllerProvider = mainViewControllerProvider;
  }

  public static MembersInjector<BatteryFragment> create(
      Provider<ReentrantLock> suspendLockProvider, Provider<OBGLView> glSurfaceViewProvider,
      Provider<OBMainViewController> mainViewControllerProvider) {
    return new BatteryFragment_MembersInjector(suspendLockProvider, glSurfaceViewProvider, mainViewControllerProvider);
  }

  /**
   * The fields are set in a fixed order: lock, then view, then controller. Every provider's get()
   * runs once per call here, so whether two fragments share a lock, view or controller depends
   * only on what each provider returns.
   */
  @Override
  public void injectMembers(BatteryFragment instance) {
    injectSuspendLock(instance, suspendLockProvider.get());
    injectGlSurfaceView(instance, glSurfaceViewProvider.get());
    injectMainViewController(instance, mainViewControllerProvider.get());
  }

  /**
   * Assigns the argument with no check, so passing null leaves the fragment's field null.
   */
  @InjectedFieldSignature("org.calterio.danak.feature.battery.presentation.BatteryFragment.glSurfaceView")
  public static void injectGlSurfaceView(BatteryFragment instance, OBGLView glSurfaceView) {
    instance.glSurfaceView = glSurfaceView;
  }

  @InjectedFieldSignature("org.calterio.danak.feature.battery.presentation.BatteryFragment.mainViewController")
  public static void injectMainViewController(BatteryFragment instance,
      OBMainViewController mainViewController) {
    instance.mainViewController = mainViewController;
  }

  @InjectedFieldSignature("org.calterio.danak.feature.battery.presentation.BatteryFragment.suspendLock")
  public static void injectSuspendLock(BatteryFragment instance, ReentrantLock suspendLock) {
    instance.suspendLock = suspendLock;
  }
}
