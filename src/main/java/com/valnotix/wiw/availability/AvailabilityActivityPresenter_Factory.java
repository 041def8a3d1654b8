/*
 * Builds AvailabilityActivityPresenter instances through the javax.inject Provider contract from
 * four dependency providers. get() takes one value from each provider and hands them to
 * newInstance, which calls the presenter constructor directly. create gives the same wiring as a
 * static entry point. Nothing is cached, so every get() call makes a new presenter.
 */
package com.valnotix.wiw.availability;

import com.valnotix.wiw.rx.SchedulerProviderV2;
import com.cynovio.core.model.Account;
import com.cynovio.core.model.User;

import javax.inject.Provider;

public final class AvailabilityActivityPresenter_Factory implements Provider<AvailabilityActivityPresenter> {
  /**
   * These fields are read only inside get(), so the presenter receives whatever each provider
   * returns at that moment, whether fresh or shared.
   */
  private final Provider<User> loggedInUserProvider;

  private final Provider<Account> accountProvider;

  private final Provider<AvailabilityRepository> repositoryProvider;

  private final Provider<SchedulerProviderV2> schedulerProviderV2Provider;

  public AvailabilityActivityPresenter_Factory(Provider<User> loggedInUserProvider,
      Provider<Account> accountProvider, Provider<AvailabilityRepository> repositoryProvider,
      Provider<SchedulerProviderV2> schedulerProviderV2Provider) {
    this.loggedInUserProvider = loggedInUserProvider;
    this.accountProvider = accountProvider;
    this.repositoryProvider = repositoryProvider;
    this.schedulerProviderV2Provider = schedulerProviderV2Provider;
  }

  @Override
  public AvailabilityActivityPresenter get() {
    // Arguments go in the constructor's order: user, account, repository, schedulers.
    return newInstance(loggedInUserProvider.get(), accountProvider.get(), repositoryProvider.get(), schedulerProviderV2Provider.get());
  }

  public static AvailabilityActivityPresenter_Factory create(
      Provider<User> loggedInUserProvider, Provider<Account> accountProvider,
      Provider<AvailabilityRepository> repositoryProvider,
      Provider<SchedulerProviderV2> schedulerProviderV2Provider) {
    return new AvailabilityActivityPresenter_Factory(loggedInUserProvider, accountProvider, repositoryProvider, schedulerProviderV2Provider);
  }

  /**
   * Lets a caller that already holds the four values build a presenter without providers; get()
   * also goes through here.
   */
  public static AvailabilityActivityPresenter newInstance(User loggedInUser, Account account,
      AvailabilityRepository repository, SchedulerProviderV2 schedulerProviderV2) {
    return new AvailabilityActivityPresenter(loggedInUser, account, repository, schedulerProviderV2);
  }
}
