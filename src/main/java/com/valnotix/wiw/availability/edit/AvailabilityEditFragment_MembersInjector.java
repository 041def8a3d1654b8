/*
 * Sets AvailabilityEditFragment's presenter field from a provider. injectMembers gets a presenter
 * from the provider each time it runs and passes it to injectPresenter, which writes the field
 * directly, so that field must be visible within this package.
 */
package com.valnotix.wiw.availability.edit;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AvailabilityEditFragment_MembersInjector implements MembersInjector<AvailabilityEditFragment> {
  private final Provider<AvailabilityEditPresenter> presenterProvider;

  public AvailabilityEditFragment_MembersInjector(
      Provider<AvailabilityEditPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AvailabilityEditFragment> create(
      Provider<AvailabilityEditPresenter> presenterProvider) {
    return new AvailabilityEditFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AvailabilityEditFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(AvailabilityEditFragment instance,
      AvailabilityEditPresenter presenter) {
    instance.presenter = presenter;
  }
}
