/*
 * Builds an UnscheduledBreaksSelectionPresenter when asked. The constructor and create only store
 * the module and four providers. get() resolves the punch-state repository, shift-breaks
 * repository, current user and coroutine context provider at call time. It hands them with the
 * module to the static providesPresenter, which delegates to the module's own providesPresenter
 * and refuses a null result.
 */
package com.valnotix.wiw.clockin.fragment;

import com.cynovio.core.model.User;
import com.valnotix.wiw.data.punchstate.PunchStateRepository;
import com.valnotix.wiw.shiftbreaks.ShiftBreaksRepository;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UnscheduledBreaksSelectionModule_ProvidesPresenterFactory implements Provider<UnscheduledBreaksSelectionPresenter> {
  /**
   * The module whose providesPresenter method does the real construction; it is reused on every
   * get() call.
   */
  private final UnscheduledBreaksSelectionModule module;

  private final Provider<PunchStateRepository> punchStateRepositoryProvider;

  private final Provider<ShiftBreaksRepository> shiftBreaksRepositoryProvider;

  private final Provider<User> currentUserProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProviderProvider;

  public UnscheduledBreaksSelectionModule_ProvidesPresenterFactory(
      UnscheduledBreaksSelectionModule module,
      Provider<PunchStateRepository> punchStateRepositoryProvider,
      Provider<ShiftBreaksRepository> shiftBreaksRepositoryProvider,
      Provider<User> currentUserProvider,
      Provider<CoroutineContextProvider> coroutineContextProviderProvider) {
    this.module = module;
    this.punchStateRepositoryProvider = punchStateRepositoryProvider;
    this.shiftBreaksRepositoryProvider = shiftBreaksRepositoryProvider;
    this.currentUserProvider = currentUserProvider;
    this.coroutineContextProviderProvider = coroutineContextProviderProvider;
  }

  @Override
  public UnscheduledBreaksSelectionPresenter get() {
    // Each provider is read anew on every call, so two get() calls may see different users or
    // repositories if those providers are unscoped.
    return providesPresenter(module, punchStateRepositoryProvider.get(), shiftBreaksRepositoryProvider.get(), currentUserProvider.get(), coroutineContextProviderProvider.get());
  }

  public static UnscheduledBreaksSelectionModule_ProvidesPresenterFactory create(
      UnscheduledBreaksSelectionModule module,
      Provider<PunchStateRepository> punchStateRepositoryProvider,
      Provider<ShiftBreaksRepository> shiftBreaksRepositoryProvider,
      Provider<User> currentUserProvider,
      Provider<CoroutineContextProvider> coroutineContextProviderProvider) {
    // Produces the same object as the constructor. It takes the identical arguments in the
    // identical order.
    return new UnscheduledBreaksSelectionModule_ProvidesPresenterFactory(module, punchStateRepositoryProvider, shiftBreaksRepositoryProvider, currentUserProvider, coroutineContextProviderProvider);
  }

  public static UnscheduledBreaksSelectionPresenter providesPresenter(
      UnscheduledBreaksSelectionModule instance, PunchStateRepository punchStateRepository,
      ShiftBreaksRepository shiftBreaksRepository, User currentUser,
      CoroutineContextProvider coroutineContextProvider) {
    // checkNotNullFromProvides throws if the module returns null, so a caller of get() never
    // receives a null presenter.
    return Preconditions.checkNotNullFromProvides(instance.providesPresenter(punchStateRepository, shiftBreaksRepository, currentUser, coroutineContextProvider));
  }
}
