/*
 * Declares the Hilt entry point, installed in the service component, that sets the injected
 * members of a ReportProgressService. Hilt_ReportProgressService casts its component to this type
 * inside inject.
 */
package org.calterio.danak.feature.settings.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

// Injector for ReportProgressService
@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
@OriginatingElement(
    topLevelClass = ReportProgressService.class
)
public interface ReportProgressService_GeneratedInjector {
  void injectReportProgressService(ReportProgressService reportProgressService);
}
