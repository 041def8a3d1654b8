/*
 * Dagger provider that builds a ChannelListPresenter from the ChannelListModule. get() resolves
 * its five dependency providers and passes the values to the static providesChannelListPresenter,
 * which calls the module method of that name and rejects a null result. create and the constructor
 * both just store the module and providers, so nothing is built until get() is called.
 */
package com.valnotix.wiw.workchat;

import com.cynovio.core.model.Account;
import com.valnotix.wiw.chat.WorkChatCacheManager;
import com.valnotix.wiw.chat.conversation.WorkchatChannelRepository;
import com.valnotix.wiw.prefs.AppPreferences;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ChannelListModule_ProvidesChannelListPresenterFactory implements Provider<ChannelListPresenter> {
  /**
   * The module instance whose providesChannelListPresenter method does the actual construction.
   */
  private final ChannelListModule module;

  private final Provider<CoroutineContextProvider> contextProviderProvider;

  private final Provider<WorkChatCacheManager> workChatCacheManagerProvider;

  private final Provider<WorkchatChannelRepository> conversationRepositoryProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<Account> accountProvider;

  public ChannelListModule_ProvidesChannelListPresenterFactory(ChannelListModule module,
      Provider<CoroutineContextProvider> contextProviderProvider,
      Provider<WorkChatCacheManager> workChatCacheManagerProvider,
      Provider<WorkchatChannelRepository> conversationRepositoryProvider,
      Provider<AppPreferences> appPreferencesProvider, Provider<Account> accountProvider) {
    this.module = module;
    this.contextProviderProvider = contextProviderProvider;
    this.workChatCacheManagerProvider = workChatCacheManagerProvider;
    this.conversationRepositoryProvider = conversationRepositoryProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.accountProvider = accountProvider;
  }

  /**
   * Every call resolves all five providers and calls the module again; whether the result is a
   * shared instance depends on the providers and the module, not on this method.
   */
  @Override
  public ChannelListPresenter get() {
    // Arguments go in the module method's parameter order: context provider, cache manager,
    // repository, preferences, account.
    return providesChannelListPresenter(module, contextProviderProvider.get(), workChatCacheManagerProvider.get(), conversationRepositoryProvider.get(), appPreferencesProvider.get(), accountProvider.get());
  }

  public static ChannelListModule_ProvidesChannelListPresenterFactory create(
      ChannelListModule module, Provider<CoroutineContextProvider> contextProviderProvider,
      Provider<WorkChatCacheManager> workChatCacheManagerProvider,
      Provider<WorkchatChannelRepository> conversationRepositoryProvider,
      Provider<AppPreferences> appPreferencesProvider, Provider<Account> accountProvider) {
    return new ChannelListModule_ProvidesChannelListPresenterFactory(module, contextProviderProvider, workChatCacheManagerProvider, conversationRepositoryProvider, appPreferencesProvider, accountProvider);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
   * callers never receive a null presenter.
   */
  public static ChannelListPresenter providesChannelListPresenter(ChannelListModule instance,
      CoroutineContextProvider contextProvider, WorkChatCacheManager workChatCacheManager,
      WorkchatChannelRepository conversationRepository, AppPreferences appPreferences,
      Account account) {
    return Preconditions.checkNotNullFromProvides(instance.providesChannelListPresenter(contextProvider, workChatCacheManager, conversationRepository, appPreferences, account));
  }
}
