package org.calterio.danak;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for DanakApplication; it owns the singleton component and injects the application in
 * onCreate before the subclass's own start-up code runs.
 */
public abstract class Hilt_DanakApplication extends Application implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  /**
   * The component is built on the first generatedComponent() call, from this application as its
   * context.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerDanakApplication_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_DanakApplication.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injection runs before super.onCreate, so workerFactory is set when the subclass's onCreate
    // continues.
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    // The flag keeps the application to a single injection, even if this is called again.
    if (!injected) {
      injected = true;
      ((DanakApplication_GeneratedInjector) generatedComponent()).injectDanakApplication(UnsafeCasts.<DanakApplication>unsafeCast(this));
    }
  }
}
