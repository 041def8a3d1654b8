/*
 * Dagger members injector that fills five fields of a ChannelListFragment. injectMembers asks each
 * provider for one value and writes it into the fragment through the static inject methods, in a
 * fixed order: presenter, account, cache manager, lifecycle owner, then coroutine context
 * provider. Each static method can also set its one field on its own. The fragment's fields have
 * to be directly assignable for these writes to work.
 */
package com.valnotix.wiw.workchat;

import com.cynovio.core.model.Account;
import com.valnotix.wiw.chat.WorkChatCacheManager;
import com.valnotix.wiw.chat.WorkChatLifecycleOwner;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ChannelListFragment_MembersInjector implements MembersInjector<ChannelListFragment> {
  private final Provider<ChannelListPresenter> presenterProvider;

  private final Provider<Account> accountProvider;

  private final Provider<WorkChatCacheManager> workChatCacheManagerProvider;

  private final Provider<WorkChatLifecycleOwner> workChatLifecycleOwnerProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProviderProvider;

  /**
   * Keeps only the providers, not values; nothing is resolved until injectMembers runs.
   */
  public ChannelListFragment_MembersInjector(Provider<ChannelListPresenter> presenterProvider,
      Provider<Account> accountProvider,
      Provider<WorkChatCacheManager> workChatCacheManagerProvider,
      Provider<WorkChatLifecycleOwner> workChatLifecycleOwnerProvider,
      Provider<CoroutineContextProvider> coroutineContextProviderProvider) {
    this.presenterProvider = presenterProvider;
    this.accountProvider = accountProvider;
    this.workChatCacheManagerProvider = workChatCacheManagerProvider;
    this.workChatLifecycleOwnerProvider = workChatLifecycleOwnerProvider;
    this.coroutineContextProviderProvider = coroutineContextProviderProvider;
  }

  public static MembersInjector<ChannelListFragment> create(
      Provider<ChannelListPresenter> presenterProvider, Provider<Account> accountProvider,
      Provider<WorkChatCacheManager> workChatCacheManagerProvider,
      Provider<WorkChatLifecycleOwner> workChatLifecycleOwnerProvider,
      Provider<CoroutineContextProvider> coroutineContextProviderProvider) {
    return new ChannelListFragment_MembersInjector(presenterProvider, accountProvider, workChatCacheManagerProvider, workChatLifecycleOwnerProvider, coroutineContextProviderProvider);
  }

  /**
   * Each call asks every provider again, so injecting twice may hand the fragment new instances,
   * depending on how each provider is scoped. A provider that throws stops the sequence, and the
   * fields after it stay unset.
   */
  @Override
  public void injectMembers(ChannelListFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectAccount(instance, accountProvider.get());
    injectWorkChatCacheManager(instance, workChatCacheManagerProvider.get());
    injectWorkChatLifecycleOwner(instance, workChatLifecycleOwnerProvider.get());
    injectCoroutineContextProvider(instance, coroutineContextProviderProvider.get());
  }

  /**
   * Plain field write with no null check; a null presenter from the caller is stored as is.
   */
  public static void injectPresenter(ChannelListFragment instance, ChannelListPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAccount(ChannelListFragment instance, Account account) {
    instance.account = account;
  }

  public static void injectWorkChatCacheManager(ChannelListFragment instance,
      WorkChatCacheManager workChatCacheManager) {
    instance.workChatCacheManager = workChatCacheManager;
  }

  public static void injectWorkChatLifecycleOwner(ChannelListFragment instance,
      WorkChatLifecycleOwner workChatLifecycleOwner) {
    instance.workChatLifecycleOwner = workChatLifecycleOwner;
  }

  public static void injectCoroutineContextProvider(ChannelListFragment instance,
      CoroutineContextProvider coroutineContextProvider) {
    instance.coroutineContextProvider = coroutineContextProvider;
  }
}
