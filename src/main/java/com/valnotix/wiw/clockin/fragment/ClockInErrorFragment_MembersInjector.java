/*
 * Dagger members injector for ClockInErrorFragment. It takes one ClockInErrorPresenter from the
 * provider on each injectMembers call and assigns it to the fragment's presenter field.
 */
package com.valnotix.wiw.clockin.fragment;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ClockInErrorFragment_MembersInjector implements MembersInjector<ClockInErrorFragment> {
  private final Provider<ClockInErrorPresenter> presenterProvider;

  public ClockInErrorFragment_MembersInjector(
      Provider<ClockInErrorPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ClockInErrorFragment> create(
      Provider<ClockInErrorPresenter> presenterProvider) {
    return new ClockInErrorFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ClockInErrorFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ClockInErrorFragment instance,
      ClockInErrorPresenter presenter) {
    // Direct field write, so presenter must stay a non-private field visible in this package.
    instance.presenter = presenter;
  }
}
