/*
 * Fills the injectable fields of an AverageHoursFragment from five Providers. injectMembers reads
 * each provider once and writes the value through the matching static inject method, presenter
 * first and logger last. Each static method only assigns one field, so it can be called alone with
 * a given value. These methods write the fragment's fields directly, so those fields must be
 * visible to this package.
 */
package com.valnotix.wiw.myhours.ui;

import com.cynovio.core.model.Account;
import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.chat.WorkChatPreferences;

import dagger.MembersInjector;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AverageHoursFragment_MembersInjector implements MembersInjector<AverageHoursFragment> {
  private final Provider<AverageHoursContract.Presenter> presenterProvider;

  private final Provider<Account> accountProvider;

  private final Provider<WorkChatPreferences> workchatPreferencesProvider;

  private final Provider<FeatureRouter> featureRouterProvider;

  private final Provider<Function2<String, String, Unit>> loggerProvider;

  public AverageHoursFragment_MembersInjector(
      Provider<AverageHoursContract.Presenter> presenterProvider, Provider<Account> accountProvider,
      Provider<WorkChatPreferences> workchatPreferencesProvider,
      Provider<FeatureRouter> featureRouterProvider,
      Provider<Function2<String, String, Unit>> loggerProvider) {
    this.presenterProvider = presenterProvider;
    this.accountProvider = accountProvider;
    this.workchatPreferencesProvider = workchatPreferencesProvider;
    this.featureRouterProvider = featureRouterProvider;
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<AverageHoursFragment> create(
      Provider<AverageHoursContract.Presenter> presenterProvider, Provider<Account> accountProvider,
      Provider<WorkChatPreferences> workchatPreferencesProvider,
      Provider<FeatureRouter> featureRouterProvider,
      Provider<Function2<String, String, Unit>> loggerProvider) {
    return new AverageHoursFragment_MembersInjector(presenterProvider, accountProvider, workchatPreferencesProvider, featureRouterProvider, loggerProvider);
  }

  @Override
  public void injectMembers(AverageHoursFragment instance) {
    // A second injectMembers call asks every provider again and overwrites all five fields;
    // nothing checks whether they were already set.
    injectPresenter(instance, presenterProvider.get());
    injectAccount(instance, accountProvider.get());
    injectWorkchatPreferences(instance, workchatPreferencesProvider.get());
    injectFeatureRouter(instance, featureRouterProvider.get());
    injectLogger(instance, loggerProvider.get());
  }

  public static void injectPresenter(AverageHoursFragment instance,
      AverageHoursContract.Presenter presenter) {
    // A plain assignment with no null check, so whatever the provider returned, null included, is
    // stored.
    instance.presenter = presenter;
  }

  public static void injectAccount(AverageHoursFragment instance, Account account) {
    instance.account = account;
  }

  public static void injectWorkchatPreferences(AverageHoursFragment instance,
      WorkChatPreferences workchatPreferences) {
    instance.workchatPreferences = workchatPreferences;
  }

  public static void injectFeatureRouter(AverageHoursFragment instance,
      FeatureRouter featureRouter) {
    instance.featureRouter = featureRouter;
  }

  public static void injectLogger(AverageHoursFragment instance,
      Function2<String, String, Unit> logger) {
    instance.logger = logger;
  }
}
