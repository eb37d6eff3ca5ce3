/*
 * Fills the four injected fields of a UnitFragment. The constructor keeps one provider per field,
 * and injectMembers asks each provider for a value and hands it to the matching static setter,
 * which writes straight into the fragment's field. The setters are public and static so other code
 * can set one field alone, and each carries the full name of the field it writes.
 */
package org.calterio.danak.feature.unit.presentation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import java.util.concurrent.locks.ReentrantLock;

import javax.inject.Provider;

import org.meltelio.controller.OBMainViewController;
import org.meltelio.onecourse.unit.oc_diagnostics.OC_DiagnosticsManager;
import org.meltelio.opengl.OBGLView;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UnitFragment_MembersInjector implements MembersInjector<UnitFragment> {
  // Source of the ReentrantLock stored as the fragment's suspendLock; this class only passes the
  // lock along and never acquires it.
  private final Provider<ReentrantLock> suspendLockProvider;

  private final Provider<OBGLView> glSurfaceViewProvider;

  private final Provider<OBMainViewController> mainViewControllerProvider;

  private final Provider<OC_DiagnosticsManager> diagnosticsManagerProvider;

  public UnitFragment_MembersInjector(Provider<ReentrantLock> suspendLockProvider,
      Provider<OBGLView> glSurfaceViewProvider,
      Provider<OBMainViewController> mainViewControllerProvider,
      Provider<OC_DiagnosticsManager> diagnosticsManagerProvider) {
    this.suspendLockProvider = suspendLockProvider;
    this.glSurfaceViewProvider = glSurfaceViewProvider;
    this.mainViewControllerProvider = mainViewControllerProvider;
    this.diagnosticsManagerProvider = diagnosticsManagerProvider;
  }

  public static MembersInjector<UnitFragment> create(
      Provider<ReentrantLock> suspendLockProvider, Provider<OBGLView> glSurfaceViewProvider,
      Provider<OBMainViewController> mainViewControllerProvider,
      Provider<OC_DiagnosticsManager> diagnosticsManagerProvider) {
    return new UnitFragment_MembersInjector(suspendLockProvider, glSurfaceViewProvider, mainViewControllerProvider, diagnosticsManagerProvider);
  }

  @Override
  public void injectMembers(UnitFragment instance) {
    // The four assignments don't read one another, so this order only fixes the order in which the
    // providers are asked. If a provider throws, the fields before it stay assigned and the ones
    // after it are left unset.
    injectSuspendLock(instance, suspendLockProvider.get());
    injectGlSurfaceView(instance, glSurfaceViewProvider.get());
    injectMainViewController(instance, mainViewControllerProvider.get());
    injectDiagnosticsManager(instance, diagnosticsManagerProvider.get());
  }

  @InjectedFieldSignature("org.calterio.danak.feature.unit.presentation.UnitFragment.suspendLock")
  public static void injectSuspendLock(UnitFragment instance, ReentrantLock suspendLock) {
    // A direct field write, so suspendLock must be visible from this package; a null argument is
    // stored as is, with no check.
    instance.suspendLock = suspendLock;
  }

  @InjectedFieldSignature("org.calterio.danak.feature.unit.presentation.UnitFragment.glSurfaceView")
  public static void injectGlSurfaceView(UnitFragment instance, OBGLView glSurfaceView) {
    instance.glSurfaceView = glSurfaceView;
  }

  @InjectedFieldSignature("org.calterio.danak.feature.unit.presentation.UnitFragment.mainViewController")
  public static void injectMainViewController(UnitFragment instance,
      OBMainViewController mainViewController) {
    instance.mainViewController = mainViewController;
  }

  @InjectedFieldSignature("org.calterio.danak.feature.unit.presentation.UnitFragment.diagnosticsManager")
  public static void injectDiagnosticsManager(UnitFragment instance,
      OC_DiagnosticsManager diagnosticsManager) {
    instance.diagnosticsManager = diagnosticsManager;
  }
}
