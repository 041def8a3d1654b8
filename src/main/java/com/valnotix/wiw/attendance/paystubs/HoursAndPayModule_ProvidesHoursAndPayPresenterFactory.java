/*
 * Supplies HoursAndPayPresenter instances, the widest dependency set in this package. Ten values
 * are resolved from their providers on each get call. These are the account and user, four
 * repositories, an enablement strategy, chat preferences, the feature router and a coroutine
 * context provider. All ten go to HoursAndPayModule.providesHoursAndPayPresenter. Creating the
 * factory resolves nothing; it only stores the providers and the module. The static helper can
 * also be called directly with resolved values, and it refuses a null presenter from the module.
 */
package com.valnotix.wiw.attendance.paystubs;

import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.attendance.payroll.PayrollRepository;
import com.valnotix.wiw.chat.WorkChatPreferences;
import com.valnotix.wiw.employee.WorkalyticsRepository;
import com.valnotix.wiw.ondemandpay.ClairEnablementStrategy;
import com.valnotix.wiw.ondemandpay.ClairUserRepository;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;
import com.cynovio.core.model.Account;
import com.cynovio.core.model.User;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class HoursAndPayModule_ProvidesHoursAndPayPresenterFactory implements Provider<HoursAndPayPresenter> {
  /**
   * Builds the presenter from the arguments get collects.
   */
  private final HoursAndPayModule module;

  private final Provider<Account> accountProvider;

  private final Provider<User> currentUserProvider;

  private final Provider<WorkalyticsRepository> workalyticsRepositoryProvider;

  /**
   * Holds the same PaystubRepository type the other factories in this package use, under a plural
   * field name.
   */
  private final Provider<PaystubRepository> paystubsRepositoryProvider;

  private final Provider<ClairUserRepository> clairUserRepositoryProvider;

  private final Provider<PayrollRepository> payrollRepositoryProvider;

  private final Provider<ClairEnablementStrategy> clairEnablementStrategyProvider;

  private final Provider<WorkChatPreferences> workChatPreferencesProvider;

  private final Provider<FeatureRouter> featureRouterProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  /**
   * The constructor, create and the static helper all take dependencies in one fixed order, which
   * get relies on when it lays out the arguments.
   */
  public HoursAndPayModule_ProvidesHoursAndPayPresenterFactory(HoursAndPayModule module,
      Provider<Account> accountProvider, Provider<User> currentUserProvider,
      Provider<WorkalyticsRepository> workalyticsRepositoryProvider,
      Provider<PaystubRepository> paystubsRepositoryProvider,
      Provider<ClairUserRepository> clairUserRepositoryProvider,
      Provider<PayrollRepository> payrollRepositoryProvider,
      Provider<ClairEnablementStrategy> clairEnablementStrategyProvider,
      Provider<WorkChatPreferences> workChatPreferencesProvider,
      Provider<FeatureRouter> featureRouterProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    this.module = module;
    this.accountProvider = accountProvider;
    this.currentUserProvider = currentUserProvider;
    this.workalyticsRepositoryProvider = workalyticsRepositoryProvider;
    this.paystubsRepositoryProvider = paystubsRepositoryProvider;
    this.clairUserRepositoryProvider = clairUserRepositoryProvider;
    this.payrollRepositoryProvider = payrollRepositoryProvider;
    this.clairEnablementStrategyProvider = clairEnablementStrategyProvider;
    this.workChatPreferencesProvider = workChatPreferencesProvider;
    this.featureRouterProvider = featureRouterProvider;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  @Override
  public HoursAndPayPresenter get() {

    // All ten providers are asked in parameter order before the module runs. A failure in any of
    // them means the module method is not called.
    HoursAndPayPresenter _instance = providesHoursAndPayPresenter(module, accountProvider.get(), currentUserProvider.get(), workalyticsRepositoryProvider.get(), paystubsRepositoryProvider.get(), clairUserRepositoryProvider.get(), payrollRepositoryProvider.get(), clairEnablementStrategyProvider.get(), workChatPreferencesProvider.get(), featureRouterProvider.get(), coroutineContextProvider.get());
    return _instance;
  }

  public static HoursAndPayModule_ProvidesHoursAndPayPresenterFactory create(HoursAndPayModule module,
      Provider<Account> accountProvider, Provider<User> currentUserProvider,
      Provider<WorkalyticsRepository> workalyticsRepositoryProvider,
      Provider<PaystubRepository> paystubsRepositoryProvider,
      Provider<ClairUserRepository> clairUserRepositoryProvider,
      Provider<PayrollRepository> payrollRepositoryProvider,
      Provider<ClairEnablementStrategy> clairEnablementStrategyProvider,
      Provider<WorkChatPreferences> workChatPreferencesProvider,
      Provider<FeatureRouter> featureRouterProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    return new HoursAndPayModule_ProvidesHoursAndPayPresenterFactory(module, accountProvider, currentUserProvider, workalyticsRepositoryProvider, paystubsRepositoryProvider, clairUserRepositoryProvider, payrollRepositoryProvider, clairEnablementStrategyProvider, workChatPreferencesProvider, featureRouterProvider, coroutineContextProvider);
  }

  public static HoursAndPayPresenter providesHoursAndPayPresenter(HoursAndPayModule instance,
      Account account, User currentUser, WorkalyticsRepository workalyticsRepository,
      PaystubRepository paystubsRepository, ClairUserRepository clairUserRepository,
      PayrollRepository payrollRepository, ClairEnablementStrategy clairEnablementStrategy,
      WorkChatPreferences workChatPreferences, FeatureRouter featureRouter,
      CoroutineContextProvider coroutineContextProvider) {
    HoursAndPayPresenter presenter = instance.providesHoursAndPayPresenter(account, currentUser, workalyticsRepository, paystubsRepository, clairUserRepository, payrollRepository, clairEnablementStrategy, workChatPreferences, featureRouter, coroutineContextProvider);
    // Throws a NullPointerException if the module returns null, so callers never see a null
    // presenter.
    return Preconditions.checkNotNullFromProvides(presenter);
  }
}
