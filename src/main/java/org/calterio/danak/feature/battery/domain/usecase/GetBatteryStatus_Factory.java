/*
 * Builds GetBatteryStatus use cases from a Logger and a BatteryRepository. The factory stores a
 * provider for each, and get asks both for a value and passes the results to newInstance, which
 * calls the constructor.
 */
package org.calterio.danak.feature.battery.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.calterio.danak.core.logger.Logger;
import org.calterio.danak.feature.battery.domain.repository.BatteryRepository;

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
public final class GetBatteryStatus_Factory implements Factory<GetBatteryStatus> {
  private final Provider<Logger> loggerProvider;

  private final Provider<BatteryRepository> batteryRepositoryProvider;

  public GetBatteryStatus_Factory(Provider<Logger> loggerProvider,
      Provider<BatteryRepository> batteryRepositoryProvider) {
    this.loggerProvider = loggerProvider;
    this.batteryRepositoryProvider = batteryRepositoryProvider;
  }

  @Override
  public GetBatteryStatus get() {
    // Both providers are queried on every call, so this factory caches no use case. The concrete
    // repository is whatever the BatteryRepository provider is bound to.
    return newInstance(loggerProvider.get(), batteryRepositoryProvider.get());
  }

  public static GetBatteryStatus_Factory create(Provider<Logger> loggerProvider,
      Provider<BatteryRepository> batteryRepositoryProvider) {
    return new GetBatteryStatus_Factory(loggerProvider, batteryRepositoryProvider);
  }

  // The logger comes first and the repository second, matching the GetBatteryStatus constructor.
  public static GetBatteryStatus newInstance(Logger logger,
      BatteryRepository batteryRepository) {
    return new GetBatteryStatus(logger, batteryRepository);
  }
}
