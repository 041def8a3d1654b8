/*
 * Dagger members injector for ClockOutErrorFragment. It takes one ClockOutErrorPresenter from the
 * provider on each injectMembers call and assigns it to the fragment's presenter field.
 */
package com.valnotix.wiw.clockin.fragment;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ClockOutErrorFragment_MembersInjector implements MembersInjector<ClockOutErrorFragment> {
  private final Provider<ClockOutErrorPresenter> presenterProvider;

  public ClockOutErrorFragment_MembersInjector(
      Provider<ClockOutErrorPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ClockOutErrorFragment> create(
      Provider<ClockOutErrorPresenter> presenterProvider) {
    return new ClockOutErrorFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ClockOutErrorFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ClockOutErrorFragment instance,
      ClockOutErrorPresenter presenter) {
    // Direct field write, so presenter must stay a non-private field visible in this package.
    instance.presenter = presenter;
  }
}
