/*
 * Supplies an AvailabilityDashItemPresenter by asking AvailabilityDashItemModule to build one from
 * four dependencies: the repository from the data package, the current User, the Account and the
 * application. get() pulls each dependency from its provider in turn. The static providesPresenter
 * then calls the module and throws if it returns null. The result has the type that
 * AvailabilityDashItem_MembersInjector assigns to a dash item's presenter field.
 */
package com.valnotix.wiw.availability;

import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.availability.data.AvailabilityRepository;
import com.cynovio.core.model.Account;
import com.cynovio.core.model.User;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AvailabilityDashItemModule_ProvidesPresenterFactory implements Provider<AvailabilityDashItemPresenter> {
  private final AvailabilityDashItemModule module;

  /**
   * Because of the single-type import, this is the availability.data repository, not the
   * same-package class of that name that the other factories here use.
   */
  private final Provider<AvailabilityRepository> availabilityRepositoryProvider;

  private final Provider<User> userProvider;

  private final Provider<Account> accountProvider;

  private final Provider<CynoVioApplication> appProvider;

  public AvailabilityDashItemModule_ProvidesPresenterFactory(AvailabilityDashItemModule module,
      Provider<AvailabilityRepository> availabilityRepositoryProvider, Provider<User> userProvider,
      Provider<Account> accountProvider, Provider<CynoVioApplication> appProvider) {
    this.module = module;
    this.availabilityRepositoryProvider = availabilityRepositoryProvider;
    this.userProvider = userProvider;
    this.accountProvider = accountProvider;
    this.appProvider = appProvider;
  }

  @Override
  public AvailabilityDashItemPresenter get() {
    // Providers are read in the order of the module method's parameters: repository, user,
    // account, application.
    return providesPresenter(module, availabilityRepositoryProvider.get(), userProvider.get(), accountProvider.get(), appProvider.get());
  }

  public static AvailabilityDashItemModule_ProvidesPresenterFactory create(
      AvailabilityDashItemModule module,
      Provider<AvailabilityRepository> availabilityRepositoryProvider,
      Provider<User> userProvider, Provider<Account> accountProvider,
      Provider<CynoVioApplication> appProvider) {
    return new AvailabilityDashItemModule_ProvidesPresenterFactory(module, availabilityRepositoryProvider, userProvider, accountProvider, appProvider);
  }

  public static AvailabilityDashItemPresenter providesPresenter(AvailabilityDashItemModule instance,
      AvailabilityRepository availabilityRepository, User user, Account account,
      CynoVioApplication app) {
    // A null presenter from the module throws with this message instead of being injected.
    return Preconditions.checkNotNull(instance.providesPresenter(availabilityRepository, user, account, app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
