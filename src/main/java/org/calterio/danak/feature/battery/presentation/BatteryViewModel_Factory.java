/*
 * Builds BatteryViewModel instances for Dagger. get() pulls a GetBatteryStatus from the held
 * provider and passes it to newInstance, which calls the constructor; create only wraps a provider
 * in a new factory.
 */
package org.calterio.danak.feature.battery.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.calterio.danak.feature.battery.domain.usecase.GetBatteryStatus;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BatteryViewModel_Factory implements Factory<BatteryViewModel> {
  private final Provider<GetBatteryStatus> getBatteryStatusProvider;

  public BatteryViewModel_Factory(Provider<GetBatteryStatus> getBatteryStatusProvider) {
    this.getBatteryStatusProvider = getBatteryStatusProvider;
  }

  /**
   * Every call looks up the provider again and constructs a new view model, because the factory
   * caches nothing.
   */
  @Override
  public BatteryViewModel get() {
    return newInstance(getBatteryStatusProvider.get());
  }

  public static BatteryViewModel_Factory create(
      Provider<GetBatteryStatus> getBatteryStatusProvider) {
    return new BatteryViewModel_Factory(getBatteryStatusProvider);
  }

  public static BatteryViewModel newInstance(GetBatteryStatus getBatteryStatus) {
    return new BatteryViewModel(getBatteryStatus);
  }
}
