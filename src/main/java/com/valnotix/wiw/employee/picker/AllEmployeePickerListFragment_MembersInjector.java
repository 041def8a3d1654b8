/*
 * Injects an EmployeePickerListPresenter into the allPresenter field of an
 * AllEmployeePickerListFragment. The provider is stored at construction and resolved only in
 * injectMembers. The resolved value is then passed to the static injectAllPresenter, which
 * performs the assignment.
 */
package com.valnotix.wiw.employee.picker;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class AllEmployeePickerListFragment_MembersInjector implements MembersInjector<AllEmployeePickerListFragment> {
  private final Provider<EmployeePickerListPresenter> allPresenterProvider;

  public AllEmployeePickerListFragment_MembersInjector(
      Provider<EmployeePickerListPresenter> allPresenterProvider) {
    this.allPresenterProvider = allPresenterProvider;
  }

  public static MembersInjector<AllEmployeePickerListFragment> create(
      Provider<EmployeePickerListPresenter> allPresenterProvider) {
    return new AllEmployeePickerListFragment_MembersInjector(allPresenterProvider);
  }

  @Override
  public void injectMembers(AllEmployeePickerListFragment instance) {
    // Which EmployeePickerListPresenter binding this provider is wired to is decided by the code
    // that builds the injector.
    injectAllPresenter(instance, allPresenterProvider.get());
  }

  public static void injectAllPresenter(AllEmployeePickerListFragment instance,
      EmployeePickerListPresenter allPresenter) {
    // A plain field write with no null check.
    instance.allPresenter = allPresenter;
  }
}
