/*
 * Supplies an OBGLView built from a Context and an OBRenderer, with FragmentScoped scope metadata
 * and ActivityContext qualifier metadata; get() resolves both providers and passes them to
 * OneBillionViewModule.provideOBGLView.
 */
package org.calterio.danak.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.meltelio.opengl.OBGLView;
import org.meltelio.opengl.OBRenderer;

@ScopeMetadata("dagger.hilt.android.scopes.FragmentScoped")
@QualifierMetadata("dagger.hilt.android.qualifiers.ActivityContext")
@DaggerGenerated
public final class OneBillionViewModule_ProvideOBGLViewFactory implements Factory<OBGLView> {
  /**
   * Resolved on each get() together with rendererProvider; neither value is cached here.
   */
  private final Provider<Context> contextProvider;

  private final Provider<OBRenderer> rendererProvider;

  public OneBillionViewModule_ProvideOBGLViewFactory(Provider<Context> contextProvider,
      Provider<OBRenderer> rendererProvider) {
    this.contextProvider = contextProvider;
    this.rendererProvider = rendererProvider;
  }

  @Override
  public OBGLView get() {
    // The context is resolved before the renderer, since Java evaluates arguments left to right.
    return provideOBGLView(contextProvider.get(), rendererProvider.get());
  }

  public static OneBillionViewModule_ProvideOBGLViewFactory create(
      Provider<Context> contextProvider, Provider<OBRenderer> rendererProvider) {
    // A new factory is created per call, holding both providers.
    return new OneBillionViewModule_ProvideOBGLViewFactory(contextProvider, rendererProvider);
  }

  public static OBGLView provideOBGLView(Context context, OBRenderer renderer) {
    // A null view from the module causes a NullPointerException from checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(OneBillionViewModule.INSTANCE.provideOBGLView(context, renderer));
  }
}
