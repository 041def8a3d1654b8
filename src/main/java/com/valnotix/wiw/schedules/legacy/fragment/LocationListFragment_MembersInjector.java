/*
 * Sets the fragment's injected api and currentUser fields from Dagger providers. injectMembers
 * takes one value from each provider, api first, and writes it straight into the field, so those
 * fields cannot be private. The static inject methods let a caller set a single field from a value
 * it already holds.
 */
package com.valnotix.wiw.schedules.legacy.fragment;

import com.cynovio.core.api.FullyAuthAPI;
import com.cynovio.core.model.User;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationListFragment_MembersInjector implements MembersInjector<LocationListFragment> {

	private final Provider<FullyAuthAPI> apiProvider;

	private final Provider<User> currentUserProvider;

	public LocationListFragment_MembersInjector(Provider<FullyAuthAPI> apiProvider,
			Provider<User> currentUserProvider) {

		this.apiProvider = apiProvider;
		this.currentUserProvider = currentUserProvider;
	}

	public static MembersInjector<LocationListFragment> create(
			Provider<FullyAuthAPI> apiProvider,
			Provider<User> currentUserProvider) {
		return new LocationListFragment_MembersInjector(apiProvider, currentUserProvider);
	}

	@Override
	public void injectMembers(LocationListFragment instance) {
		injectApi(instance, apiProvider.get());
		injectCurrentUser(instance, currentUserProvider.get());
	}

	public static void injectApi(LocationListFragment instance, FullyAuthAPI api) {
		instance.api = api;
	}

	public static void injectCurrentUser(LocationListFragment instance, User currentUser) {
		instance.currentUser = currentUser;
	}
}
