/*
 * Registers TelemetryViewModel so Hilt's ViewModel factory can create it. BindsModule installs a
 * map entry in ViewModelComponent from the class name to the injected TelemetryViewModel.
 * KeyModule puts that name into the key set held in ActivityRetainedComponent, and the factory
 * consults that set to decide whether to build the class itself.
 */
package org.calterio.danak.feature.telemetry.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@OriginatingElement(
    topLevelClass = TelemetryViewModel.class
)
public final class TelemetryViewModel_HiltModules {
  private TelemetryViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key is the fully qualified class name, the same string KeyModule puts in the key
     * set.
     */
    @Binds
    @IntoMap
    @StringKey("org.calterio.danak.feature.telemetry.presentation.TelemetryViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(TelemetryViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Kept identical to the @StringKey above; if the package or class is renamed, both strings
      // have to change together, or the set and the map disagree.
      return "org.calterio.danak.feature.telemetry.presentation.TelemetryViewModel";
    }
  }
}
