/*
 * Builds a ClockInBottomSheetPresenter by calling the ClockInBottomSheetModule's providesPresenter
 * method. The constructor only stores the module and eight dependency providers, and nothing is
 * resolved until get() runs. get() pulls one value from each provider, in the order of the module
 * method's parameters, and passes them with the module to the static providesPresenter. That
 * method can also be called directly with values already in hand. It rejects a null result from
 * the module.
 */
package com.valnotix.wiw.clockin;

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

public final class ClockInBottomSheetModule_ProvidesPresenterFactory implements Provider<ClockInBottomSheetPresenter> {
  /**
   * Held directly rather than through a provider, because providesPresenter is an instance method
   * on this module.
   */
  private final ClockInBottomSheetModule module;

  private final Provider<PunchStateRepository> punchStateRepositoryProvider;

  private final Provider<ShiftBreaksRepository> shiftBreaksRepositoryProvider;

  private final Provider<ShiftsRepository> shiftsRepositoryProvider;

  private final Provider<User> currentUserProvider;

  private final Provider<FeatureRouter> featureRouterProvider;

  private final Provider<Account> accountProvider;

  private final Provider<MercuryLogger> mercuryLoggerProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  public ClockInBottomSheetModule_ProvidesPresenterFactory(ClockInBottomSheetModule module,
      Provider<PunchStateRepository> punchStateRepositoryProvider,
      Provider<ShiftBreaksRepository> shiftBreaksRepositoryProvider,
      Provider<ShiftsRepository> shiftsRepositoryProvider, Provider<User> currentUserProvider,
      Provider<FeatureRouter> featureRouterProvider, Provider<Account> accountProvider,
      Provider<MercuryLogger> mercuryLoggerProvider,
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
  public ClockInBottomSheetPresenter get() {
    // Each provider's get() is called once per call here, and the module method runs every time.
    // Whether repeated calls share one presenter therefore depends on the providers and on any
    // caching around this factory, not on this class.
    return providesPresenter(module, punchStateRepositoryProvider.get(), shiftBreaksRepositoryProvider.get(), shiftsRepositoryProvider.get(), currentUserProvider.get(), featureRouterProvider.get(), accountProvider.get(), mercuryLoggerProvider.get(), coroutineContextProvider.get());
  }

  /**
   * Equivalent to calling the constructor. Unlike ClockInUtils_Factory.create, it returns a new
   * factory on every call.
   */
  public static ClockInBottomSheetModule_ProvidesPresenterFactory create(
      ClockInBottomSheetModule module,
      Provider<PunchStateRepository> punchStateRepositoryProvider,
      Provider<ShiftBreaksRepository> shiftBreaksRepositoryProvider,
      Provider<ShiftsRepository> shiftsRepositoryProvider, Provider<User> currentUserProvider,
      Provider<FeatureRouter> featureRouterProvider, Provider<Account> accountProvider,
      Provider<MercuryLogger> mercuryLoggerProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    return new ClockInBottomSheetModule_ProvidesPresenterFactory(module, punchStateRepositoryProvider, shiftBreaksRepositoryProvider, shiftsRepositoryProvider, currentUserProvider, featureRouterProvider, accountProvider, mercuryLoggerProvider, coroutineContextProvider);
  }

  /**
   * Static, so a presenter can be built from ready values without any Provider.
   */
  public static ClockInBottomSheetPresenter providesPresenter(ClockInBottomSheetModule module,
      PunchStateRepository punchStateRepository, ShiftBreaksRepository shiftBreaksRepository,
      ShiftsRepository shiftsRepository, User currentUser, FeatureRouter featureRouter,
      Account account, MercuryLogger mercuryLogger,
      CoroutineContextProvider coroutineContextProvider) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null. A null
    // presenter therefore fails here, at creation, instead of reaching the sheet's presenter
    // field.
    return Preconditions.checkNotNullFromProvides(module.providesPresenter(punchStateRepository, shiftBreaksRepository, shiftsRepository, currentUser, featureRouter, account, mercuryLogger, coroutineContextProvider));
  }
}
