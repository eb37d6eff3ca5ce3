/*
 * Supplies the String from ReviewViewModel_HiltModules.KeyModule.provide() under Hilt's
 * HiltViewModelMap.KeySet qualifier; get() and provide() both call that method anew each time.
 */
package org.calterio.danak.feature.study.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ReviewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ReviewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // One factory with no state is shared, and its holder class loads only on first use.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null result throws here rather than entering the graph.
    return Preconditions.checkNotNullFromProvides(ReviewViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ReviewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReviewViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
