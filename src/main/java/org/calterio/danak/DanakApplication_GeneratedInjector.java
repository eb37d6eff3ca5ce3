/*
 * Declares the injection method for DanakApplication's own fields; SingletonC implements it, so
 * the application-wide component is the one that injects the application.
 */
package org.calterio.danak;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DanakApplication.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface DanakApplication_GeneratedInjector {
  /**
   * Hilt_DanakApplication calls this from onCreate to fill DanakApplication's injected fields.
   */
  void injectDanakApplication(DanakApplication danakApplication);
}
