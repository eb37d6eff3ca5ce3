/*
 * Dagger factory for the fragment-scoped ModelRenderer: each get() pulls a SurfaceView from the
 * injected provider and hands it to OneBillionViewModule's provideModelRenderer. The static
 * helpers let generated components build the factory or the renderer directly.
 */
package org.calterio.danak.di;

import android.view.SurfaceView;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.meltelio.ModelRenderer;

@ScopeMetadata("dagger.hilt.android.scopes.FragmentScoped")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OneBillionViewModule_ProvideModelRendererFactory implements Factory<ModelRenderer> {
  // The renderer's one dependency; it is read on each get() rather than once in the constructor.
  private final Provider<SurfaceView> surfaceViewProvider;

  public OneBillionViewModule_ProvideModelRendererFactory(
      Provider<SurfaceView> surfaceViewProvider) {
    this.surfaceViewProvider = surfaceViewProvider;
  }

  @Override
  public ModelRenderer get() {
    return provideModelRenderer(surfaceViewProvider.get());
  }

  public static OneBillionViewModule_ProvideModelRendererFactory create(
      Provider<SurfaceView> surfaceViewProvider) {
    return new OneBillionViewModule_ProvideModelRendererFactory(surfaceViewProvider);
  }

  public static ModelRenderer provideModelRenderer(SurfaceView surfaceView) {
    // checkNotNullFromProvides throws if the module method returns null, so callers never receive
    // a null renderer.
    return Preconditions.checkNotNullFromProvides(OneBillionViewModule.INSTANCE.provideModelRenderer(surfaceView));
  }
}
