/*
 * Adapts InviteOthersModule's presenter method into a Dagger Provider for InviteOthersPresenter.
 * The module and three providers are stored at construction: users repository, analytics
 * dispatcher and coroutine context. Each get() resolves the three and hands them to the static
 * helper, which calls the module and throws if the module returns null. Because the helper is
 * static, it can also be called directly with values already resolved.
 */
package com.valnotix.wiw.onboarding.fre.inviteothers;

import com.valnotix.wiw.analytics.AnalyticsDispatcher;
import com.valnotix.wiw.data.user.UsersRepository;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class InviteOthersModule_ProvidesInviteOthersPresenterFactory implements Provider<InviteOthersPresenter> {
  private final InviteOthersModule module;

  private final Provider<UsersRepository> usersRepositoryProvider;

  private final Provider<AnalyticsDispatcher> analyticsDispatcherProvider;

  private final Provider<CoroutineContextProvider> contextProvider;

  public InviteOthersModule_ProvidesInviteOthersPresenterFactory(InviteOthersModule module,
      Provider<UsersRepository> usersRepositoryProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider,
      Provider<CoroutineContextProvider> contextProvider) {
    this.module = module;
    this.usersRepositoryProvider = usersRepositoryProvider;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public InviteOthersPresenter get() {
    // The dependencies are resolved fresh on every call in the order users repository, analytics
    // dispatcher, context. The presenter's lifetime is therefore set by whatever scopes this
    // provider.
    return providesInviteOthersPresenter(module, usersRepositoryProvider.get(), analyticsDispatcherProvider.get(), contextProvider.get());
  }

  public static InviteOthersModule_ProvidesInviteOthersPresenterFactory create(
      InviteOthersModule module, Provider<UsersRepository> usersRepositoryProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider,
      Provider<CoroutineContextProvider> contextProvider) {
    return new InviteOthersModule_ProvidesInviteOthersPresenterFactory(module, usersRepositoryProvider, analyticsDispatcherProvider, contextProvider);
  }

  public static InviteOthersPresenter providesInviteOthersPresenter(InviteOthersModule instance,
      UsersRepository usersRepository, AnalyticsDispatcher analyticsDispatcher,
      CoroutineContextProvider contextProvider) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException here,
    // rather than a failure later in the activity.
    return Preconditions.checkNotNullFromProvides(instance.providesInviteOthersPresenter(usersRepository, analyticsDispatcher, contextProvider));
  }
}
