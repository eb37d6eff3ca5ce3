/*
 * Supplies AppMetricaLogger instances through the Dagger Factory interface; one factory object is
 * shared, and each get() builds a new logger because the logger needs no inputs.
 */
package org.calterio.danak.core.logger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppMetricaLogger_Factory implements Factory<AppMetricaLogger> {
  @Override
  public AppMetricaLogger get() {
    return newInstance();
  }

  public static AppMetricaLogger_Factory create() {
    // The holder class is initialized on the first call, which creates the shared factory lazily.
    return InstanceHolder.INSTANCE;
  }

  public static AppMetricaLogger newInstance() {
    return new AppMetricaLogger();
  }

  private static final class InstanceHolder {
    private static final AppMetricaLogger_Factory INSTANCE = new AppMetricaLogger_Factory();
  }
}
