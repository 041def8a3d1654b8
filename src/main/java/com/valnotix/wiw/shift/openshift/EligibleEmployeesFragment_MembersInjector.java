/*
 * Sets the presenter and apiEnvironment fields of an EligibleEmployeesFragment from two Providers,
 * presenter first. The static inject methods also let a caller set either field alone with a ready
 * value.
 */
package com.valnotix.wiw.shift.openshift;

import com.cynovio.core.pref.APIEnvironment;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class EligibleEmployeesFragment_MembersInjector implements MembersInjector<EligibleEmployeesFragment> {
  private final Provider<EligibleEmployeesPresenter> presenterProvider;

  private final Provider<APIEnvironment> apiEnvironmentProvider;

  public EligibleEmployeesFragment_MembersInjector(
      Provider<EligibleEmployeesPresenter> presenterProvider,
      Provider<APIEnvironment> apiEnvironmentProvider) {
    this.presenterProvider = presenterProvider;
    this.apiEnvironmentProvider = apiEnvironmentProvider;
  }

  public static MembersInjector<EligibleEmployeesFragment> create(
      Provider<EligibleEmployeesPresenter> presenterProvider,
      Provider<APIEnvironment> apiEnvironmentProvider) {
    return new EligibleEmployeesFragment_MembersInjector(presenterProvider, apiEnvironmentProvider);
  }

  @Override
  public void injectMembers(EligibleEmployeesFragment instance) {
    // Each injectMembers call fetches from presenterProvider again, so injecting the same fragment
    // twice replaces its presenter with whatever the Provider returns the second time.
    injectPresenter(instance, presenterProvider.get());
    injectApiEnvironment(instance, apiEnvironmentProvider.get());
  }

  public static void injectPresenter(EligibleEmployeesFragment instance,
      EligibleEmployeesPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Stores the value without a null check, so a null environment reaches the fragment unchanged.
   */
  public static void injectApiEnvironment(EligibleEmployeesFragment instance,
      APIEnvironment apiEnvironment) {
    instance.apiEnvironment = apiEnvironment;
  }
}
