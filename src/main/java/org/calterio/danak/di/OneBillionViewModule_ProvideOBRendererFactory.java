/*
 * Supplies OBRenderer instances by calling OneBillionViewModule.INSTANCE.provideOBRenderer, which
 * needs no dependencies. A null result is rejected with a NullPointerException.
 */
package org.calterio.danak.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.meltelio.opengl.OBRenderer;

@ScopeMetadata("dagger.hilt.android.scopes.FragmentScoped")
@QualifierMetadata
@DaggerGenerated
public final class OneBillionViewModule_ProvideOBRendererFactory implements Factory<OBRenderer> {
  @Override
  public OBRenderer get() {
    return provideOBRenderer();
  }

  public static OneBillionViewModule_ProvideOBRendererFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OBRenderer provideOBRenderer() {
    return Preconditions.checkNotNullFromProvides(OneBillionViewModule.INSTANCE.provideOBRenderer());
  }

  /**
   * The factory holds no state, so create() can share one instance. The JVM builds it once, on
   * first access to this holder class, with no explicit locking.
   */
  private static final class InstanceHolder {
    private static final OneBillionViewModule_ProvideOBRendererFactory INSTANCE = new OneBillionViewModule_ProvideOBRendererFactory();
  }
}
