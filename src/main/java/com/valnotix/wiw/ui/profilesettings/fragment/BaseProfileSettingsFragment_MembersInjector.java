/*
 * Assigns the six @Inject fields of BaseProfileSettingsFragment from Dagger providers.
 * injectMembers takes a value from each provider in turn and assigns it through a static per-field
 * method. These methods can also be called on their own to set a single field, as in a test. The
 * fields are package-visible, which is why this class sits in the same package.
 */
package com.valnotix.wiw.ui.profilesettings.fragment;

import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.account.CurrentUserProvider;
import com.valnotix.wiw.data.people.PeopleRepository;
import com.valnotix.wiw.data.user.UsersRepository;
import com.cynovio.core.api.FullyAuthAPI;
import com.cynovio.core.model.Account;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseProfileSettingsFragment_MembersInjector implements MembersInjector<BaseProfileSettingsFragment> {
  /**
   * Providers are held rather than values, so each injection asks its provider again. Whether the
   * same instance comes back depends on the provider's scope.
   */
  private final Provider<FullyAuthAPI> apiProvider;

  private final Provider<CurrentUserProvider> currentUserProvider;

  private final Provider<Account> accountProvider;

  private final Provider<FeatureRouter> featureRouterProvider;

  private final Provider<PeopleRepository> peopleRepositoryProvider;

  private final Provider<UsersRepository> usersRepositoryProvider;

  /**
   * Only stores the six providers. No provider is called until injectMembers runs.
   */
  public BaseProfileSettingsFragment_MembersInjector(Provider<FullyAuthAPI> apiProvider,
      Provider<CurrentUserProvider> currentUserProvider, Provider<Account> accountProvider,
      Provider<FeatureRouter> featureRouterProvider,
      Provider<PeopleRepository> peopleRepositoryProvider,
      Provider<UsersRepository> usersRepositoryProvider) {
    this.apiProvider = apiProvider;
    this.currentUserProvider = currentUserProvider;
    this.accountProvider = accountProvider;
    this.featureRouterProvider = featureRouterProvider;
    this.peopleRepositoryProvider = peopleRepositoryProvider;
    this.usersRepositoryProvider = usersRepositoryProvider;
  }

  /**
   * Static factory that gives the same result as the constructor, returned as the MembersInjector
   * interface.
   */
  public static MembersInjector<BaseProfileSettingsFragment> create(
      Provider<FullyAuthAPI> apiProvider, Provider<CurrentUserProvider> currentUserProvider,
      Provider<Account> accountProvider, Provider<FeatureRouter> featureRouterProvider,
      Provider<PeopleRepository> peopleRepositoryProvider,
      Provider<UsersRepository> usersRepositoryProvider) {
    return new BaseProfileSettingsFragment_MembersInjector(apiProvider, currentUserProvider, accountProvider, featureRouterProvider, peopleRepositoryProvider, usersRepositoryProvider);
  }

  @Override
  public void injectMembers(BaseProfileSettingsFragment instance) {
    // Fields are filled in declaration order. No assignment reads another field, so the order does
    // not affect the result.
    injectApi(instance, apiProvider.get());
    injectCurrentUserProvider(instance, currentUserProvider.get());
    injectAccount(instance, accountProvider.get());
    injectFeatureRouter(instance, featureRouterProvider.get());
    injectPeopleRepository(instance, peopleRepositoryProvider.get());
    injectUsersRepository(instance, usersRepositoryProvider.get());
  }

  /**
   * Each static method writes one field directly and does no null check, so whatever the caller
   * passes is stored as is.
   */
  public static void injectApi(BaseProfileSettingsFragment instance, FullyAuthAPI api) {
    instance.api = api;
  }

  public static void injectCurrentUserProvider(BaseProfileSettingsFragment instance,
      CurrentUserProvider currentUserProvider) {
    instance.currentUserProvider = currentUserProvider;
  }

  public static void injectAccount(BaseProfileSettingsFragment instance, Account account) {
    instance.account = account;
  }

  public static void injectFeatureRouter(BaseProfileSettingsFragment instance,
      FeatureRouter featureRouter) {
    instance.featureRouter = featureRouter;
  }

  public static void injectPeopleRepository(BaseProfileSettingsFragment instance,
      PeopleRepository peopleRepository) {
    instance.peopleRepository = peopleRepository;
  }

  public static void injectUsersRepository(BaseProfileSettingsFragment instance,
      UsersRepository usersRepository) {
    instance.usersRepository = usersRepository;
  }
}
