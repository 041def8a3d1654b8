/*
 * Builds a ConversationsPresenter on demand. get() pulls a RequestsRepository, the current User,
 * the Account and AppPreferences from their providers, then hands them with the held
 * ConversationsModule to the static providesConversationsPresenter. That method calls the module's
 * method of the same name and rejects a null result. Each call to get() asks every provider again;
 * whether that yields a fresh presenter depends on the module method.
 */
package com.valnotix.wiw.requests.conversations;

import com.valnotix.wiw.prefs.AppPreferences;
import com.valnotix.wiw.requests.RequestsRepository;
import com.cynovio.core.model.Account;
import com.cynovio.core.model.User;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ConversationsModule_ProvidesConversationsPresenterFactory implements Provider {
  /**
   * Module instance whose providesConversationsPresenter does the actual construction; it is fixed
   * at construction and reused by every get().
   */
  private final ConversationsModule module;

  private final Provider<RequestsRepository> requestsRepositoryProvider;

  private final Provider<User> currentUserProvider;

  private final Provider<Account> accountProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  public ConversationsModule_ProvidesConversationsPresenterFactory(ConversationsModule module,
      Provider<RequestsRepository> requestsRepositoryProvider, Provider<User> currentUserProvider,
      Provider<Account> accountProvider, Provider<AppPreferences> appPreferencesProvider) {
    this.module = module;
    this.requestsRepositoryProvider = requestsRepositoryProvider;
    this.currentUserProvider = currentUserProvider;
    this.accountProvider = accountProvider;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public ConversationsPresenter get() {
    return providesConversationsPresenter(module, requestsRepositoryProvider.get(), currentUserProvider.get(), accountProvider.get(), appPreferencesProvider.get());
  }

  public static ConversationsModule_ProvidesConversationsPresenterFactory create(
      ConversationsModule module,
      Provider<RequestsRepository> requestsRepositoryProvider, Provider<User> currentUserProvider,
      Provider<Account> accountProvider, Provider<AppPreferences> appPreferencesProvider) {
    return new ConversationsModule_ProvidesConversationsPresenterFactory(module, requestsRepositoryProvider, currentUserProvider, accountProvider, appPreferencesProvider);
  }

  public static ConversationsPresenter providesConversationsPresenter(
      ConversationsModule instance, RequestsRepository requestsRepository, User currentUser,
      Account currentAccount, AppPreferences appPreferences) {
    // checkNotNullFromProvides returns the module's presenter unchanged when it is non-null and
    // throws otherwise, so a provider method returning null fails here rather than later in the
    // activity.
    return Preconditions.checkNotNullFromProvides(instance.providesConversationsPresenter(requestsRepository, currentUser, currentAccount, appPreferences));
  }
}
