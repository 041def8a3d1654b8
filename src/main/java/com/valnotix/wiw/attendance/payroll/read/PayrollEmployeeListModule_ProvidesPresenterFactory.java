/*
 * Produces a PayrollEmployeeListPresenter by passing seven dependencies to
 * PayrollEmployeeListModule.providesPresenter. The dependencies are the feature router, the
 * payroll, requests, times and users repositories, the current user and the account. get()
 * resolves them in that order on every call and caches nothing, so whether instances are shared
 * depends on each provider. A null result from the module method causes a null-pointer error
 * rather than being returned.
 */
package com.valnotix.wiw.attendance.payroll.read;

import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.attendance.payroll.PayrollRepository;
import com.valnotix.wiw.attendance.timesheets.TimesRepository;
import com.valnotix.wiw.data.user.UsersRepository;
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
public final class PayrollEmployeeListModule_ProvidesPresenterFactory implements Factory<PayrollEmployeeListPresenter> {
  // Module whose providesPresenter builds the presenter. It is called once per get.
  private final PayrollEmployeeListModule module;

  private final Provider<FeatureRouter> featureRouterProvider;

  private final Provider<PayrollRepository> payrollRepositoryProvider;

  private final Provider<RequestsRepository> requestsRepositoryProvider;

  private final Provider<TimesRepository> timesRepositoryProvider;

  private final Provider<UsersRepository> usersRepositoryProvider;

  // Supplies the User passed in as the current user. It is resolved each time get runs.
  private final Provider<User> currentUserProvider;

  private final Provider<Account> accountProvider;

  // Stores the providers without calling them, so no dependency is resolved until get runs.
  public PayrollEmployeeListModule_ProvidesPresenterFactory(PayrollEmployeeListModule module,
      Provider<FeatureRouter> featureRouterProvider,
      Provider<PayrollRepository> payrollRepositoryProvider,
      Provider<RequestsRepository> requestsRepositoryProvider,
      Provider<TimesRepository> timesRepositoryProvider,
      Provider<UsersRepository> usersRepositoryProvider, Provider<User> currentUserProvider,
      Provider<Account> accountProvider) {
    this.module = module;
    this.featureRouterProvider = featureRouterProvider;
    this.payrollRepositoryProvider = payrollRepositoryProvider;
    this.requestsRepositoryProvider = requestsRepositoryProvider;
    this.timesRepositoryProvider = timesRepositoryProvider;
    this.usersRepositoryProvider = usersRepositoryProvider;
    this.currentUserProvider = currentUserProvider;
    this.accountProvider = accountProvider;
  }

  @Override
  public PayrollEmployeeListPresenter get() {
    // Argument order must match the static providesPresenter signature, because the three
    // repository parameters sit next to each other and a swap would go unnoticed only if the types
    // matched.
    return providesPresenter(module, featureRouterProvider.get(), payrollRepositoryProvider.get(), requestsRepositoryProvider.get(), timesRepositoryProvider.get(), usersRepositoryProvider.get(), currentUserProvider.get(), accountProvider.get());
  }

  // Equivalent to the constructor, exposed as a static entry point.
  public static PayrollEmployeeListModule_ProvidesPresenterFactory create(
      PayrollEmployeeListModule module, Provider<FeatureRouter> featureRouterProvider,
      Provider<PayrollRepository> payrollRepositoryProvider,
      Provider<RequestsRepository> requestsRepositoryProvider,
      Provider<TimesRepository> timesRepositoryProvider,
      Provider<UsersRepository> usersRepositoryProvider, Provider<User> currentUserProvider,
      Provider<Account> accountProvider) {
    return new PayrollEmployeeListModule_ProvidesPresenterFactory(module, featureRouterProvider, payrollRepositoryProvider, requestsRepositoryProvider, timesRepositoryProvider, usersRepositoryProvider, currentUserProvider, accountProvider);
  }

  // Static form that takes already-resolved values, so the presenter can be built without a
  // factory object.
  public static PayrollEmployeeListPresenter providesPresenter(PayrollEmployeeListModule instance,
      FeatureRouter featureRouter, PayrollRepository payrollRepository,
      RequestsRepository requestsRepository, TimesRepository timesRepository,
      UsersRepository usersRepository, User currentUser, Account account) {
    // Throws if the module returns null, so a caller of get or this method never sees null.
    return Preconditions.checkNotNullFromProvides(instance.providesPresenter(featureRouter, payrollRepository, requestsRepository, timesRepository, usersRepository, currentUser, account));
  }
}
