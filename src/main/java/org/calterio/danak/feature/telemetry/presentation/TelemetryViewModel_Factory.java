/*
 * Assembles TelemetryViewModel for Dagger from a SavedStateHandle and five use cases: setting
 * environment values, reporting a screen opening, a back-button click and a finished unit, and
 * getting a device identifier. The constructor captures the six providers in final fields, and
 * they are resolved only in get(). get() feeds them to newInstance() in the same order as the view
 * model constructor's parameters. Every get() produces a new view model. create() builds the
 * factory, and newInstance() builds the view model from values that are already resolved.
 */
package org.calterio.danak.feature.telemetry.presentation;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.calterio.danak.feature.telemetry.domain.usecase.GetDeviceIdentifier;
import org.calterio.danak.feature.telemetry.domain.usecase.ReportBackButtonClickedEvent;
import org.calterio.danak.feature.telemetry.domain.usecase.ReportScreenOpenedEvent;
import org.calterio.danak.feature.telemetry.domain.usecase.ReportUnitFinishedEvent;
import org.calterio.danak.feature.telemetry.domain.usecase.SetEnvironmentValues;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class TelemetryViewModel_Factory implements Factory<TelemetryViewModel> {
  // The state handle arrives through a provider like the other dependencies, so this factory does
  // not decide which saved state the view model receives.
  private final Provider<SavedStateHandle> stateHandleProvider;

  private final Provider<SetEnvironmentValues> setEnvironmentValuesProvider;

  private final Provider<ReportScreenOpenedEvent> reportScreenOpenedEventProvider;

  private final Provider<ReportBackButtonClickedEvent> reportBackButtonClickedEventProvider;

  private final Provider<ReportUnitFinishedEvent> reportUnitFinishedEventProvider;

  private final Provider<GetDeviceIdentifier> getDeviceIdentifierProvider;

  // The providers are stored without null checks, so a null provider only fails when get() calls
  // it.
  public TelemetryViewModel_Factory(Provider<SavedStateHandle> stateHandleProvider,
      Provider<SetEnvironmentValues> setEnvironmentValuesProvider,
      Provider<ReportScreenOpenedEvent> reportScreenOpenedEventProvider,
      Provider<ReportBackButtonClickedEvent> reportBackButtonClickedEventProvider,
      Provider<ReportUnitFinishedEvent> reportUnitFinishedEventProvider,
      Provider<GetDeviceIdentifier> getDeviceIdentifierProvider) {
    this.stateHandleProvider = stateHandleProvider;
    this.setEnvironmentValuesProvider = setEnvironmentValuesProvider;
    this.reportScreenOpenedEventProvider = reportScreenOpenedEventProvider;
    this.reportBackButtonClickedEventProvider = reportBackButtonClickedEventProvider;
    this.reportUnitFinishedEventProvider = reportUnitFinishedEventProvider;
    this.getDeviceIdentifierProvider = getDeviceIdentifierProvider;
  }

  @Override
  public TelemetryViewModel get() {
    // Arguments are evaluated from left to right, so the state handle provider is queried first
    // and the device identifier provider last. A provider that throws stops the later ones from
    // being called, and no view model is created.
    return newInstance(stateHandleProvider.get(), setEnvironmentValuesProvider.get(), reportScreenOpenedEventProvider.get(), reportBackButtonClickedEventProvider.get(), reportUnitFinishedEventProvider.get(), getDeviceIdentifierProvider.get());
  }

  public static TelemetryViewModel_Factory create(
      Provider<SavedStateHandle> stateHandleProvider,
      Provider<SetEnvironmentValues> setEnvironmentValuesProvider,
      Provider<ReportScreenOpenedEvent> reportScreenOpenedEventProvider,
      Provider<ReportBackButtonClickedEvent> reportBackButtonClickedEventProvider,
      Provider<ReportUnitFinishedEvent> reportUnitFinishedEventProvider,
      Provider<GetDeviceIdentifier> getDeviceIdentifierProvider) {
    return new TelemetryViewModel_Factory(stateHandleProvider, setEnvironmentValuesProvider, reportScreenOpenedEventProvider, reportBackButtonClickedEventProvider, reportUnitFinishedEventProvider, getDeviceIdentifierProvider);
  }

  // The parameter order must match the view model constructor. All six types differ, so a call
  // with the arguments out of order fails to compile rather than silently swapping dependencies.
  public static TelemetryViewModel newInstance(SavedStateHandle stateHandle,
      SetEnvironmentValues setEnvironmentValues, ReportScreenOpenedEvent reportScreenOpenedEvent,
      ReportBackButtonClickedEvent reportBackButtonClickedEvent,
      ReportUnitFinishedEvent reportUnitFinishedEvent, GetDeviceIdentifier getDeviceIdentifier) {
    return new TelemetryViewModel(stateHandle, setEnvironmentValues, reportScreenOpenedEvent, reportBackButtonClickedEvent, reportUnitFinishedEvent, getDeviceIdentifier);
  }
}
