/*
 * Builds a StartBreakPresenter by calling StartBreakModule.providesPresenter with a User, a
 * PunchStateRepository and a CoroutineContextProvider. Each get() resolves these three providers
 * in that order and passes them through the static providesPresenter, which rejects a null from
 * the module.
 */
package com.valnotix.wiw.clockin.fragment;

import com.valnotix.wiw.data.punchstate.PunchStateRepository;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;
import com.cynovio.core.model.User;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class StartBreakModule_ProvidesPresenterFactory implements Provider<StartBreakPresenter> {
  private final StartBreakModule module;

  /**
   * Resolved on every get(), not at construction, so each presenter receives the User this
   * provider returns at that moment.
   */
  private final Provider<User> userProvider;

  private final Provider<PunchStateRepository> punchStateRepositoryProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  public StartBreakModule_ProvidesPresenterFactory(StartBreakModule module,
      Provider<User> userProvider, Provider<PunchStateRepository> punchStateRepositoryProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    this.module = module;
    this.userProvider = userProvider;
    this.punchStateRepositoryProvider = punchStateRepositoryProvider;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  @Override
  public StartBreakPresenter get() {
    // Nothing is cached: each call repeats the three lookups and the module call.
    return providesPresenter(module, userProvider.get(), punchStateRepositoryProvider.get(), coroutineContextProvider.get());
  }

  public static StartBreakModule_ProvidesPresenterFactory create(StartBreakModule module,
      Provider<User> userProvider, Provider<PunchStateRepository> punchStateRepositoryProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    return new StartBreakModule_ProvidesPresenterFactory(module, userProvider, punchStateRepositoryProvider, coroutineContextProvider);
  }

  public static StartBreakPresenter providesPresenter(StartBreakModule instance, User user,
      PunchStateRepository punchStateRepository,
      CoroutineContextProvider coroutineContextProvider) {
    // checkNotNullFromProvides throws NullPointerException if the module hands back null, so get()
    // never returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesPresenter(user, punchStateRepository, coroutineContextProvider));
  }
}
