/*
 * Puts nine dependencies into an existing OnboardingCard: a user and account, a feature router,
 * repositories for positions, users, shifts and paystubs, a coroutine context provider and an
 * analytics dispatcher. Providers are captured once, at construction. Each injectMembers call then
 * pulls one value from every provider and assigns it through a static setter that writes the
 * card's package-visible field.
 */
package com.valnotix.wiw.ui.dashboard.cards;

import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.analytics.AnalyticsDispatcher;
import com.valnotix.wiw.attendance.paystubs.PaystubRepository;
import com.valnotix.wiw.data.position.PositionsRepository;
import com.valnotix.wiw.data.shifts.ShiftsRepository;
import com.valnotix.wiw.data.user.UsersRepository;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;
import com.cynovio.core.model.Account;
import com.cynovio.core.model.User;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Keeps no reference to any card between calls, so the same injector can be reused for several
 * OnboardingCard instances.
 */
public final class OnboardingCard_MembersInjector implements MembersInjector<OnboardingCard> {
  private final Provider<User> userProvider;

  private final Provider<Account> accountProvider;

  private final Provider<FeatureRouter> featureRouterProvider;

  private final Provider<PositionsRepository> positionsRepositoryProvider;

  private final Provider<UsersRepository> usersRepositoryProvider;

  private final Provider<ShiftsRepository> shiftsRepositoryProvider;

  private final Provider<PaystubRepository> paystubRepositoryProvider;

  /**
   * The only threading dependency given to this card. No Rx scheduler provider is injected here,
   * unlike the next-shift card.
   */
  private final Provider<CoroutineContextProvider> contextProvider;

  private final Provider<AnalyticsDispatcher> analyticsDispatcherProvider;

  public OnboardingCard_MembersInjector(Provider<User> userProvider,
      Provider<Account> accountProvider, Provider<FeatureRouter> featureRouterProvider,
      Provider<PositionsRepository> positionsRepositoryProvider,
      Provider<UsersRepository> usersRepositoryProvider,
      Provider<ShiftsRepository> shiftsRepositoryProvider,
      Provider<PaystubRepository> paystubRepositoryProvider,
      Provider<CoroutineContextProvider> contextProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider) {
    this.userProvider = userProvider;
    this.accountProvider = accountProvider;
    this.featureRouterProvider = featureRouterProvider;
    this.positionsRepositoryProvider = positionsRepositoryProvider;
    this.usersRepositoryProvider = usersRepositoryProvider;
    this.shiftsRepositoryProvider = shiftsRepositoryProvider;
    this.paystubRepositoryProvider = paystubRepositoryProvider;
    this.contextProvider = contextProvider;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
  }

  /**
   * Equivalent to the constructor with the providers in the same order. It returns the interface
   * type.
   */
  public static MembersInjector<OnboardingCard> create(Provider<User> userProvider,
      Provider<Account> accountProvider, Provider<FeatureRouter> featureRouterProvider,
      Provider<PositionsRepository> positionsRepositoryProvider,
      Provider<UsersRepository> usersRepositoryProvider,
      Provider<ShiftsRepository> shiftsRepositoryProvider,
      Provider<PaystubRepository> paystubRepositoryProvider,
      Provider<CoroutineContextProvider> contextProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider) {
    return new OnboardingCard_MembersInjector(userProvider, accountProvider, featureRouterProvider, positionsRepositoryProvider, usersRepositoryProvider, shiftsRepositoryProvider, paystubRepositoryProvider, contextProvider, analyticsDispatcherProvider);
  }

  /**
   * Each get runs just before its assignment. An exception from the shifts repository provider,
   * for instance, leaves user, account, router, positions and users set, while paystub, context
   * and analytics stay unchanged.
   */
  @Override
  public void injectMembers(OnboardingCard instance) {
    injectUser(instance, userProvider.get());
    injectAccount(instance, accountProvider.get());
    injectFeatureRouter(instance, featureRouterProvider.get());
    injectPositionsRepository(instance, positionsRepositoryProvider.get());
    injectUsersRepository(instance, usersRepositoryProvider.get());
    injectShiftsRepository(instance, shiftsRepositoryProvider.get());
    injectPaystubRepository(instance, paystubRepositoryProvider.get());
    injectContextProvider(instance, contextProvider.get());
    injectAnalyticsDispatcher(instance, analyticsDispatcherProvider.get());
  }

  /**
   * Static setters can also be called on their own to set one field. They do nothing besides the
   * assignment.
   */
  public static void injectUser(OnboardingCard instance, User user) {
    instance.user = user;
  }

  public static void injectAccount(OnboardingCard instance, Account account) {
    instance.account = account;
  }

  public static void injectFeatureRouter(OnboardingCard instance, FeatureRouter featureRouter) {
    instance.featureRouter = featureRouter;
  }

  public static void injectPositionsRepository(OnboardingCard instance,
      PositionsRepository positionsRepository) {
    instance.positionsRepository = positionsRepository;
  }

  public static void injectUsersRepository(OnboardingCard instance,
      UsersRepository usersRepository) {
    instance.usersRepository = usersRepository;
  }

  public static void injectShiftsRepository(OnboardingCard instance,
      ShiftsRepository shiftsRepository) {
    instance.shiftsRepository = shiftsRepository;
  }

  public static void injectPaystubRepository(OnboardingCard instance,
      PaystubRepository paystubRepository) {
    instance.paystubRepository = paystubRepository;
  }

  public static void injectContextProvider(OnboardingCard instance,
      CoroutineContextProvider contextProvider) {
    instance.contextProvider = contextProvider;
  }

  public static void injectAnalyticsDispatcher(OnboardingCard instance,
      AnalyticsDispatcher analyticsDispatcher) {
    // No setter validates its argument or returns anything, so the card holds exactly what the
    // provider produced, null included.
    instance.analyticsDispatcher = analyticsDispatcher;
  }
}
