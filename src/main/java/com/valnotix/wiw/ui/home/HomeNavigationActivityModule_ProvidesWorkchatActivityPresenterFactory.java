/*
 * Supplies a WorkchatActivityPresenter by handing the work chat cache manager, the account and the
 * coroutine context provider to HomeNavigationActivityModule.providesWorkchatActivityPresenter.
 * The instance form holds the module and three dependency Providers and resolves them on each
 * get(). The static method lets a caller that already holds the dependencies reach the same module
 * method directly.
 */
package com.valnotix.wiw.ui.home;

import com.cynovio.core.model.Account;
import com.valnotix.wiw.chat.WorkChatCacheManager;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;
import com.valnotix.wiw.workchat.WorkchatActivityPresenter;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class HomeNavigationActivityModule_ProvidesWorkchatActivityPresenterFactory implements Provider<WorkchatActivityPresenter> {
  private final HomeNavigationActivityModule module;

  private final Provider<WorkChatCacheManager> workChatCacheManagerProvider;

  private final Provider<Account> accountProvider;

  private final Provider<CoroutineContextProvider> contextProviderProvider;

  public HomeNavigationActivityModule_ProvidesWorkchatActivityPresenterFactory(
      HomeNavigationActivityModule module,
      Provider<WorkChatCacheManager> workChatCacheManagerProvider,
      Provider<Account> accountProvider,
      Provider<CoroutineContextProvider> contextProviderProvider) {
    this.module = module;
    this.workChatCacheManagerProvider = workChatCacheManagerProvider;
    this.accountProvider = accountProvider;
    this.contextProviderProvider = contextProviderProvider;
  }

  @Override
  public WorkchatActivityPresenter get() {
    // Each call pulls fresh values from the three Providers and asks the module again, because
    // this class keeps no result between calls.
    return providesWorkchatActivityPresenter(module, workChatCacheManagerProvider.get(), accountProvider.get(), contextProviderProvider.get());
  }

  public static HomeNavigationActivityModule_ProvidesWorkchatActivityPresenterFactory create(
      HomeNavigationActivityModule module,
      Provider<WorkChatCacheManager> workChatCacheManagerProvider,
      Provider<Account> accountProvider,
      Provider<CoroutineContextProvider> contextProviderProvider) {
    return new HomeNavigationActivityModule_ProvidesWorkchatActivityPresenterFactory(module, workChatCacheManagerProvider, accountProvider, contextProviderProvider);
  }

  public static WorkchatActivityPresenter providesWorkchatActivityPresenter(
      HomeNavigationActivityModule instance, WorkChatCacheManager workChatCacheManager,
      Account account, CoroutineContextProvider contextProvider) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException
    // instead of passing the null on.
    return Preconditions.checkNotNullFromProvides(instance.providesWorkchatActivityPresenter(workChatCacheManager, account, contextProvider));
  }
}
