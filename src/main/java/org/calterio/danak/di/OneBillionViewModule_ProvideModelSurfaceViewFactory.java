/*
 * Dagger factory for the fragment-scoped SurfaceView that the renderer draws on. Each get() asks
 * the provider for a Context, which the qualifier metadata marks as the activity context. It then
 * passes that Context to OneBillionViewModule's provideModelSurfaceView.
 */
package org.calterio.danak.di;

import android.content.Context;
import android.view.SurfaceView;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("dagger.hilt.android.scopes.FragmentScoped")
@QualifierMetadata("dagger.hilt.android.qualifiers.ActivityContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OneBillionViewModule_ProvideModelSurfaceViewFactory implements Factory<SurfaceView> {
  // Supplies the activity-qualified Context; it is read on each get().
  private final Provider<Context> contextProvider;

  public OneBillionViewModule_ProvideModelSurfaceViewFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SurfaceView get() {
    return provideModelSurfaceView(contextProvider.get());
  }

  public static OneBillionViewModule_ProvideModelSurfaceViewFactory create(
      Provider<Context> contextProvider) {
    return new OneBillionViewModule_ProvideModelSurfaceViewFactory(contextProvider);
  }

  public static SurfaceView provideModelSurfaceView(Context context) {
    // A null SurfaceView from the module fails here rather than later inside the renderer.
    return Preconditions.checkNotNullFromProvides(OneBillionViewModule.INSTANCE.provideModelSurfaceView(context));
  }
}
