/*
 * Fills three injected fields of PlayZoneFragment from the providers given at construction. On
 * each call, injectMembers asks every provider for one value and hands it to the matching static
 * setter. Each setter writes straight to the fragment's field, so those fields cannot be private.
 * The static setters can also be called alone to set a single field without touching the other
 * two.
 */
package org.calterio.danak.feature.play_zone.presentation;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PlayZoneFragment_MembersInjector implements MembersInjector<PlayZoneFragment> {
  // Each provider is queried on every injectMembers call. Whether it returns a shared or a fresh
  // object depends on how the type is bound, not on this class.
  private final Provider<ReentrantLock> suspendLockProvider;

  private final Provider<OBGLView> glSurfaceViewProvider;

  private final Provider<OBMainViewController> mainViewControllerProvider;

  public PlayZoneFragment_MembersInjector(Provider<ReentrantLock> suspendLockProvider,
      Provider<OBGLView> glSurfaceViewProvider,
      Provider<OBMainViewController> mainViewControllerProvider) {
    this.suspendLockProvider = suspendLockProvider;
    this.glSurfaceViewProvider = glSurfaceViewProvider;
    this.mainViewControllerProvider = mainViewControllerProvider;
  }

  // Static factory equivalent to the constructor, taking the same three providers in the same
  // order.
  public static MembersInjector<PlayZoneFragment> create(
      Provider<ReentrantLock> suspendLockProvider, Provider<OBGLView> glSurfaceViewProvider,
      Provider<OBMainViewController> mainViewControllerProvider) {
    return new PlayZoneFragment_MembersInjector(suspendLockProvider, glSurfaceViewProvider, mainViewControllerProvider);
  }

  @Override
  public void injectMembers(PlayZoneFragment instance) {
    // Fields are set in this order. If a later get() throws, the fields already assigned keep
    // their new values and the remaining ones are left as they were.
    injectSuspendLock(instance, suspendLockProvider.get());
    injectGlSurfaceView(instance, glSurfaceViewProvider.get());
    injectMainViewController(instance, mainViewControllerProvider.get());
  }

  @InjectedFieldSignature("org.calterio.danak.feature.play_zone.presentation.PlayZoneFragment.suspendLock")
  public static void injectSuspendLock(PlayZoneFragment instance, ReentrantLock suspendLock) {
    instance.suspendLock = suspendLock;
  }

  @InjectedFieldSignature("org.calterio.danak.feature.play_zone.presentation.PlayZoneFragment.glSurfaceView")
  public static void injectGlSurfaceView(PlayZoneFragment instance, OBGLView glSurfaceView) {
    instance.glSurfaceView = glSurfaceView;
  }

  @InjectedFieldSignature("org.calterio.danak.feature.play_zone.presentation.PlayZoneFragment.mainViewController")
  public static void injectMainViewController(PlayZoneFragment instance,
      OBMainViewController mainViewController) {
    instance.mainViewController = mainViewController;
  }
}
