/*
 * Dagger provider for ClockinButtonPresenter. It keeps the module plus one Provider per
 * dependency: punch state, shift breaks, shifts, current user, router, account, logger and
 * coroutine contexts. On each get() it pulls a value from every provider and hands them to the
 * module's providesPresenter. The static create and providesPresenter methods let other wiring
 * code build this factory or call the module without holding an instance. It caches nothing, so
 * whether callers share a presenter depends on the module method and the dependency providers.
 */
package com.valnotix.wiw.clockin.button;

import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.data.punchstate.PunchStateRepository;
import com.valnotix.wiw.data.shifts.ShiftsRepository;
import com.valnotix.wiw.mercury.MercuryLogger;
import com.valnotix.wiw.shiftbreaks.ShiftBreaksRepository;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;
import com.cynovio.core.model.Account;
import com.cynovio.core.model.User;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ClockinButtonModule_ProvidesPresenterFactory implements Provider<ClockinButtonPresenter> {
  // The module whose providesPresenter method actually builds the presenter.
  private final ClockinButtonModule module;

  private final Provider<PunchStateRepository> punchStateRepositoryProvider;

  private final Provider<ShiftBreaksRepository> shiftBreaksRepositoryProvider;

  private final Provider<ShiftsRepository> shiftsRepositoryProvider;

  // Current user and account come from separate providers, so each get() reads whatever those
  // providers return at that moment.
  private final Provider<User> currentUserProvider;

  private final Provider<FeatureRouter> featureRouterProvider;

  private final Provider<Account> accountProvider;

  private final Provider<MercuryLogger> mercuryLoggerProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  // Stores the providers only; no dependency is resolved until get() is called.
  public ClockinButtonModule_ProvidesPresenterFactory(ClockinButtonModule module,
      Provider<PunchStateRepository> punchStateRepositoryProvider,
      Provider<ShiftBreaksRepository> shiftBreaksRepositoryProvider,
      Provider<ShiftsRepository> shiftsRepositoryProvider,
      Provider<User> currentUserProvider, Provider<FeatureRouter> featureRouterProvider,
      Provider<Account> accountProvider, Provider<MercuryLogger> mercuryLoggerProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    this.module = module;
    this.punchStateRepositoryProvider = punchStateRepositoryProvider;
    this.shiftBreaksRepositoryProvider = shiftBreaksRepositoryProvider;
    this.shiftsRepositoryProvider = shiftsRepositoryProvider;
    this.currentUserProvider = currentUserProvider;
    this.featureRouterProvider = featureRouterProvider;
    this.accountProvider = accountProvider;
    this.mercuryLoggerProvider = mercuryLoggerProvider;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  @Override
  public ClockinButtonPresenter get() {
    // Values are fetched in the order of the module method's parameters, so a change to that
    // signature must be matched here, in the constructor, in create and in the static
    // providesPresenter.
    return providesPresenter(module, punchStateRepositoryProvider.get(), shiftBreaksRepositoryProvider.get(), shiftsRepositoryProvider.get(), currentUserProvider.get(), featureRouterProvider.get(), accountProvider.get(), mercuryLoggerProvider.get(), coroutineContextProvider.get());
  }

  // Static entry point equivalent to the constructor, used by wiring code that builds factories by
  // name.
  public static ClockinButtonModule_ProvidesPresenterFactory create(ClockinButtonModule module,
      Provider<PunchStateRepository> punchStateRepositoryProvider,
      Provider<ShiftBreaksRepository> shiftBreaksRepositoryProvider,
      Provider<ShiftsRepository> shiftsRepositoryProvider,
      Provider<User> currentUserProvider, Provider<FeatureRouter> featureRouterProvider,
      Provider<Account> accountProvider, Provider<MercuryLogger> mercuryLoggerProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    return new ClockinButtonModule_ProvidesPresenterFactory(module, punchStateRepositoryProvider, shiftBreaksRepositoryProvider, shiftsRepositoryProvider, currentUserProvider, featureRouterProvider, accountProvider, mercuryLoggerProvider, coroutineContextProvider);
  }

  public static ClockinButtonPresenter providesPresenter(ClockinButtonModule instance,
      PunchStateRepository punchStateRepository,
      ShiftBreaksRepository shiftBreaksRepository, ShiftsRepository shiftsRepository,
      User currentUser, FeatureRouter featureRouter, Account account,
      MercuryLogger mercuryLogger, CoroutineContextProvider coroutineContextProvider) {
    // checkNotNullFromProvides throws if the module method returns null, so a presenter from this
    // factory is never null.
    return Preconditions.checkNotNullFromProvides(instance.providesPresenter(punchStateRepository, shiftBreaksRepository, shiftsRepository, currentUser, featureRouter, account, mercuryLogger, coroutineContextProvider));
  }
}
