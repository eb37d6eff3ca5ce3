/*
 * Supplies OC_DiagnosticsManager instances through
 * OneBillionViewModule.INSTANCE.provideOCDiagnosticsManager, with a null check on the result. The
 * fragment scope appears only as metadata. Nothing here caches the manager, so each get() reaches
 * the module again.
 */
package org.calterio.danak.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.meltelio.onecourse.unit.oc_diagnostics.OC_DiagnosticsManager;

@ScopeMetadata("dagger.hilt.android.scopes.FragmentScoped")
@QualifierMetadata
@DaggerGenerated
public final class OneBillionViewModule_ProvideOCDiagnosticsManagerFactory implements Factory<OC_DiagnosticsManager> {
  @Override
  public OC_DiagnosticsManager get() {
    return provideOCDiagnosticsManager();
  }

  public static OneBillionViewModule_ProvideOCDiagnosticsManagerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OC_DiagnosticsManager provideOCDiagnosticsManager() {
    return Preconditions.checkNotNullFromProvides(OneBillionViewModule.INSTANCE.provideOCDiagnosticsManager());
  }

  /**
   * One shared stateless factory is enough. Holding it in a nested class delays its creation until
   * create() first runs, and the JVM's class initialisation makes it thread-safe.
   */
  private static final class InstanceHolder {
    private static final OneBillionViewModule_ProvideOCDiagnosticsManagerFactory INSTANCE = new OneBillionViewModule_ProvideOCDiagnosticsManagerFactory();
  }
}
