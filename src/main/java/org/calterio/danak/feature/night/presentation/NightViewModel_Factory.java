/*
 * Creates NightViewModel objects, each wired to an IsCurrentTimeInNightHours use case. The use
 * case is taken from a provider at the moment get runs. Every get call builds a new view model and
 * queries the provider again. newInstance skips the provider when the caller already has the use
 * case.
 */
package org.calterio.danak.feature.night.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.calterio.danak.feature.night.domain.usecase.IsCurrentTimeInNightHours;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NightViewModel_Factory implements Factory<NightViewModel> {
  private final Provider<IsCurrentTimeInNightHours> isCurrentTimeInNightHoursProvider;

  @Override
  public NightViewModel get() {
    return newInstance(isCurrentTimeInNightHoursProvider.get());
  }

  public NightViewModel_Factory(
      Provider<IsCurrentTimeInNightHours> isCurrentTimeInNightHoursProvider) {
    this.isCurrentTimeInNightHoursProvider = isCurrentTimeInNightHoursProvider;
  }

  /**
   * Returns a new factory on each call, not a shared one, because every factory must hold its own
   * supplied provider.
   */
  public static NightViewModel_Factory create(
      Provider<IsCurrentTimeInNightHours> isCurrentTimeInNightHoursProvider) {
    return new NightViewModel_Factory(isCurrentTimeInNightHoursProvider);
  }

  public static NightViewModel newInstance(
      IsCurrentTimeInNightHours isCurrentTimeInNightHours) {
    return new NightViewModel(isCurrentTimeInNightHours);
  }
}
