/*
 * Sets the presenter field of an EmployeeDetailFragment through a Dagger MembersInjector.
 * injectMembers takes one presenter from the stored provider and passes it to the static
 * injectPresenter, which other wiring code can also call directly.
 */
package com.valnotix.wiw.employee.management;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class EmployeeDetailFragment_MembersInjector implements MembersInjector<EmployeeDetailFragment> {
  private final Provider<EmployeeDetailPresenter> presenterProvider;

  public EmployeeDetailFragment_MembersInjector(Provider<EmployeeDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EmployeeDetailFragment> create(
      Provider<EmployeeDetailPresenter> presenterProvider) {
    return new EmployeeDetailFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EmployeeDetailFragment instance) {
    // The provider is asked once per injection, so injecting the same fragment twice calls get()
    // twice.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(EmployeeDetailFragment instance,
      EmployeeDetailPresenter presenter) {
    instance.presenter = presenter;
  }
}
