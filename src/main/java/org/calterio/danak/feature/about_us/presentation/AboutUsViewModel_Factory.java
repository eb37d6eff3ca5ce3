/*
 * Creates AboutUsViewModel objects by constructor, taking the DisableAboutUs use case from a
 * provider. The binding has no scope, so each get() asks the provider again and returns a new view
 * model.
 */
package org.calterio.danak.feature.about_us.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.calterio.danak.feature.about_us.domain.usecase.DisableAboutUs;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AboutUsViewModel_Factory implements Factory<AboutUsViewModel> {
  private final Provider<DisableAboutUs> disableAboutUsProvider;

  public AboutUsViewModel_Factory(Provider<DisableAboutUs> disableAboutUsProvider) {
    this.disableAboutUsProvider = disableAboutUsProvider;
  }

  @Override
  public AboutUsViewModel get() {
    return newInstance(disableAboutUsProvider.get());
  }

  public static AboutUsViewModel_Factory create(
      Provider<DisableAboutUs> disableAboutUsProvider) {
    return new AboutUsViewModel_Factory(disableAboutUsProvider);
  }

  /**
   * Static path for callers that already hold a DisableAboutUs. Whatever is passed, null included,
   * goes straight to the constructor.
   */
  public static AboutUsViewModel newInstance(DisableAboutUs disableAboutUs) {
    return new AboutUsViewModel(disableAboutUs);
  }
}
