/*
 * Produces a PayrollPositionSummaryPresenter by passing six dependencies to
 * PayrollPositionSummaryModule.providesPresenter. The dependencies are the payroll, requests and
 * users repositories, the current user, the account and the app preferences. get() resolves them
 * in that order on every call and keeps nothing between calls. A null result from the module turns
 * into a null-pointer error instead of being returned.
 */
package com.valnotix.wiw.attendance.payroll.read;

import com.valnotix.wiw.attendance.payroll.PayrollRepository;
import com.valnotix.wiw.data.user.UsersRepository;
import com.valnotix.wiw.prefs.AppPreferences;
import com.valnotix.wiw.requests.RequestsRepository;
import com.cynovio.core.model.Account;
import com.cynovio.core.model.User;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PayrollPositionSummaryModule_ProvidesPresenterFactory implements Factory<PayrollPositionSummaryPresenter> {
  // Module whose providesPresenter builds the presenter. It is called once per get.
  private final PayrollPositionSummaryModule module;

  private final Provider<PayrollRepository> payrollRepositoryProvider;

  private final Provider<RequestsRepository> requestsRepositoryProvider;

  private final Provider<UsersRepository> usersRepositoryProvider;

  private final Provider<User> currentUserProvider;

  private final Provider<Account> accountProvider;

  // Supplies the AppPreferences value, which only this presenter factory among these receives.
  private final Provider<AppPreferences> appPreferencesProvider;

  // Stores the providers only. Nothing is resolved until get runs.
  public PayrollPositionSummaryModule_ProvidesPresenterFactory(
      PayrollPositionSummaryModule module,
      Provider<PayrollRepository> payrollRepositoryProvider,
      Provider<RequestsRepository> requestsRepositoryProvider,
      Provider<UsersRepository> usersRepositoryProvider, Provider<User> currentUserProvider,
      Provider<Account> accountProvider, Provider<AppPreferences> appPreferencesProvider) {
    this.module = module;
    this.payrollRepositoryProvider = payrollRepositoryProvider;
    this.requestsRepositoryProvider = requestsRepositoryProvider;
    this.usersRepositoryProvider = usersRepositoryProvider;
    this.currentUserProvider = currentUserProvider;
    this.accountProvider = accountProvider;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public PayrollPositionSummaryPresenter get() {
    // The argument order follows the static providesPresenter signature. The three repository
    // types are distinct, so a wrong order would fail to compile.
    return providesPresenter(module, payrollRepositoryProvider.get(), requestsRepositoryProvider.get(), usersRepositoryProvider.get(), currentUserProvider.get(), accountProvider.get(), appPreferencesProvider.get());
  }

  // Static entry point with the same effect as the constructor.
  public static PayrollPositionSummaryModule_ProvidesPresenterFactory create(
      PayrollPositionSummaryModule module,
      Provider<PayrollRepository> payrollRepositoryProvider,
      Provider<RequestsRepository> requestsRepositoryProvider,
      Provider<UsersRepository> usersRepositoryProvider, Provider<User> currentUserProvider,
      Provider<Account> accountProvider, Provider<AppPreferences> appPreferencesProvider) {
    return new PayrollPositionSummaryModule_ProvidesPresenterFactory(module, payrollRepositoryProvider, requestsRepositoryProvider, usersRepositoryProvider, currentUserProvider, accountProvider, appPreferencesProvider);
  }

  // Lets the wiring build the presenter directly from values it has already resolved.
  public static PayrollPositionSummaryPresenter providesPresenter(
      PayrollPositionSummaryModule instance, PayrollRepository payrollRepository,
      RequestsRepository requestsRepository, UsersRepository usersRepository, User currentUser,
      Account account, AppPreferences appPreferences) {
    // Throws if the module hands back null, so null never escapes this factory.
    return Preconditions.checkNotNullFromProvides(instance.providesPresenter(payrollRepository, requestsRepository, usersRepository, currentUser, account, appPreferences));
  }
}
