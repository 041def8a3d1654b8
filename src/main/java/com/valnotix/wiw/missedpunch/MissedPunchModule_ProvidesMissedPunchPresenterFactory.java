/*
 * Supplies a MissedPunchPresenter by calling MissedPunchModule's providesMissedPunchPresenter with
 * the current user, four repositories, a logger and a coroutine context provider. The constructor
 * and create only store the module and the seven providers. Every get() resolves each provider
 * once, in parameter order, then routes the values through the static method, which calls the
 * module and refuses a null result. Callers that already hold the values can call the static
 * method and skip the providers.
 */
package com.valnotix.wiw.missedpunch;

import com.valnotix.wiw.attendance.timesheets.TimesRepository;
import com.valnotix.wiw.data.location.LocationsRepository;
import com.valnotix.wiw.data.position.PositionsRepository;
import com.valnotix.wiw.data.site.SitesRepository;
import com.valnotix.wiw.mercury.MercuryLogger;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;
import com.cynovio.core.model.User;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MissedPunchModule_ProvidesMissedPunchPresenterFactory implements Provider<MissedPunchPresenter> {
  private final MissedPunchModule module;

  /**
   * The User comes from a provider, so the presenter gets whichever User that provider returns
   * when get() runs, not when the factory was built.
   */
  private final Provider<User> userProvider;

  private final Provider<TimesRepository> timesRepositoryProvider;

  private final Provider<LocationsRepository> locationsRepositoryProvider;

  private final Provider<PositionsRepository> positionsRepositoryProvider;

  private final Provider<SitesRepository> sitesRepositoryProvider;

  private final Provider<MercuryLogger> mercuryLoggerProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  /**
   * Arguments are stored without checks. A null one only fails once get() dereferences it.
   */
  public MissedPunchModule_ProvidesMissedPunchPresenterFactory(MissedPunchModule module,
      Provider<User> userProvider, Provider<TimesRepository> timesRepositoryProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<PositionsRepository> positionsRepositoryProvider,
      Provider<SitesRepository> sitesRepositoryProvider,
      Provider<MercuryLogger> mercuryLoggerProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    this.module = module;
    this.userProvider = userProvider;
    this.timesRepositoryProvider = timesRepositoryProvider;
    this.locationsRepositoryProvider = locationsRepositoryProvider;
    this.positionsRepositoryProvider = positionsRepositoryProvider;
    this.sitesRepositoryProvider = sitesRepositoryProvider;
    this.mercuryLoggerProvider = mercuryLoggerProvider;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  @Override
  public MissedPunchPresenter get() {
    // Each get() makes seven provider calls, so two get() calls make fourteen, unless the
    // providers cache their own values.
    return providesMissedPunchPresenter(module, userProvider.get(), timesRepositoryProvider.get(), locationsRepositoryProvider.get(), positionsRepositoryProvider.get(), sitesRepositoryProvider.get(), mercuryLoggerProvider.get(), coroutineContextProvider.get());
  }

  public static MissedPunchModule_ProvidesMissedPunchPresenterFactory create(
      MissedPunchModule module, Provider<User> userProvider,
      Provider<TimesRepository> timesRepositoryProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<PositionsRepository> positionsRepositoryProvider,
      Provider<SitesRepository> sitesRepositoryProvider,
      Provider<MercuryLogger> mercuryLoggerProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    return new MissedPunchModule_ProvidesMissedPunchPresenterFactory(module, userProvider, timesRepositoryProvider, locationsRepositoryProvider, positionsRepositoryProvider, sitesRepositoryProvider, mercuryLoggerProvider, coroutineContextProvider);
  }

  public static MissedPunchPresenter providesMissedPunchPresenter(MissedPunchModule instance,
      User user, TimesRepository timesRepository, LocationsRepository locationsRepository,
      PositionsRepository positionsRepository, SitesRepository sitesRepository,
      MercuryLogger mercuryLogger, CoroutineContextProvider coroutineContextProvider) {
    // If the module returns a null presenter, checkNotNullFromProvides throws a
    // NullPointerException rather than returning it.
    return Preconditions.checkNotNullFromProvides(instance.providesMissedPunchPresenter(user, timesRepository, locationsRepository, positionsRepository, sitesRepository, mercuryLogger, coroutineContextProvider));
  }
}
