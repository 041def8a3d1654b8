/*
 * Sets two fields on an EmployeeListFragment, its EmployeeListFragmentPresenter and its
 * AppPreferences, from providers given at construction. injectMembers draws one value from each
 * provider and passes it to the matching static setter.
 */
package com.valnotix.wiw.employee.management;

import com.valnotix.wiw.prefs.AppPreferences;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class EmployeeListFragment_MembersInjector implements MembersInjector<EmployeeListFragment> {
  private final Provider<EmployeeListFragmentPresenter> presenterProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  public EmployeeListFragment_MembersInjector(
      Provider<EmployeeListFragmentPresenter> presenterProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    this.presenterProvider = presenterProvider;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  public static MembersInjector<EmployeeListFragment> create(
      Provider<EmployeeListFragmentPresenter> presenterProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    return new EmployeeListFragment_MembersInjector(presenterProvider, appPreferencesProvider);
  }

  @Override
  public void injectMembers(EmployeeListFragment instance) {
    // The presenter is assigned before the preferences. Neither setter reads the other field, so
    // swapping the two lines changes only which provider is called first.
    injectPresenter(instance, presenterProvider.get());
    injectAppPreferences(instance, appPreferencesProvider.get());
  }

  public static void injectPresenter(EmployeeListFragment instance,
      EmployeeListFragmentPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAppPreferences(EmployeeListFragment instance,
      AppPreferences appPreferences) {
    // This is a plain field write, so appPreferences must be visible within this package.
    instance.appPreferences = appPreferences;
  }
}
