package com.valnotix.wiw.di;

import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.account.AccountsRepository;
import com.valnotix.wiw.account.CurrentUserProvider;
import com.valnotix.wiw.analytics.AnalyticsDispatcher;
import com.valnotix.wiw.attendance.paystubs.HoursAndPayComponent;
import com.valnotix.wiw.attendance.paystubs.HoursAndPayFragment;
import com.valnotix.wiw.attendance.paystubs.HoursAndPayFragment_MembersInjector;
import com.valnotix.wiw.attendance.paystubs.HoursAndPayModule;
import com.valnotix.wiw.attendance.paystubs.HoursAndPayModule_ProvidesHoursAndPayPresenterFactory;
import com.valnotix.wiw.attendance.paystubs.HoursAndPayPresenter;
import com.valnotix.wiw.chat.ChatNotificationManager;
import com.valnotix.wiw.chat.WorkChatCacheManager;
import com.valnotix.wiw.chat.WorkChatLifecycleOwner;
import com.valnotix.wiw.clockin.ClockInActivity;
import com.valnotix.wiw.clockin.ClockInActivity_MembersInjector;
import com.valnotix.wiw.clockin.ClockInFragment;
import com.valnotix.wiw.clockin.ClockInFragment_MembersInjector;
import com.valnotix.wiw.clockin.LegacyClockInComponent;
import com.valnotix.wiw.data.user.UsersRepository;
import com.valnotix.wiw.feedback.FeedbackFormComponent;
import com.valnotix.wiw.feedback.FeedbackFormModule;
import com.valnotix.wiw.itempicker.ItemPickerActivity;
import com.valnotix.wiw.itempicker.ItemPickerActivity_MembersInjector;
import com.valnotix.wiw.itempicker.ItemPickerBottomSheetFragment;
import com.valnotix.wiw.itempicker.ItemPickerBottomSheetFragment_MembersInjector;
import com.valnotix.wiw.itempicker.ItemPickerComponent;
import com.valnotix.wiw.itempicker.ItemPickerModule;
import com.valnotix.wiw.itempicker.ItemPickerModule_ProvideItemPickerPresenterFactory;
import com.valnotix.wiw.itempicker.ItemPickerPresenter;
import com.valnotix.wiw.login.resetpassword.ForgotPasswordComponent;
import com.valnotix.wiw.login.resetpassword.ForgotPasswordFragment;
import com.valnotix.wiw.login.resetpassword.ForgotPasswordFragment_MembersInjector;
import com.valnotix.wiw.login.resetpassword.ForgotPasswordModule;
import com.valnotix.wiw.login.resetpassword.ForgotPasswordModule_ProvidesForgotPasswordPresenterFactory;
import com.valnotix.wiw.login.resetpassword.ForgotPasswordPresenter;
import com.valnotix.wiw.onboarding.fre.inviteothers.ImportFromContactsActivity;
import com.valnotix.wiw.onboarding.fre.inviteothers.ImportFromContactsActivity_MembersInjector;
import com.valnotix.wiw.onboarding.fre.inviteothers.ImportFromContactsComponent;
import com.valnotix.wiw.onboarding.fre.inviteothers.ImportFromContactsModule;
import com.valnotix.wiw.onboarding.fre.inviteothers.ImportFromContactsModule_ProvidesImportFromContactsPresenterFactory;
import com.valnotix.wiw.onboarding.fre.inviteothers.ImportFromContactsPresenter;
import com.valnotix.wiw.onboarding.fre.inviteothers.InviteOthersActivity;
import com.valnotix.wiw.onboarding.fre.inviteothers.InviteOthersActivity_MembersInjector;
import com.valnotix.wiw.onboarding.fre.inviteothers.InviteOthersComponent;
import com.valnotix.wiw.onboarding.fre.inviteothers.InviteOthersModule;
import com.valnotix.wiw.onboarding.fre.inviteothers.InviteOthersModule_ProvidesInviteOthersPresenterFactory;
import com.valnotix.wiw.onboarding.fre.inviteothers.InviteOthersPresenter;
import com.valnotix.wiw.prefs.AppPreferences;
import com.valnotix.wiw.registration.FindInviteActivity;
import com.valnotix.wiw.registration.FindInviteActivity_MembersInjector;
import com.valnotix.wiw.registration.FindInviteComponent;
import com.valnotix.wiw.registration.FindInviteModule;
import com.valnotix.wiw.registration.FindInviteModule_ProvidesFindInvitePresenterFactory;
import com.valnotix.wiw.registration.FindInvitePresenter;
import com.valnotix.wiw.ui.BaseAppCompatActivity_MembersInjector;
import com.valnotix.wiw.ui.home.HomeNavigationActivity;
import com.valnotix.wiw.ui.home.HomeNavigationActivityComponent;
import com.valnotix.wiw.ui.home.HomeNavigationActivityModule;
import com.valnotix.wiw.ui.home.HomeNavigationActivityModule_ProvidesHomeNavigationPresenterFactory;
import com.valnotix.wiw.ui.home.HomeNavigationActivityModule_ProvidesWorkchatActivityPresenterFactory;
import com.valnotix.wiw.ui.home.HomeNavigationActivity_MembersInjector;
import com.valnotix.wiw.ui.home.HomeNavigationPresenter;
import com.valnotix.wiw.util.NetworkStatusRepository;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;
import com.valnotix.wiw.workchat.UnreadCountRepository;
import com.valnotix.wiw.workchat.WorkchatActivityPresenter;

/**
 * Holds the component implementations. Each one keeps references to the parent components it draws
 * dependencies from and injects fields into activities and fragments. The Android framework
 * creates those objects itself, so Dagger fills their fields after construction rather than
 * through constructors.
 */
public final class DaggerApplicationComponent {
  /**
   * Only the application parent is held here, so the clock-in injectors can take nothing from the
   * user component directly.
   */
  private static final class LegacyClockInComponentImpl implements LegacyClockInComponent {
    private final ApplicationComponentImpl applicationComponentImpl;

    /**
     * The base-class presenter factory is set before the screen's own presenter. The same order is
     * kept in every activity injector of this file.
     */
    private ClockInActivity injectClockInActivity(ClockInActivity instance) {
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      ClockInActivity_MembersInjector.injectPresenter(instance, clockInPresenter());
      return instance;
    }

    /**
     * Fragments get no base presenter factory; only activity injectors call
     * BaseAppCompatActivity_MembersInjector. Each clockInPresenter() call here is separate from
     * the one made for the activity.
     */
    private ClockInFragment injectClockInFragment(ClockInFragment instance) {
      ClockInFragment_MembersInjector.injectPresenter(instance, clockInPresenter());
      return instance;
    }
  }

  /**
   * The module is passed in per instance, so two item-picker components can be built with
   * different modules. Repositories come from the user component, and the application and
   * coroutine context come from the application component.
   */
  private static final class ItemPickerComponentImpl implements ItemPickerComponent {
    private final ItemPickerModule itemPickerModule;

    private final UserComponentImpl userComponentImpl;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final ItemPickerComponentImpl itemPickerComponentImpl = this;

    ItemPickerComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl, ItemPickerModule itemPickerModuleParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.itemPickerModule = itemPickerModuleParam;
    }

    /**
     * The module factory is called again on every call; nothing is cached in this class. An
     * activity and a fragment injected through the same component instance each trigger their own
     * call. The arguments are positional and must stay in the factory's parameter order. The casts
     * narrow each provider's get() result to the parameter type.
     */
    ItemPickerPresenter itemPickerPresenter() {
      return ItemPickerModule_ProvideItemPickerPresenterFactory.provideItemPickerPresenter(itemPickerModule, userComponentImpl.positionsRepository(), userComponentImpl.locationsRepository(), userComponentImpl.locationAddressItemPickerRepository(), userComponentImpl.requestsRepository(), userComponentImpl.sitesRepository(), userComponentImpl.tagsRepository(), userComponentImpl.shiftTemplatesRepository(), userComponentImpl.shiftTaskListItemPickerRepository(), (FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get(), (CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
    }

    @Override
    public void inject(ItemPickerActivity activity) {
      // The injected instance returned by the helper is dropped; callers of inject rely only on
      // the side effect on the passed object.
      injectItemPickerActivity(activity);
    }

    @Override
    public void inject(ItemPickerBottomSheetFragment fragment) {
      injectItemPickerBottomSheetFragment(fragment);
    }

    /**
     * The presenter factory from the application component goes in first, then the item-picker
     * presenter.
     */
    private ItemPickerActivity injectItemPickerActivity(ItemPickerActivity instance) {
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      ItemPickerActivity_MembersInjector.injectPresenter(instance, itemPickerPresenter());
      return instance;
    }

    /**
     * The bottom sheet gets only its presenter; it has no base presenter factory field set here.
     */
    private ItemPickerBottomSheetFragment injectItemPickerBottomSheetFragment(ItemPickerBottomSheetFragment instance) {
      ItemPickerBottomSheetFragment_MembersInjector.injectPresenter(instance, itemPickerPresenter());
      return instance;
    }
  }

  /**
   * The user component is held, but the invite-others presenter below draws only on
   * application-level providers.
   */
  private static final class InviteOthersComponentImpl implements InviteOthersComponent {
    private final InviteOthersModule inviteOthersModule;

    private final UserComponentImpl userComponentImpl;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final InviteOthersComponentImpl inviteOthersComponentImpl = this;

    InviteOthersComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl, InviteOthersModule inviteOthersModuleParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.inviteOthersModule = inviteOthersModuleParam;
    }

    /**
     * A fresh factory call is made for every injection. The users repository, analytics dispatcher
     * and coroutine context all come from the application component.
     */
    InviteOthersPresenter inviteOthersPresenter() {
      return InviteOthersModule_ProvidesInviteOthersPresenterFactory.providesInviteOthersPresenter(inviteOthersModule, (UsersRepository) applicationComponentImpl.providesUsersRepositoryProvider.get(), (AnalyticsDispatcher) applicationComponentImpl.providesAnalyticsDispatcherProvider.get(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
    }

    @Override
    public void inject(InviteOthersActivity activity) {
      injectInviteOthersActivity(activity);
    }

    private InviteOthersActivity injectInviteOthersActivity(InviteOthersActivity instance) {
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      InviteOthersActivity_MembersInjector.injectPresenter(instance, inviteOthersPresenter());
      return instance;
    }
  }

  private static final class ImportFromContactsComponentImpl implements ImportFromContactsComponent {
    private final ImportFromContactsModule importFromContactsModule;

    private final UserComponentImpl userComponentImpl;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final ImportFromContactsComponentImpl importFromContactsComponentImpl = this;

    ImportFromContactsComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl, ImportFromContactsModule importFromContactsModuleParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.importFromContactsModule = importFromContactsModuleParam;
    }

    /**
     * Only the contacts repository comes from the user component; the rest of the arguments come
     * from the application component.
     */
    ImportFromContactsPresenter importFromContactsPresenter() {
      return ImportFromContactsModule_ProvidesImportFromContactsPresenterFactory.providesImportFromContactsPresenter(importFromContactsModule, userComponentImpl.contactsRepository(), (UsersRepository) applicationComponentImpl.providesUsersRepositoryProvider.get(), (AnalyticsDispatcher) applicationComponentImpl.providesAnalyticsDispatcherProvider.get(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
    }

    @Override
    public void inject(ImportFromContactsActivity activity) {
      injectImportFromContactsActivity(activity);
    }

    private ImportFromContactsActivity injectImportFromContactsActivity(
        ImportFromContactsActivity instance) {
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      ImportFromContactsActivity_MembersInjector.injectPresenter(instance, importFromContactsPresenter());
      return instance;
    }
  }

  /**
   * Hours-and-pay injection targets a fragment only, so no base presenter factory is set.
   */
  private static final class HoursAndPayComponentImpl implements HoursAndPayComponent {
    private final HoursAndPayModule hoursAndPayModule;

    private final UserComponentImpl userComponentImpl;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final HoursAndPayComponentImpl hoursAndPayComponentImpl = this;

    HoursAndPayComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl, HoursAndPayModule hoursAndPayModuleParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.hoursAndPayModule = hoursAndPayModuleParam;
    }

    /**
     * Eleven positional arguments mix user-level values with application-level ones. Reordering
     * them breaks the match with the factory's parameter list.
     */
    HoursAndPayPresenter hoursAndPayPresenter() {
      return HoursAndPayModule_ProvidesHoursAndPayPresenterFactory.providesHoursAndPayPresenter(hoursAndPayModule, userComponentImpl.account(), userComponentImpl.user(), userComponentImpl.workalyticsRepository(), userComponentImpl.paystubRepository(), userComponentImpl.clairUserRepository(), userComponentImpl.payrollRepository(), userComponentImpl.clairEnablementStrategy(), applicationComponentImpl.workChatPreferences(), (FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
    }

    @Override
    public void inject(HoursAndPayFragment fragment) {
      injectHoursAndPayFragment(fragment);
    }

    private HoursAndPayFragment injectHoursAndPayFragment(HoursAndPayFragment instance) {
      HoursAndPayFragment_MembersInjector.injectPresenter(instance, hoursAndPayPresenter());
      return instance;
    }
  }

  private static final class HomeNavigationActivityComponentImpl implements HomeNavigationActivityComponent {
    private final HomeNavigationActivityModule homeNavigationActivityModule;

    private final UserComponentImpl userComponentImpl;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final HomeNavigationActivityComponentImpl homeNavigationActivityComponentImpl = this;

    HomeNavigationActivityComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl,
        HomeNavigationActivityModule homeNavigationActivityModuleParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.homeNavigationActivityModule = homeNavigationActivityModuleParam;
    }

    /**
     * Fourteen positional arguments, drawn from both parents. Several of them, such as
     * preferences, feature router and analytics dispatcher, are fetched again in
     * injectHomeNavigationActivity. Whether both fetches yield one object depends on how those
     * providers are scoped, not on this method.
     */
    HomeNavigationPresenter homeNavigationPresenter() {
      return HomeNavigationActivityModule_ProvidesHomeNavigationPresenterFactory.providesHomeNavigationPresenter(homeNavigationActivityModule, (AppPreferences) applicationComponentImpl.providesAppPreferencesProvider.get(), (CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get(), applicationComponentImpl.analyticsLogger(), (FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get(), (CurrentUserProvider) applicationComponentImpl.currentUserProvider.get(), userComponentImpl.account(), applicationComponentImpl.aPIEnvironment(), userComponentImpl.requestsRepository(), (UnreadCountRepository) userComponentImpl.unreadCountRepositoryProvider.get(), (NetworkStatusRepository) applicationComponentImpl.networkStatusRepositoryProvider.get(), userComponentImpl.ldClient(), (AnalyticsDispatcher) applicationComponentImpl.providesAnalyticsDispatcherProvider.get(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
    }

    /**
     * The workchat presenter is built from the cache manager and account of the user component. It
     * is created independently of homeNavigationPresenter.
     */
    WorkchatActivityPresenter workchatActivityPresenter() {
      return HomeNavigationActivityModule_ProvidesWorkchatActivityPresenterFactory.providesWorkchatActivityPresenter(homeNavigationActivityModule, (WorkChatCacheManager) userComponentImpl.providesWorkChatCacheManagerProvider.get(), userComponentImpl.account(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
    }

    @Override
    public void inject(HomeNavigationActivity activity) {
      injectHomeNavigationActivity(activity);
    }

    /**
     * Fields are set one at a time in this order. Each provider's get() is called at the point of
     * its own field, separate from the calls made while building the presenters. Both presenters
     * are created during this method, after the preceding fields are assigned. They take their
     * dependencies from the providers, not from the activity's fields.
     */
    private HomeNavigationActivity injectHomeNavigationActivity(HomeNavigationActivity instance) {
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      HomeNavigationActivity_MembersInjector.injectPreferences(instance, (AppPreferences) applicationComponentImpl.providesAppPreferencesProvider.get());
      HomeNavigationActivity_MembersInjector.injectFeatureRouter(instance, (FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get());
      HomeNavigationActivity_MembersInjector.injectAnalyticsDispatcher(instance, (AnalyticsDispatcher) applicationComponentImpl.providesAnalyticsDispatcherProvider.get());
      // User and account come from the user component, so this activity can only be injected once
      // a user component exists.
      HomeNavigationActivity_MembersInjector.injectCurrentUser(instance, userComponentImpl.user());
      HomeNavigationActivity_MembersInjector.injectAccount(instance, userComponentImpl.account());
      HomeNavigationActivity_MembersInjector.injectAccountsRepository(instance, (AccountsRepository) applicationComponentImpl.providesAccountsRepositoryProvider.get());
      HomeNavigationActivity_MembersInjector.injectContextProvider(instance, (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
      HomeNavigationActivity_MembersInjector.injectApiEnvironment(instance, applicationComponentImpl.aPIEnvironment());
      HomeNavigationActivity_MembersInjector.injectAnnouncementDisplayManager(instance, applicationComponentImpl.announcementDisplayManager());
      // A new home-navigation presenter is made on every injection.
      HomeNavigationActivity_MembersInjector.injectPresenter(instance, homeNavigationPresenter());
      HomeNavigationActivity_MembersInjector.injectChatNotificationManager(instance, (ChatNotificationManager) userComponentImpl.chatNotificationManagerProvider.get());
      // A new workchat presenter is made on every injection, separate from the one above.
      HomeNavigationActivity_MembersInjector.injectWorkchatPresenter(instance, workchatActivityPresenter());
      // The conversations-manager provider supplies the WorkChatLifecycleOwner field, so the cast
      // narrows its result to that type.
      HomeNavigationActivity_MembersInjector.injectWorkChatLifecycleOwner(instance, (WorkChatLifecycleOwner) userComponentImpl.providesWorkChatConversationsManagerProvider.get());
      return instance;
    }
  }

  /**
   * The user component is held, but the forgot-password presenter below uses only
   * application-level dependencies.
   */
  private static final class ForgotPasswordComponentImpl implements ForgotPasswordComponent {
    private final ForgotPasswordModule forgotPasswordModule;

    private final UserComponentImpl userComponentImpl;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final ForgotPasswordComponentImpl forgotPasswordComponentImpl = this;

    ForgotPasswordComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl, ForgotPasswordModule forgotPasswordModuleParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.forgotPasswordModule = forgotPasswordModuleParam;
    }

    /**
     * Argument order here is coroutine context, login API, then application; it must match the
     * factory's parameter order.
     */
    ForgotPasswordPresenter forgotPasswordPresenter() {
      return ForgotPasswordModule_ProvidesForgotPasswordPresenterFactory.providesForgotPasswordPresenter(forgotPasswordModule, (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get(), applicationComponentImpl.loginApi(), (CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get());
    }

    @Override
    public void inject(ForgotPasswordFragment fragment) {
      injectForgotPasswordFragment(fragment);
    }

    private ForgotPasswordFragment injectForgotPasswordFragment(ForgotPasswordFragment instance) {
      ForgotPasswordFragment_MembersInjector.injectPresenter(instance, forgotPasswordPresenter());
      return instance;
    }
  }

  /**
   * The invite lookup is built from the invitation API, analytics dispatcher and coroutine
   * context, all from the application component.
   */
  private static final class FindInviteComponentImpl implements FindInviteComponent {
    private final FindInviteModule findInviteModule;

    private final UserComponentImpl userComponentImpl;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final FindInviteComponentImpl findInviteComponentImpl = this;

    FindInviteComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl, FindInviteModule findInviteModuleParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.findInviteModule = findInviteModuleParam;
    }

    FindInvitePresenter findInvitePresenter() {
      return FindInviteModule_ProvidesFindInvitePresenterFactory.providesFindInvitePresenter(findInviteModule, applicationComponentImpl.invitationApi(), (AnalyticsDispatcher) applicationComponentImpl.providesAnalyticsDispatcherProvider.get(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
    }

    @Override
    public void inject(FindInviteActivity findInviteActivity) {
      injectFindInviteActivity(findInviteActivity);
    }

    /**
     * As with the other activities, the base presenter factory is set before the screen presenter.
     */
    private FindInviteActivity injectFindInviteActivity(FindInviteActivity instance) {
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      FindInviteActivity_MembersInjector.injectPresenter(instance, findInvitePresenter());
      return instance;
    }
  }

  private static final class FeedbackFormComponentImpl implements FeedbackFormComponent {
    private final FeedbackFormModule feedbackFormModule;

    private final UserComponentImpl userComponentImpl;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final FeedbackFormComponentImpl feedbackFormComponentImpl = this;
  }
}
