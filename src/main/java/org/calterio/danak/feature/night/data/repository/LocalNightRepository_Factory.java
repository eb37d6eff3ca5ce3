/*
 * Supplies LocalNightRepository objects, which need no dependencies, through one shared factory
 * object; get and newInstance both call the constructor, so each call returns a new repository.
 */
package org.calterio.danak.feature.night.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LocalNightRepository_Factory implements Factory<LocalNightRepository> {
  @Override
  public LocalNightRepository get() {
    return newInstance();
  }

  public static LocalNightRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LocalNightRepository newInstance() {
    return new LocalNightRepository();
  }

  /**
   * The holder class is initialized only on first access to INSTANCE, so the shared factory is
   * built lazily and once, with thread safety coming from JVM class initialization.
   */
  private static final class InstanceHolder {
    private static final LocalNightRepository_Factory INSTANCE = new LocalNightRepository_Factory();
  }
}
