/*
 * Base class for ReportProgressService that injects its fields through Hilt. onCreate calls
 * inject, which lazily obtains the service component through componentManager and passes this
 * service to the ReportProgressService_GeneratedInjector entry point.
 */
package org.calterio.danak.feature.settings.presentation;

import android.app.Service;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ReportProgressService extends Service implements GeneratedComponentManagerHolder {
  /**
   * The field is volatile so that the double-checked creation in componentManager publishes a
   * fully built manager to other threads.
   */
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @Override
  public final ServiceComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  Hilt_ReportProgressService() {
  }

  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected void inject() {
    // The injected flag turns later calls to inject into no-ops, so members are not assigned
    // twice.
    if (!injected) {
      injected = true;
      ((ReportProgressService_GeneratedInjector) generatedComponent()).injectReportProgressService(UnsafeCasts.unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injection runs before Service.onCreate, so a subclass that calls super.onCreate first
    // already sees its fields set.
    inject();
    super.onCreate();
  }
}
