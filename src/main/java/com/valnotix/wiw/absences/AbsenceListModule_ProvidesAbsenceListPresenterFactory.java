/*
 * Supplies AbsenceListPresenter objects by delegating to a method on an AbsenceListModule
 * instance. The factory holds the module plus seven providers, including separate providers for
 * the employee and SMA list use cases. Each get() resolves all seven providers and passes them to
 * the static providesAbsenceListPresenter, which calls the module and refuses a null result. Both
 * use cases are resolved on every call, whatever the module later does with them.
 */
package com.valnotix.wiw.absences;

import com.valnotix.wiw.prefs.AppPreferences;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;
import com.cynovio.core.model.Account;
import com.cynovio.core.model.User;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AbsenceListModule_ProvidesAbsenceListPresenterFactory
    implements Provider<AbsenceListPresenter> {
  /**
   * The single module instance used for every presenter this factory builds.
   */
  private final AbsenceListModule module;

  /**
   * Provider for the employee list use case, which is built from an AbsencesRepository.
   */
  private final Provider<EmployeeAbsenceListUseCase> employeeAbsenceListUseCaseProvider;

  /**
   * Provider for the SMA list use case. It is resolved alongside the employee one, so building a
   * presenter always creates or fetches both use cases.
   */
  private final Provider<SMAAbsenceListUseCase> smaAbsenceListUseCaseProvider;

  private final Provider<User> currentUserProvider;

  private final Provider<Account> accountProvider;

  private final Provider<Function1<String, Unit>> absenceLoggerProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<CoroutineContextProvider> contextProvider;

  public AbsenceListModule_ProvidesAbsenceListPresenterFactory(
      AbsenceListModule module,
      Provider<EmployeeAbsenceListUseCase> employeeAbsenceListUseCaseProvider,
      Provider<SMAAbsenceListUseCase> smaAbsenceListUseCaseProvider,
      Provider<User> currentUserProvider,
      Provider<Account> accountProvider,
      Provider<Function1<String, Unit>> absenceLoggerProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<CoroutineContextProvider> contextProvider) {
    this.module = module;
    this.employeeAbsenceListUseCaseProvider = employeeAbsenceListUseCaseProvider;
    this.smaAbsenceListUseCaseProvider = smaAbsenceListUseCaseProvider;
    this.currentUserProvider = currentUserProvider;
    this.accountProvider = accountProvider;
    this.absenceLoggerProvider = absenceLoggerProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AbsenceListPresenter get() {
    // Each call resolves every provider once, in declaration order. A failure in any provider
    // aborts the call before the module method is reached.
    return providesAbsenceListPresenter(
        module,
        employeeAbsenceListUseCaseProvider.get(),
        smaAbsenceListUseCaseProvider.get(),
        currentUserProvider.get(),
        accountProvider.get(),
        absenceLoggerProvider.get(),
        appPreferencesProvider.get(),
        contextProvider.get());
  }

  /**
   * Equivalent to the constructor. It stores the providers without resolving or checking them, so
   * creating the factory is cheap and resolution waits for get().
   */
  public static AbsenceListModule_ProvidesAbsenceListPresenterFactory create(
      AbsenceListModule module,
      Provider<EmployeeAbsenceListUseCase> employeeAbsenceListUseCaseProvider,
      Provider<SMAAbsenceListUseCase> smaAbsenceListUseCaseProvider,
      Provider<User> currentUserProvider,
      Provider<Account> accountProvider,
      Provider<Function1<String, Unit>> absenceLoggerProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<CoroutineContextProvider> contextProvider) {
    return new AbsenceListModule_ProvidesAbsenceListPresenterFactory(
        module,
        employeeAbsenceListUseCaseProvider,
        smaAbsenceListUseCaseProvider,
        currentUserProvider,
        accountProvider,
        absenceLoggerProvider,
        appPreferencesProvider,
        contextProvider);
  }

  /** Proxies {@link AbsenceListModule#providesAbsenceListPresenter(EmployeeAbsenceListUseCase,SMAAbsenceListUseCase,User,Account,Function1,AppPreferences,CoroutineContextProvider)}. */
  public static AbsenceListPresenter providesAbsenceListPresenter(
      AbsenceListModule instance,
      EmployeeAbsenceListUseCase employeeAbsenceListUseCase,
      SMAAbsenceListUseCase smaAbsenceListUseCase,
      User currentUser,
      Account account,
      Function1<String, Unit> loggerCallback,
      AppPreferences appPreferences,
      CoroutineContextProvider contextProvider) {
    // If the module method returns null, checkNotNullFromProvides throws instead of passing null
    // on to the activity injector.
    return Preconditions.checkNotNullFromProvides(instance.providesAbsenceListPresenter(
        employeeAbsenceListUseCase, smaAbsenceListUseCase, currentUser, account, loggerCallback, appPreferences, contextProvider));
  }
}
