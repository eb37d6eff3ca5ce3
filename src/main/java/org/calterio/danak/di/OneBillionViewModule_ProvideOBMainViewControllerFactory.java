/*
 * Builds an OBMainViewController for Dagger from four dependencies: a Context, an OBGLView, an
 * OBRenderer and a ReentrantLock. It takes each one from its own provider and passes them to
 * OneBillionViewModule.INSTANCE.provideOBMainViewController. The metadata marks the binding as
 * fragment-scoped and the Context as the activity context. This class keeps no instance, so each
 * get() asks every provider again and calls the module again.
 */
package org.calterio.danak.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.concurrent.locks.ReentrantLock;

import javax.inject.Provider;

import org.meltelio.controller.OBMainViewController;
import org.meltelio.opengl.OBGLView;
import org.meltelio.opengl.OBRenderer;

@ScopeMetadata("dagger.hilt.android.scopes.FragmentScoped")
@QualifierMetadata("dagger.hilt.android.qualifiers.ActivityContext")
@DaggerGenerated
public final class OneBillionViewModule_ProvideOBMainViewControllerFactory implements Factory<OBMainViewController> {
  private final Provider<Context> contextProvider;

  private final Provider<OBGLView> glSurfaceViewProvider;

  private final Provider<OBRenderer> rendererProvider;

  private final Provider<ReentrantLock> suspendLockProvider;

  public OneBillionViewModule_ProvideOBMainViewControllerFactory(Provider<Context> contextProvider,
      Provider<OBGLView> glSurfaceViewProvider, Provider<OBRenderer> rendererProvider,
      Provider<ReentrantLock> suspendLockProvider) {
    this.contextProvider = contextProvider;
    this.glSurfaceViewProvider = glSurfaceViewProvider;
    this.rendererProvider = rendererProvider;
    this.suspendLockProvider = suspendLockProvider;
  }

  @Override
  public OBMainViewController get() {
    // Java evaluates the arguments left to right, so the providers are asked in the order context,
    // view, renderer, lock.
    return provideOBMainViewController(contextProvider.get(), glSurfaceViewProvider.get(), rendererProvider.get(), suspendLockProvider.get());
  }

  public static OneBillionViewModule_ProvideOBMainViewControllerFactory create(
      Provider<Context> contextProvider, Provider<OBGLView> glSurfaceViewProvider,
      Provider<OBRenderer> rendererProvider, Provider<ReentrantLock> suspendLockProvider) {
    return new OneBillionViewModule_ProvideOBMainViewControllerFactory(contextProvider, glSurfaceViewProvider, rendererProvider, suspendLockProvider);
  }

  /**
   * Lets callers that already hold the four dependencies skip the providers.
   * checkNotNullFromProvides throws a NullPointerException if the module returns null, so no null
   * controller is ever handed on.
   */
  public static OBMainViewController provideOBMainViewController(Context context, OBGLView glSurfaceView,
      OBRenderer renderer, ReentrantLock suspendLock) {
    return Preconditions.checkNotNullFromProvides(OneBillionViewModule.INSTANCE.provideOBMainViewController(context, glSurfaceView, renderer, suspendLock));
  }
}
