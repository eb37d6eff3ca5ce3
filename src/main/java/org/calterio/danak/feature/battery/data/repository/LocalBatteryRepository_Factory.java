/*
 * Supplies LocalBatteryRepository instances. The repository takes no dependencies, so get simply
 * calls its no-argument constructor, and the factory itself holds no state.
 */
package org.calterio.danak.feature.battery.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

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
public final class LocalBatteryRepository_Factory implements Factory<LocalBatteryRepository> {
  @Override
  public LocalBatteryRepository get() {
    return newInstance();
  }

  public static LocalBatteryRepository_Factory create() {
    // Returns one shared factory instead of creating a new one each time, since a factory without
    // state can safely be reused.
    return InstanceHolder.INSTANCE;
  }

  public static LocalBatteryRepository newInstance() {
    return new LocalBatteryRepository();
  }

  // The holder class is loaded only on the first access to INSTANCE. JVM class initialization
  // therefore creates the factory lazily and exactly once, even under concurrent calls.
  private static final class InstanceHolder {
    private static final LocalBatteryRepository_Factory INSTANCE = new LocalBatteryRepository_Factory();
  }
}
