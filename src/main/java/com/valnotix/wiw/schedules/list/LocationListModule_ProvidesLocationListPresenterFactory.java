/*
 * Provides a LocationListPresenter by asking the module to build one from a locations repository,
 * the current user and the account. get pulls one value from each provider and passes them to the
 * static providesLocationListPresenter. That method calls the module once for each call of get, so
 * nothing is cached in this class.
 */
package com.valnotix.wiw.schedules.list;

import com.valnotix.wiw.data.location.LocationsRepository;
import com.cynovio.core.model.Account;
import com.cynovio.core.model.User;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationListModule_ProvidesLocationListPresenterFactory implements Provider<LocationListPresenter> {
  /**
   * Module instance whose providesLocationListPresenter does the actual construction.
   */
  private final LocationListModule module;

  private final Provider<LocationsRepository> locationsRepositoryProvider;

  private final Provider<User> currentUserProvider;

  private final Provider<Account> accountProvider;

  public LocationListModule_ProvidesLocationListPresenterFactory(LocationListModule module,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<User> currentUserProvider, Provider<Account> accountProvider) {
    this.module = module;
    this.locationsRepositoryProvider = locationsRepositoryProvider;
    this.currentUserProvider = currentUserProvider;
    this.accountProvider = accountProvider;
  }

  @Override
  public LocationListPresenter get() {
    return providesLocationListPresenter(module, locationsRepositoryProvider.get(), currentUserProvider.get(), accountProvider.get());
  }

  public static LocationListModule_ProvidesLocationListPresenterFactory create(
      LocationListModule module, Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<User> currentUserProvider, Provider<Account> accountProvider) {
    return new LocationListModule_ProvidesLocationListPresenterFactory(module, locationsRepositoryProvider, currentUserProvider, accountProvider);
  }

  public static LocationListPresenter providesLocationListPresenter(LocationListModule instance,
      LocationsRepository locationsRepository, User currentUser, Account account) {
    // The module method must not return null; if it does, checkNotNull throws with this message
    // instead of handing null to the code being injected.
    return Preconditions.checkNotNull(instance.providesLocationListPresenter(locationsRepository, currentUser, account), "Cannot return null from a non-@Nullable @Provides method");
  }
}
