/*
 * Supplies AbsenceDetailPresenter objects by calling a presenter-building method on an
 * AbsenceDetailModule instance. The constructor, or the equivalent static create, stores the
 * module and seven providers. Each get() resolves every provider in parameter order and passes the
 * results to the static providesAbsenceDetailPresenter. That method calls the module and rejects a
 * null result. Nothing is cached here, so every get() yields whatever the module method returns
 * for freshly resolved dependencies.
 */
package com.valnotix.wiw.absences;

import com.valnotix.wiw.absences.data.AbsencesRepository;
import com.valnotix.wiw.data.shifts.ShiftsRepository;
import com.valnotix.wiw.prefs.AppPreferences;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;
import com.cynovio.core.model.Account;
import com.cynovio.core.model.User;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AbsenceDetailModule_ProvidesAbsenceDetailPresenterFactory
    implements Provider<AbsenceDetailPresenter> {
  /**
   * The module is held as a plain reference rather than through a provider, so every presenter is
   * built by this same module object.
   */
  private final AbsenceDetailModule module;

  private final Provider<AbsencesRepository> absencesRepositoryProvider;

  private final Provider<ShiftsRepository> shiftsRepositoryProvider;

  private final Provider<User> currentUserProvider;

  private final Provider<Account> accountProvider;

  /**
   * Supplies a callback that takes a String and returns Unit; get() forwards it to the module
   * method as loggerCallback.
   */
  private final Provider<Function1<String, Unit>> absenceLoggerProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<CoroutineContextProvider> contextProvider;

  public AbsenceDetailModule_ProvidesAbsenceDetailPresenterFactory(
      AbsenceDetailModule module,
      Provider<AbsencesRepository> absencesRepositoryProvider,
      Provider<ShiftsRepository> shiftsRepositoryProvider,
      Provider<User> currentUserProvider,
      Provider<Account> accountProvider,
      Provider<Function1<String, Unit>> absenceLoggerProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<CoroutineContextProvider> contextProvider) {
    this.module = module;
    this.absencesRepositoryProvider = absencesRepositoryProvider;
    this.shiftsRepositoryProvider = shiftsRepositoryProvider;
    this.currentUserProvider = currentUserProvider;
    this.accountProvider = accountProvider;
    this.absenceLoggerProvider = absenceLoggerProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AbsenceDetailPresenter get() {
    // All seven providers are resolved at call time, in the order listed, so each presenter sees
    // the user, account and other values current at that moment. If any provider throws,
    // construction stops before the module method runs.
    return providesAbsenceDetailPresenter(
        module,
        absencesRepositoryProvider.get(),
        shiftsRepositoryProvider.get(),
        currentUserProvider.get(),
        accountProvider.get(),
        absenceLoggerProvider.get(),
        appPreferencesProvider.get(),
        contextProvider.get());
  }

  /**
   * Same as calling the constructor. No argument is checked for null here, so a missing provider
   * only shows up as an exception on the first get().
   */
  public static AbsenceDetailModule_ProvidesAbsenceDetailPresenterFactory create(
      AbsenceDetailModule module,
      Provider<AbsencesRepository> absencesRepositoryProvider,
      Provider<ShiftsRepository> shiftsRepositoryProvider,
      Provider<User> currentUserProvider,
      Provider<Account> accountProvider,
      Provider<Function1<String, Unit>> absenceLoggerProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<CoroutineContextProvider> contextProvider) {
    return new AbsenceDetailModule_ProvidesAbsenceDetailPresenterFactory(
        module,
        absencesRepositoryProvider,
        shiftsRepositoryProvider,
        currentUserProvider,
        accountProvider,
        absenceLoggerProvider,
        appPreferencesProvider,
        contextProvider);
  }

  /** Proxies {@link AbsenceDetailModule#providesAbsenceDetailPresenter(AbsencesRepository,ShiftsRepository,User,Account,Function1,AppPreferences,CoroutineContextProvider)}. */
  public static AbsenceDetailPresenter providesAbsenceDetailPresenter(
      AbsenceDetailModule instance,
      AbsencesRepository absencesRepository,
      ShiftsRepository shiftsRepository,
      User currentUser,
      Account account,
      Function1<String, Unit> loggerCallback,
      AppPreferences appPreferences,
      CoroutineContextProvider contextProvider) {
    // checkNotNullFromProvides throws if the module method returns null, so get() never hands out
    // a null presenter.
    return Preconditions.checkNotNullFromProvides(instance.providesAbsenceDetailPresenter(
        absencesRepository, shiftsRepository, currentUser, account, loggerCallback, appPreferences, contextProvider));
  }
}
