/*
 * Fills the dependency fields of a RequestsListActivity from eleven Providers handed in at
 * construction. injectMembers first passes nine values to the
 * NavigationDrawerActivity_MembersInjector helpers, which set the members the activity inherits.
 * It then sets the activity's own viewModel and featureRouter through the two static helpers at
 * the bottom. The injector keeps no state besides its final providers, so injectMembers can fill
 * any number of activity instances, asking each provider once per call.
 */
package com.valnotix.wiw.requests.list;

import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.data.TimeToLiveRepository;
import com.valnotix.wiw.mercury.MercuryLogger;
import com.valnotix.wiw.ui.chat.ChatNavigationPresenter;
import com.valnotix.wiw.ui.widget.nav.NavigationDrawerActivity_MembersInjector;
import com.valnotix.wiw.util.analytics.AnalyticsLogger;
import com.cynovio.core.api.FullyAuthAPI;
import com.cynovio.core.model.Account;
import com.cynovio.core.model.User;
import com.cynovio.core.pref.APIEnvironment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RequestsListActivity_MembersInjector implements MembersInjector<RequestsListActivity> {
  /**
   * First of the nine providers whose values go to inherited NavigationDrawerActivity members; the
   * order of these nine fields matches the order of the base-class calls in injectMembers.
   */
  private final Provider<User> currentUserProvider;

  private final Provider<APIEnvironment> apiEnvironmentProvider;

  private final Provider<FullyAuthAPI> apiProvider;

  private final Provider<FeatureRouter> featureRouterProvider;

  private final Provider<ChatNavigationPresenter> chatNavigationPresenterProvider;

  private final Provider<AnalyticsLogger> analyticsLoggerProvider;

  private final Provider<TimeToLiveRepository> timeToLiveRepositoryProvider;

  private final Provider<MercuryLogger> mercuryLoggerProvider;

  private final Provider<Account> accountProvider;

  /**
   * Supplies the activity's own viewModel field, which is set only after all inherited members.
   */
  private final Provider<RequestsListActivityVM> viewModelProvider;

  /**
   * A second FeatureRouter provider, distinct from featureRouterProvider: that one feeds the
   * NavigationDrawerActivity helper, while this one feeds this class's injectFeatureRouter, which
   * writes RequestsListActivity.featureRouter directly.
   */
  private final Provider<FeatureRouter> featureRouterProvider2;

  /**
   * Only stores the providers; no get call happens here, so no dependency is obtained until
   * injectMembers runs.
   */
  public RequestsListActivity_MembersInjector(Provider<User> currentUserProvider,
      Provider<APIEnvironment> apiEnvironmentProvider, Provider<FullyAuthAPI> apiProvider,
      Provider<FeatureRouter> featureRouterProvider,
      Provider<ChatNavigationPresenter> chatNavigationPresenterProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<TimeToLiveRepository> timeToLiveRepositoryProvider,
      Provider<MercuryLogger> mercuryLoggerProvider, Provider<Account> accountProvider,
      Provider<RequestsListActivityVM> viewModelProvider,
      Provider<FeatureRouter> featureRouterProvider2) {
    this.currentUserProvider = currentUserProvider;
    this.apiEnvironmentProvider = apiEnvironmentProvider;
    this.apiProvider = apiProvider;
    this.featureRouterProvider = featureRouterProvider;
    this.chatNavigationPresenterProvider = chatNavigationPresenterProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.timeToLiveRepositoryProvider = timeToLiveRepositoryProvider;
    this.mercuryLoggerProvider = mercuryLoggerProvider;
    this.accountProvider = accountProvider;
    this.viewModelProvider = viewModelProvider;
    this.featureRouterProvider2 = featureRouterProvider2;
  }

  /**
   * Static factory with the same positional parameters as the constructor. FeatureRouter appears
   * twice, so swapping featureRouterProvider and featureRouterProvider2 still compiles but sends
   * each value to the other setter.
   */
  public static MembersInjector<RequestsListActivity> create(Provider<User> currentUserProvider,
      Provider<APIEnvironment> apiEnvironmentProvider, Provider<FullyAuthAPI> apiProvider,
      Provider<FeatureRouter> featureRouterProvider,
      Provider<ChatNavigationPresenter> chatNavigationPresenterProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<TimeToLiveRepository> timeToLiveRepositoryProvider,
      Provider<MercuryLogger> mercuryLoggerProvider, Provider<Account> accountProvider,
      Provider<RequestsListActivityVM> viewModelProvider,
      Provider<FeatureRouter> featureRouterProvider2) {
    return new RequestsListActivity_MembersInjector(currentUserProvider, apiEnvironmentProvider, apiProvider, featureRouterProvider, chatNavigationPresenterProvider, analyticsLoggerProvider, timeToLiveRepositoryProvider, mercuryLoggerProvider, accountProvider, viewModelProvider, featureRouterProvider2);
  }

  @Override
  public void injectMembers(RequestsListActivity instance) {
    // Inherited members are set first, one provider get per line; if a provider throws, every
    // field after it stays unset.
    NavigationDrawerActivity_MembersInjector.injectCurrentUser(instance, currentUserProvider.get());
    NavigationDrawerActivity_MembersInjector.injectApiEnvironment(instance, apiEnvironmentProvider.get());
    NavigationDrawerActivity_MembersInjector.injectApi(instance, apiProvider.get());
    NavigationDrawerActivity_MembersInjector.injectFeatureRouter(instance, featureRouterProvider.get());
    NavigationDrawerActivity_MembersInjector.injectChatNavigationPresenter(instance, chatNavigationPresenterProvider.get());
    NavigationDrawerActivity_MembersInjector.injectAnalyticsLogger(instance, analyticsLoggerProvider.get());
    NavigationDrawerActivity_MembersInjector.injectTimeToLiveRepository(instance, timeToLiveRepositoryProvider.get());
    NavigationDrawerActivity_MembersInjector.injectMercuryLogger(instance, mercuryLoggerProvider.get());
    NavigationDrawerActivity_MembersInjector.injectAccount(instance, accountProvider.get());
    // The activity's own fields come last. If RequestsListActivity.featureRouter is the same field
    // the base helper set above, this later assignment replaces that value.
    injectViewModel(instance, viewModelProvider.get());
    injectFeatureRouter(instance, featureRouterProvider2.get());
  }

  /**
   * Writes the field directly, so viewModel must stay visible within this package. Being public
   * and static, the helper can set this one field without an injector instance.
   */
  public static void injectViewModel(RequestsListActivity instance, RequestsListActivityVM viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectFeatureRouter(RequestsListActivity instance, FeatureRouter featureRouter) {
    instance.featureRouter = featureRouter;
  }
}
