/*
 * Sets the two injected fields of UserDetailTaskFragment, appPrefs and api, from providers.
 * injectMembers takes one value from each provider per call and assigns it through the static
 * helpers. Those helpers write the package-private fields directly, so this class must stay in the
 * fragment's package.
 */
package com.valnotix.wiw.ui.user.fragment;

import com.valnotix.wiw.prefs.AppPreferences;
import com.cynovio.core.api.FullyAuthAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserDetailTaskFragment_MembersInjector
    implements MembersInjector<UserDetailTaskFragment> {
  private final Provider<AppPreferences> appPrefsProvider;

  private final Provider<FullyAuthAPI> apiProvider;

  public UserDetailTaskFragment_MembersInjector(
      Provider<AppPreferences> appPrefsProvider, Provider<FullyAuthAPI> apiProvider) {
    this.appPrefsProvider = appPrefsProvider;
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<UserDetailTaskFragment> create(
      Provider<AppPreferences> appPrefsProvider, Provider<FullyAuthAPI> apiProvider) {
    return new UserDetailTaskFragment_MembersInjector(appPrefsProvider, apiProvider);
  }

  @Override
  public void injectMembers(UserDetailTaskFragment instance) {
    // Each call asks the providers again, so whether instances are shared depends on how the
    // providers are scoped.
    injectAppPrefs(instance, appPrefsProvider.get());
    injectApi(instance, apiProvider.get());
  }

  public static void injectAppPrefs(
      UserDetailTaskFragment instance, AppPreferences appPrefs) {
    instance.appPrefs = appPrefs;
  }

  public static void injectApi(
      UserDetailTaskFragment instance, FullyAuthAPI api) {
    instance.api = api;
  }
}
