/*
 * Sets a HoursAndPayFragment's presenter field from the held provider whenever injectMembers runs.
 * injectPresenter performs the assignment on its own when the presenter is already known.
 */
package com.valnotix.wiw.attendance.paystubs;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class HoursAndPayFragment_MembersInjector implements MembersInjector<HoursAndPayFragment> {
  private final Provider<HoursAndPayPresenter> presenterProvider;

  public HoursAndPayFragment_MembersInjector(Provider<HoursAndPayPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HoursAndPayFragment> create(
      Provider<HoursAndPayPresenter> presenterProvider) {
    return new HoursAndPayFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HoursAndPayFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(HoursAndPayFragment instance,
      HoursAndPayPresenter presenter) {
    instance.presenter = presenter;
  }
}
