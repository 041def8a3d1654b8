/*
 * Sets the presenter field of a CheckPlacePickerFragment from a presenter provider. The provider
 * is stored at construction. Each injectMembers call fetches a presenter from it and writes it
 * straight into the fragment's presenter field, which must therefore be accessible from this
 * package.
 */
package com.valnotix.wiw.ui.base.places;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CheckPlacePickerFragment_MembersInjector implements MembersInjector<CheckPlacePickerFragment> {
  private final Provider<CheckPlacePickerPresenter> presenterProvider;

  public CheckPlacePickerFragment_MembersInjector(Provider<CheckPlacePickerPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CheckPlacePickerFragment> create(
      Provider<CheckPlacePickerPresenter> presenterProvider) {
    return new CheckPlacePickerFragment_MembersInjector(presenterProvider);
  }

  public static MembersInjector<CheckPlacePickerFragment> create(
      javax.inject.Provider<CheckPlacePickerPresenter> presenterProvider) {
    // Wraps the javax.inject provider as a dagger provider, so both create overloads build the
    // same injector.
    return new CheckPlacePickerFragment_MembersInjector(Providers.asDaggerProvider(presenterProvider));
  }

  @Override
  public void injectMembers(CheckPlacePickerFragment instance) {
    // Calls get() on every injection, so whether fragments share a presenter depends on the
    // provider's own scoping.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CheckPlacePickerFragment instance,
      CheckPlacePickerPresenter presenter) {
    // A direct field write with no null check, so a null presenter from the provider is stored
    // as-is.
    instance.presenter = presenter;
  }
}
