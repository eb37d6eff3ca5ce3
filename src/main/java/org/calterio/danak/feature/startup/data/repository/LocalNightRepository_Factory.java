/*
 * Provides LocalNightRepository objects, which take no dependencies, through one shared stateless
 * factory.
 */
package org.calterio.danak.feature.startup.data.repository;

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
  "KotlinInternalInJava"
})
public final class LocalNightRepository_Factory implements Factory<LocalNightRepository> {
  @Override
  public LocalNightRepository get() {
    return newInstance();
  }

  public static LocalNightRepository_Factory create() {
    // Every caller receives the same factory instance, while get() still builds a new repository
    // on each call.
    return InstanceHolder.INSTANCE;
  }

  public static LocalNightRepository newInstance() {
    return new LocalNightRepository();
  }

  // The JVM initializes this holder only on the first create() call, and class initialization runs
  // once and is thread-safe, so INSTANCE is created lazily without locking.
  private static final class InstanceHolder {
    private static final LocalNightRepository_Factory INSTANCE = new LocalNightRepository_Factory();
  }
}
