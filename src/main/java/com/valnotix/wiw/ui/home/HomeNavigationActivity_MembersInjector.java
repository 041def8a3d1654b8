/*
 * Fills the injectable fields of a HomeNavigationActivity from fourteen Providers. injectMembers
 * resolves every Provider once, in field order, and assigns each value straight onto the activity.
 * It starts with the presenter factory, which is set through BaseAppCompatActivity's own injector.
 * Each static injectX method sets one field and can be called without an injector instance.
 * Because they assign fields directly, every target field must be reachable from this package. A
 * later injectMembers call on the same activity overwrites all of them.
 */
package com.valnotix.wiw.ui.home;

import com.cynovio.core.model.Account;
import com.cynovio.core.model.User;
import com.cynovio.core.pref.APIEnvironment;
import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.account.AccountsRepository;
import com.valnotix.wiw.analytics.AnalyticsDispatcher;
import com.valnotix.wiw.announcement.AnnouncementDisplayManager;
import com.valnotix.wiw.chat.ChatNotificationManager;
import com.valnotix.wiw.chat.WorkChatLifecycleOwner;
import com.valnotix.wiw.prefs.AppPreferences;
import com.valnotix.wiw.ui.BaseAppCompatActivity_MembersInjector;
import com.valnotix.wiw.ui.BaseAppCompatPresenterFactory;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;
import com.valnotix.wiw.workchat.WorkchatActivityPresenter;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class HomeNavigationActivity_MembersInjector implements MembersInjector<HomeNavigationActivity> {
  /**
   * This Provider is used only for the base-class field; each remaining Provider feeds the static
   * inject method of the matching name.
   */
  private final Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider;

  private final Provider<AppPreferences> preferencesProvider;

  private final Provider<FeatureRouter> featureRouterProvider;

  private final Provider<AnalyticsDispatcher> analyticsDispatcherProvider;

  private final Provider<User> currentUserProvider;

  private final Provider<Account> accountProvider;

  private final Provider<AccountsRepository> accountsRepositoryProvider;

  private final Provider<CoroutineContextProvider> contextProviderProvider;

  private final Provider<APIEnvironment> apiEnvironmentProvider;

  private final Provider<AnnouncementDisplayManager> announcementDisplayManagerProvider;

  private final Provider<HomeNavigationPresenter> presenterProvider;

  private final Provider<ChatNotificationManager> chatNotificationManagerProvider;

  private final Provider<WorkchatActivityPresenter> workchatPresenterProvider;

  private final Provider<WorkChatLifecycleOwner> workChatLifecycleOwnerProvider;

  /**
   * Only stores the Providers and calls none of them, so nothing is resolved until injectMembers
   * runs.
   */
  public HomeNavigationActivity_MembersInjector(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<AppPreferences> preferencesProvider, Provider<FeatureRouter> featureRouterProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider, Provider<User> currentUserProvider,
      Provider<Account> accountProvider, Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<CoroutineContextProvider> contextProviderProvider,
      Provider<APIEnvironment> apiEnvironmentProvider,
      Provider<AnnouncementDisplayManager> announcementDisplayManagerProvider,
      Provider<HomeNavigationPresenter> presenterProvider,
      Provider<ChatNotificationManager> chatNotificationManagerProvider,
      Provider<WorkchatActivityPresenter> workchatPresenterProvider,
      Provider<WorkChatLifecycleOwner> workChatLifecycleOwnerProvider) {
    this.presenterFactoryProvider = presenterFactoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.featureRouterProvider = featureRouterProvider;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
    this.currentUserProvider = currentUserProvider;
    this.accountProvider = accountProvider;
    this.accountsRepositoryProvider = accountsRepositoryProvider;
    this.contextProviderProvider = contextProviderProvider;
    this.apiEnvironmentProvider = apiEnvironmentProvider;
    this.announcementDisplayManagerProvider = announcementDisplayManagerProvider;
    this.presenterProvider = presenterProvider;
    this.chatNotificationManagerProvider = chatNotificationManagerProvider;
    this.workchatPresenterProvider = workchatPresenterProvider;
    this.workChatLifecycleOwnerProvider = workChatLifecycleOwnerProvider;
  }

  /**
   * Forwards its arguments unchanged to the constructor, so the argument order must stay the same
   * in both.
   */
  public static MembersInjector<HomeNavigationActivity> create(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<AppPreferences> preferencesProvider, Provider<FeatureRouter> featureRouterProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider, Provider<User> currentUserProvider,
      Provider<Account> accountProvider, Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<CoroutineContextProvider> contextProviderProvider,
      Provider<APIEnvironment> apiEnvironmentProvider,
      Provider<AnnouncementDisplayManager> announcementDisplayManagerProvider,
      Provider<HomeNavigationPresenter> presenterProvider,
      Provider<ChatNotificationManager> chatNotificationManagerProvider,
      Provider<WorkchatActivityPresenter> workchatPresenterProvider,
      Provider<WorkChatLifecycleOwner> workChatLifecycleOwnerProvider) {
    return new HomeNavigationActivity_MembersInjector(presenterFactoryProvider, preferencesProvider, featureRouterProvider, analyticsDispatcherProvider, currentUserProvider, accountProvider, accountsRepositoryProvider, contextProviderProvider, apiEnvironmentProvider, announcementDisplayManagerProvider, presenterProvider, chatNotificationManagerProvider, workchatPresenterProvider, workChatLifecycleOwnerProvider);
  }

  @Override
  public void injectMembers(HomeNavigationActivity instance) {
    // The presenter factory goes through BaseAppCompatActivity_MembersInjector and is set first,
    // before any of the home activity's own fields.
    BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, presenterFactoryProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectFeatureRouter(instance, featureRouterProvider.get());
    injectAnalyticsDispatcher(instance, analyticsDispatcherProvider.get());
    // The current User and the Account come from separate Providers and are assigned independently
    // of each other.
    injectCurrentUser(instance, currentUserProvider.get());
    injectAccount(instance, accountProvider.get());
    injectAccountsRepository(instance, accountsRepositoryProvider.get());
    injectContextProvider(instance, contextProviderProvider.get());
    injectApiEnvironment(instance, apiEnvironmentProvider.get());
    injectAnnouncementDisplayManager(instance, announcementDisplayManagerProvider.get());
    // Only assigns the HomeNavigationPresenter; its attachView is not called here.
    injectPresenter(instance, presenterProvider.get());
    injectChatNotificationManager(instance, chatNotificationManagerProvider.get());
    // Any Provider<WorkchatActivityPresenter> fits here, such as the module factory in this
    // package, which asks the module for a new presenter on each get().
    injectWorkchatPresenter(instance, workchatPresenterProvider.get());
    injectWorkChatLifecycleOwner(instance, workChatLifecycleOwnerProvider.get());
  }

  /**
   * Like the other static inject methods, this stores the argument as given, null included, and
   * touches no other field.
   */
  public static void injectPreferences(HomeNavigationActivity instance,
      AppPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectFeatureRouter(HomeNavigationActivity instance,
      FeatureRouter featureRouter) {
    instance.featureRouter = featureRouter;
  }

  public static void injectAnalyticsDispatcher(HomeNavigationActivity instance,
      AnalyticsDispatcher analyticsDispatcher) {
    instance.analyticsDispatcher = analyticsDispatcher;
  }

  public static void injectCurrentUser(HomeNavigationActivity instance, User currentUser) {
    instance.currentUser = currentUser;
  }

  public static void injectAccount(HomeNavigationActivity instance, Account account) {
    instance.account = account;
  }

  public static void injectAccountsRepository(HomeNavigationActivity instance,
      AccountsRepository accountsRepository) {
    instance.accountsRepository = accountsRepository;
  }

  public static void injectContextProvider(HomeNavigationActivity instance,
      CoroutineContextProvider contextProvider) {
    instance.contextProvider = contextProvider;
  }

  public static void injectApiEnvironment(HomeNavigationActivity instance,
      APIEnvironment apiEnvironment) {
    instance.apiEnvironment = apiEnvironment;
  }

  public static void injectAnnouncementDisplayManager(HomeNavigationActivity instance,
      AnnouncementDisplayManager announcementDisplayManager) {
    instance.announcementDisplayManager = announcementDisplayManager;
  }

  public static void injectPresenter(HomeNavigationActivity instance,
      HomeNavigationPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectChatNotificationManager(HomeNavigationActivity instance,
      ChatNotificationManager chatNotificationManager) {
    instance.chatNotificationManager = chatNotificationManager;
  }

  public static void injectWorkchatPresenter(HomeNavigationActivity instance,
      WorkchatActivityPresenter workchatPresenter) {
    instance.workchatPresenter = workchatPresenter;
  }

  /**
   * Last field set by injectMembers. Callers of the static methods may set fields in any order,
   * since none of them reads another field.
   */
  public static void injectWorkChatLifecycleOwner(HomeNavigationActivity instance,
      WorkChatLifecycleOwner workChatLifecycleOwner) {
    instance.workChatLifecycleOwner = workChatLifecycleOwner;
  }
}
