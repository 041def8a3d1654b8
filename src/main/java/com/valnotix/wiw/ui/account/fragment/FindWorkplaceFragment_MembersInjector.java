/*
 * Fills the api and prefs fields of a FindWorkplaceFragment from two Dagger providers.
 * injectMembers calls get() on each provider, the API first and then the preferences, and passes
 * the results to static setters that write the fragment's package-visible fields directly.
 */
package com.valnotix.wiw.ui.account.fragment;

import com.valnotix.wiw.prefs.AppPreferences;
import com.cynovio.core.api.FullyAuthAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindWorkplaceFragment_MembersInjector implements MembersInjector<FindWorkplaceFragment> {
  private final Provider<FullyAuthAPI> apiProvider;

  private final Provider<AppPreferences> prefsProvider;

  public FindWorkplaceFragment_MembersInjector(Provider<FullyAuthAPI> apiProvider,
      Provider<AppPreferences> prefsProvider) {
    this.apiProvider = apiProvider;
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<FindWorkplaceFragment> create(Provider<FullyAuthAPI> apiProvider,
      Provider<AppPreferences> prefsProvider) {
    // The providers are only stored here; they are first queried in injectMembers.
    return new FindWorkplaceFragment_MembersInjector(apiProvider, prefsProvider);
  }

  @Override
  public void injectMembers(FindWorkplaceFragment instance) {
    injectApi(instance, apiProvider.get());
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectApi(FindWorkplaceFragment instance, FullyAuthAPI api) {
    instance.api = api;
  }

  public static void injectPrefs(FindWorkplaceFragment instance, AppPreferences prefs) {
    instance.prefs = prefs;
  }
}
