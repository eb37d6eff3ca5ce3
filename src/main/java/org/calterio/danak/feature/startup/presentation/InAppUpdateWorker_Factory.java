/*
 * Builds InAppUpdateWorker instances by joining the Context and WorkerParameters that WorkManager
 * supplies with a GetLastAvailableAppVersion taken from a Provider. get resolves that dependency
 * at call time and passes all three values to newInstance, the only place the constructor is
 * invoked. The static create builds the factory from its provider.
 */
package org.calterio.danak.feature.startup.presentation;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.calterio.danak.feature.startup.domain.usecase.GetLastAvailableAppVersion;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class InAppUpdateWorker_Factory {
  // Kept as a Provider rather than an instance, so the use case is resolved for each worker
  // instead of once when the factory is built.
  private final Provider<GetLastAvailableAppVersion> getLastAvailableAppVersionProvider;

  public InAppUpdateWorker_Factory(
      Provider<GetLastAvailableAppVersion> getLastAvailableAppVersionProvider) {
    this.getLastAvailableAppVersionProvider = getLastAvailableAppVersionProvider;
  }

  public InAppUpdateWorker get(Context context, WorkerParameters params) {
    // The provider is queried on each get, so whether workers share one use case object depends on
    // the scope of its binding.
    return newInstance(context, params, getLastAvailableAppVersionProvider.get());
  }

  public static InAppUpdateWorker_Factory create(
      Provider<GetLastAvailableAppVersion> getLastAvailableAppVersionProvider) {
    return new InAppUpdateWorker_Factory(getLastAvailableAppVersionProvider);
  }

  // Callable without providers; the arguments go to InAppUpdateWorker's constructor by position,
  // in this order.
  public static InAppUpdateWorker newInstance(Context context, WorkerParameters params,
      GetLastAvailableAppVersion getLastAvailableAppVersion) {
    return new InAppUpdateWorker(context, params, getLastAvailableAppVersion);
  }
}
