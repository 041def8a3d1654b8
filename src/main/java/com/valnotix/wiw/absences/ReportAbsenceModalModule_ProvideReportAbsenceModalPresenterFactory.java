/*
 * Supplies ReportAbsenceModalPresenter objects through a method on a ReportAbsenceModalModule
 * instance. The factory keeps the module and six providers: absence, user and shift repositories,
 * the current user, a String-to-Unit logging callback and a coroutine context provider. Each get()
 * resolves all six in order and passes them to the static provideReportAbsenceModalPresenter,
 * which calls the module and throws on a null result. Unlike the detail and list factories, no
 * Account or AppPreferences provider is involved.
 */
package com.valnotix.wiw.absences;

import com.valnotix.wiw.absences.data.AbsencesRepository;
import com.valnotix.wiw.data.shifts.ShiftsRepository;
import com.valnotix.wiw.data.user.UsersRepository;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;
import com.cynovio.core.model.User;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ReportAbsenceModalModule_ProvideReportAbsenceModalPresenterFactory implements Provider<ReportAbsenceModalPresenter> {
  /**
   * The module object whose method builds every presenter from this factory.
   */
  private final ReportAbsenceModalModule module;

  private final Provider<AbsencesRepository> absencesRepositoryProvider;

  private final Provider<UsersRepository> usersRepositoryProvider;

  private final Provider<ShiftsRepository> shiftsRepositoryProvider;

  private final Provider<User> currentUserProvider;

  /**
   * Supplies the String-to-Unit callback that reaches the module as loggerCallback.
   */
  private final Provider<Function1<String, Unit>> absenceLoggerProvider;

  private final Provider<CoroutineContextProvider> contextProvider;

  public ReportAbsenceModalModule_ProvideReportAbsenceModalPresenterFactory(
      ReportAbsenceModalModule module,
      Provider<AbsencesRepository> absencesRepositoryProvider,
      Provider<UsersRepository> usersRepositoryProvider,
      Provider<ShiftsRepository> shiftsRepositoryProvider,
      Provider<User> currentUserProvider,
      Provider<Function1<String, Unit>> absenceLoggerProvider,
      Provider<CoroutineContextProvider> contextProvider) {
    this.module = module;
    this.absencesRepositoryProvider = absencesRepositoryProvider;
    this.usersRepositoryProvider = usersRepositoryProvider;
    this.shiftsRepositoryProvider = shiftsRepositoryProvider;
    this.currentUserProvider = currentUserProvider;
    this.absenceLoggerProvider = absenceLoggerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ReportAbsenceModalPresenter get() {
    // The providers are resolved in the listed order on every call, so no presenter or dependency
    // is reused by this factory itself. An exception from any provider ends the call before the
    // module runs.
    return provideReportAbsenceModalPresenter(
        module,
        absencesRepositoryProvider.get(),
        usersRepositoryProvider.get(),
        shiftsRepositoryProvider.get(),
        currentUserProvider.get(),
        absenceLoggerProvider.get(),
        contextProvider.get());
  }

  /**
   * Static form of the constructor; the providers are stored unresolved and unchecked until get()
   * is called.
   */
  public static ReportAbsenceModalModule_ProvideReportAbsenceModalPresenterFactory create(
      ReportAbsenceModalModule module,
      Provider<AbsencesRepository> absencesRepositoryProvider,
      Provider<UsersRepository> usersRepositoryProvider,
      Provider<ShiftsRepository> shiftsRepositoryProvider,
      Provider<User> currentUserProvider,
      Provider<Function1<String, Unit>> absenceLoggerProvider,
      Provider<CoroutineContextProvider> contextProvider) {
    return new ReportAbsenceModalModule_ProvideReportAbsenceModalPresenterFactory(
        module,
        absencesRepositoryProvider,
        usersRepositoryProvider,
        shiftsRepositoryProvider,
        currentUserProvider,
        absenceLoggerProvider,
        contextProvider);
  }

  /** Proxies {@link ReportAbsenceModalModule#provideReportAbsenceModalPresenter(AbsencesRepository,UsersRepository,ShiftsRepository,User,Function1,CoroutineContextProvider)}. */
  public static ReportAbsenceModalPresenter provideReportAbsenceModalPresenter(
      ReportAbsenceModalModule instance,
      AbsencesRepository absencesRepository,
      UsersRepository usersRepository,
      ShiftsRepository shiftsRepository,
      User currentUser,
      Function1<String, Unit> loggerCallback,
      CoroutineContextProvider contextProvider) {
    // checkNotNullFromProvides turns a null from the module method into an exception, so get()
    // never returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideReportAbsenceModalPresenter(
        absencesRepository, usersRepository, shiftsRepository, currentUser, loggerCallback, contextProvider));
  }
}
