/*
 * Dagger members injector for PositionListActivity, which has six injected fields: the base-class
 * presenter factory plus app preferences, current user, account, feature router and presenter.
 * injectMembers calls get() once on each provider and writes the values in a fixed order, with the
 * base-class field first. The static setters let other Dagger code set one field at a time, and
 * create is a static equivalent of the constructor.
 */
package com.valnotix.wiw.positions;

import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.prefs.AppPreferences;
import com.valnotix.wiw.ui.BaseAppCompatActivity_MembersInjector;
import com.valnotix.wiw.ui.BaseAppCompatPresenterFactory;
import com.cynovio.core.model.Account;
import com.cynovio.core.model.User;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class PositionListActivity_MembersInjector implements MembersInjector<PositionListActivity> {
  private final Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider;

  private final Provider<AppPreferences> appPrefsProvider;

  /**
   * The current user and account come from providers, so each injection reads their values at the
   * moment it runs.
   */
  private final Provider<User> currentUserProvider;

  private final Provider<Account> accountProvider;

  private final Provider<FeatureRouter> featureRouterProvider;

  private final Provider<PositionListPresenter> presenterProvider;

  public PositionListActivity_MembersInjector(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<AppPreferences> appPrefsProvider, Provider<User> currentUserProvider,
      Provider<Account> accountProvider, Provider<FeatureRouter> featureRouterProvider,
      Provider<PositionListPresenter> presenterProvider) {
    this.presenterFactoryProvider = presenterFactoryProvider;
    this.appPrefsProvider = appPrefsProvider;
    this.currentUserProvider = currentUserProvider;
    this.accountProvider = accountProvider;
    this.featureRouterProvider = featureRouterProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PositionListActivity> create(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<AppPreferences> appPrefsProvider, Provider<User> currentUserProvider,
      Provider<Account> accountProvider, Provider<FeatureRouter> featureRouterProvider,
      Provider<PositionListPresenter> presenterProvider) {
    return new PositionListActivity_MembersInjector(presenterFactoryProvider, appPrefsProvider, currentUserProvider, accountProvider, featureRouterProvider, presenterProvider);
  }

  @Override
  public void injectMembers(PositionListActivity instance) {
    // Writes happen in this order: base-class presenter factory, then preferences, user, account,
    // router, and last the presenter. A provider that throws leaves the later fields unset.
    BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, presenterFactoryProvider.get());
    injectAppPrefs(instance, appPrefsProvider.get());
    injectCurrentUser(instance, currentUserProvider.get());
    injectAccount(instance, accountProvider.get());
    injectFeatureRouter(instance, featureRouterProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Each static setter below is a plain field assignment with no null check, so a null from a
   * provider is stored as is.
   */
  public static void injectAppPrefs(PositionListActivity instance, AppPreferences appPrefs) {
    instance.appPrefs = appPrefs;
  }

  public static void injectCurrentUser(PositionListActivity instance, User currentUser) {
    instance.currentUser = currentUser;
  }

  public static void injectAccount(PositionListActivity instance, Account account) {
    instance.account = account;
  }

  public static void injectFeatureRouter(PositionListActivity instance, FeatureRouter featureRouter) {
    instance.featureRouter = featureRouter;
  }

  /**
   * Sets only the presenter field. The presenter itself comes from whatever provider was passed to
   * the constructor.
   */
  public static void injectPresenter(PositionListActivity instance,
      PositionListPresenter presenter) {
    instance.presenter = presenter;
  }
}
