/*
 * Supplies a RipplingIntegrationStatusWorker with its current user, account, integrations
 * repository and app preferences. The injector keeps one Provider for each. injectMembers resolves
 * them in that order and writes each value into the worker through a static method that assigns a
 * single field.
 */
package com.valnotix.wiw.integrations;

import com.valnotix.wiw.prefs.AppPreferences;
import com.cynovio.core.model.Account;
import com.cynovio.core.model.User;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class RipplingIntegrationStatusWorker_MembersInjector implements MembersInjector<RipplingIntegrationStatusWorker> {
  private final Provider<User> currentUserProvider;

  private final Provider<Account> accountProvider;

  private final Provider<IntegrationsRepository> integrationsRepositoryProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  public RipplingIntegrationStatusWorker_MembersInjector(Provider<User> currentUserProvider,
      Provider<Account> accountProvider,
      Provider<IntegrationsRepository> integrationsRepositoryProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    this.currentUserProvider = currentUserProvider;
    this.accountProvider = accountProvider;
    this.integrationsRepositoryProvider = integrationsRepositoryProvider;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  public static MembersInjector<RipplingIntegrationStatusWorker> create(
      Provider<User> currentUserProvider, Provider<Account> accountProvider,
      Provider<IntegrationsRepository> integrationsRepositoryProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    return new RipplingIntegrationStatusWorker_MembersInjector(currentUserProvider, accountProvider, integrationsRepositoryProvider, appPreferencesProvider);
  }

  @Override
  public void injectMembers(RipplingIntegrationStatusWorker instance) {
    // Order matters when a provider fails. If a get() throws, the fields assigned before it stay
    // set and the later fields keep their previous values.
    injectCurrentUser(instance, currentUserProvider.get());
    injectAccount(instance, accountProvider.get());
    injectIntegrationsRepository(instance, integrationsRepositoryProvider.get());
    injectAppPreferences(instance, appPreferencesProvider.get());
  }

  /**
   * Static so the field can be set without an injector instance. There is no null check, so a null
   * user is stored as is.
   */
  public static void injectCurrentUser(RipplingIntegrationStatusWorker instance,
      User currentUser) {
    instance.currentUser = currentUser;
  }

  public static void injectAccount(RipplingIntegrationStatusWorker instance, Account account) {
    instance.account = account;
  }

  public static void injectIntegrationsRepository(RipplingIntegrationStatusWorker instance,
      IntegrationsRepository integrationsRepository) {
    instance.integrationsRepository = integrationsRepository;
  }

  public static void injectAppPreferences(RipplingIntegrationStatusWorker instance,
      AppPreferences appPreferences) {
    // A plain assignment, so a null from appPreferencesProvider ends up in the field unchanged.
    instance.appPreferences = appPreferences;
  }
}
