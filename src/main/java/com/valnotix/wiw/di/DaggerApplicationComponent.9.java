package com.valnotix.wiw.di;

import com.google.gson.Gson;
import com.valnotix.wiw.AboutWiwActivity;
import com.valnotix.wiw.AboutWiwActivity_MembersInjector;
import com.valnotix.wiw.FeatureFlags;
import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.absences.GetShiftCoveredBottomSheet;
import com.valnotix.wiw.absences.GetShiftCoveredBottomSheet_MembersInjector;
import com.valnotix.wiw.absences.data.AbsenceTypeConverters;
import com.valnotix.wiw.absences.data.AbsenceTypeConverters_MembersInjector;
import com.valnotix.wiw.account.AccountsRepository;
import com.valnotix.wiw.analytics.AnalyticsDispatcher;
import com.valnotix.wiw.announcement.AppAnnouncementFragment;
import com.valnotix.wiw.announcement.AppAnnouncementFragment_AppAnnouncementAlertDialogWrapper_MembersInjector;
import com.valnotix.wiw.announcement.AppAnnouncementFragment_MembersInjector;
import com.valnotix.wiw.announcement.RipplingMigrationDashboardItem;
import com.valnotix.wiw.announcement.RipplingMigrationDashboardItem_MembersInjector;
import com.valnotix.wiw.announcement.model.AnnouncementRepository;
import com.valnotix.wiw.clockin.EmployeeActivityBottomSheet;
import com.valnotix.wiw.clockin.EmployeeActivityBottomSheet_MembersInjector;
import com.valnotix.wiw.clockin.attendancenotices.AttendanceNoticeBottomSheet;
import com.valnotix.wiw.clockin.attendancenotices.AttendanceNoticeBottomSheet_MembersInjector;
import com.valnotix.wiw.data.account.RefreshAccountWorker;
import com.valnotix.wiw.data.account.RefreshAccountWorker_MembersInjector;
import com.valnotix.wiw.data.account.RefreshCurrentUserWorker;
import com.valnotix.wiw.data.account.RefreshCurrentUserWorker_MembersInjector;
import com.valnotix.wiw.data.annotations.AnnotationTypeConverters;
import com.valnotix.wiw.data.annotations.AnnotationTypeConverters_MembersInjector;
import com.valnotix.wiw.data.schedulingrules.SchedulingRulesDialogFragment;
import com.valnotix.wiw.data.schedulingrules.SchedulingRulesDialogFragment_MembersInjector;
import com.valnotix.wiw.data.user.UsersRepository;
import com.valnotix.wiw.guidedsetup.EmployeeOnboardingDashboardItem;
import com.valnotix.wiw.guidedsetup.EmployeeOnboardingDashboardItem_MembersInjector;
import com.valnotix.wiw.launch.HomeActivity;
import com.valnotix.wiw.launch.HomeActivity_MembersInjector;
import com.valnotix.wiw.mfa.MfaOptionsActivity;
import com.valnotix.wiw.mfa.MfaOptionsActivity_MembersInjector;
import com.valnotix.wiw.mfa.authapp.MfaAuthAppActivity;
import com.valnotix.wiw.mfa.authapp.MfaAuthAppActivity_MembersInjector;
import com.valnotix.wiw.mfa.sms.MfaSmsActivity;
import com.valnotix.wiw.mfa.sms.MfaSmsActivity_MembersInjector;
import com.valnotix.wiw.permissions.AllowPermissionAccessActivity;
import com.valnotix.wiw.permissions.AllowPermissionAccessActivity_MembersInjector;
import com.valnotix.wiw.permissions.AskPermissionDialogFragment;
import com.valnotix.wiw.permissions.AskPermissionDialogFragment_MembersInjector;
import com.valnotix.wiw.prefs.AppPreferences;
import com.valnotix.wiw.registration.InviteLookupResultActivity;
import com.valnotix.wiw.registration.InviteLookupResultActivity_MembersInjector;
import com.valnotix.wiw.registration.InviteNotFoundDialogFragment;
import com.valnotix.wiw.registration.InviteNotFoundDialogFragment_MembersInjector;
import com.valnotix.wiw.registration.JoinOrCreateWorkplaceActivity;
import com.valnotix.wiw.registration.JoinOrCreateWorkplaceActivity_MembersInjector;
import com.valnotix.wiw.rippling.RipplingFindOutMoreActivity;
import com.valnotix.wiw.rippling.RipplingFindOutMoreActivity_MembersInjector;
import com.valnotix.wiw.rx.SchedulerProviderV2;
import com.valnotix.wiw.trialawareness.TrialAwarenessStatusActivity;
import com.valnotix.wiw.trialawareness.TrialAwarenessStatusActivity_MembersInjector;
import com.valnotix.wiw.ui.BaseAppCompatActivity_MembersInjector;
import com.valnotix.wiw.ui.LocalFlagView;
import com.valnotix.wiw.ui.LocalFlagView_MembersInjector;
import com.valnotix.wiw.ui.NetworkAwareActivity;
import com.valnotix.wiw.ui.NetworkAwareActivity_MembersInjector;
import com.valnotix.wiw.ui.dashboard.DashboardPreferences;
import com.valnotix.wiw.util.NetworkStatusRepository;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;
import com.valnotix.wiw.workchat.WorkchatMessageBottomSheet;
import com.valnotix.wiw.workchat.WorkchatMessageBottomSheet_MembersInjector;
import com.valnotix.wiw.workchat.ui.ReactionView;
import com.valnotix.wiw.workchat.ui.ReactionView_MembersInjector;
import com.valnotix.wiw.workchat.ui.WorkchatEmojiPickerBottomSheet;
import com.valnotix.wiw.workchat.ui.WorkchatEmojiPickerBottomSheet_MembersInjector;
import com.valnotix.wiw.workchat.ui.WorkchatReactorsBottomSheet;
import com.valnotix.wiw.workchat.ui.WorkchatReactorsBottomSheet_MembersInjector;
import dagger.internal.Provider;

/*
 * Generated dependency-injection component. The nested user-scoped component
 * injects fields into activities, fragments, dialogs, views and workers using
 * the shared application graph.
 */
public final class DaggerApplicationComponent {

  /**
   * User-scoped injector. It never creates the objects it fills; activities, fragments, dialogs,
   * views and workers are constructed elsewhere and handed in, so every dependency arrives by
   * field injection rather than through a constructor.
   */
  private static final class UserComponentImpl implements UserComponent {

    /**
     * Application-wide bindings (Gson, analytics, preferences, repositories) are read through this
     * reference. It is final, so one user component always draws on the same application graph.
     */
    private final ApplicationComponentImpl applicationComponentImpl;

    /**
     * Declared with the raw Provider type, so get() returns Object and every use casts to
     * FeatureRouter. It is not final and is assigned outside these methods; it must be set before
     * any method below that reads it runs, or get() throws NullPointerException.
     */
    Provider provideFeatureRouterProvider;

    private SchedulingRulesDialogFragment injectSchedulingRulesDialogFragment(
        SchedulingRulesDialogFragment instance) {
      // account() is called on this component, not on the application graph, so injecting this
      // dialog needs a user component.
      SchedulingRulesDialogFragment_MembersInjector.injectAccount(instance, account());
      return instance;
    }

    private AbsenceTypeConverters injectAbsenceTypeConverters(AbsenceTypeConverters instance) {
      // The type converters take only Gson and no user state. If the Gson binding yields another
      // type, the cast fails at runtime with ClassCastException.
      AbsenceTypeConverters_MembersInjector.injectGson(instance,
          (Gson) applicationComponentImpl.providesGsonProvider.get());
      return instance;
    }

    private AnnotationTypeConverters injectAnnotationTypeConverters(
        AnnotationTypeConverters instance) {
      AnnotationTypeConverters_MembersInjector.injectGson(instance,
          (Gson) applicationComponentImpl.providesGsonProvider.get());
      return instance;
    }

    private TrialAwarenessStatusActivity injectTrialAwarenessStatusActivity(
        TrialAwarenessStatusActivity instance) {
      // The base-class field is set before the subclass's own fields, in supertype-first order.
      // Keep it first when adding fields, so the presenter factory is present before anything the
      // subclass injects.
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance,
          applicationComponentImpl.baseAppCompatPresenterFactory());
      TrialAwarenessStatusActivity_MembersInjector.injectAccount(instance, account());
      TrialAwarenessStatusActivity_MembersInjector.injectHelpCenterHelper(instance, helpCenterHelper());
      // The cast is needed because the provider field is raw. A mismatched binding surfaces here
      // as ClassCastException, not at compile time.
      TrialAwarenessStatusActivity_MembersInjector.injectFeatureRouter(instance, (FeatureRouter) provideFeatureRouterProvider.get());
      // API environment and login token repository come from the application graph. Account, help
      // center helper, current user and feature router come from this component.
      TrialAwarenessStatusActivity_MembersInjector.injectApiEnvironment(instance, applicationComponentImpl.aPIEnvironment());
      TrialAwarenessStatusActivity_MembersInjector.injectCurrentUser(instance, user());
      TrialAwarenessStatusActivity_MembersInjector.injectLoginTokenRepository(instance, applicationComponentImpl.loginTokenRepository());
      TrialAwarenessStatusActivity_MembersInjector.injectAnalyticsDispatcher(instance, (AnalyticsDispatcher) applicationComponentImpl.providesAnalyticsDispatcherProvider.get());
      return instance;
    }

    private GetShiftCoveredBottomSheet injectGetShiftCoveredBottomSheet(
        GetShiftCoveredBottomSheet instance) {
      // Only the current user is injected. A sheet that reads other dependencies must get them
      // another way.
      GetShiftCoveredBottomSheet_MembersInjector.injectCurrentUser(instance, user());
      return instance;
    }

    private JoinOrCreateWorkplaceActivity injectJoinOrCreateWorkplaceActivity(
        JoinOrCreateWorkplaceActivity instance) {
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance,
          applicationComponentImpl.baseAppCompatPresenterFactory());
      JoinOrCreateWorkplaceActivity_MembersInjector.injectAnalyticsDispatcher(instance,
          (AnalyticsDispatcher) applicationComponentImpl.providesAnalyticsDispatcherProvider.get());
      JoinOrCreateWorkplaceActivity_MembersInjector.injectFeatureRouter(instance, (FeatureRouter) provideFeatureRouterProvider.get());
      return instance;
    }

    private EmployeeActivityBottomSheet injectEmployeeActivityBottomSheet(
        EmployeeActivityBottomSheet instance) {
      EmployeeActivityBottomSheet_MembersInjector.injectFeatureRouter(instance, (FeatureRouter) provideFeatureRouterProvider.get());
      return instance;
    }

    private WorkchatMessageBottomSheet injectWorkchatMessageBottomSheet(
        WorkchatMessageBottomSheet instance) {
      WorkchatMessageBottomSheet_MembersInjector.injectFeatureRouter(instance, (FeatureRouter) provideFeatureRouterProvider.get());
      return instance;
    }

    private AttendanceNoticeBottomSheet injectAttendanceNoticeBottomSheet(
        AttendanceNoticeBottomSheet instance) {
      AttendanceNoticeBottomSheet_MembersInjector.injectAnalyticsDispatcher(instance, (AnalyticsDispatcher) applicationComponentImpl.providesAnalyticsDispatcherProvider.get());
      return instance;
    }

    /**
     * No presenter factory is injected here, unlike the BaseAppCompatActivity subclasses. This
     * activity gets the network status repository, coroutine context provider, ldClient and
     * analytics.
     */
    private NetworkAwareActivity injectNetworkAwareActivity(NetworkAwareActivity instance) {
      NetworkAwareActivity_MembersInjector.injectNetworkStatusRepository(instance, (NetworkStatusRepository) applicationComponentImpl.networkStatusRepositoryProvider.get());
      NetworkAwareActivity_MembersInjector.injectCoroutineContextProvider(instance, (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
      NetworkAwareActivity_MembersInjector.injectLdClient(instance, ldClient());
      NetworkAwareActivity_MembersInjector.injectAnalyticsDispatcher(instance, (AnalyticsDispatcher) applicationComponentImpl.providesAnalyticsDispatcherProvider.get());
      return instance;
    }

    private HomeActivity injectHomeActivity(HomeActivity instance) {
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      // A new SchedulerProviderV2 is built for every injection. This activity never shares its
      // instance with any other injected object, such as RefreshAccountWorker.
      HomeActivity_MembersInjector.injectSchedulerProviderV2(instance, new SchedulerProviderV2());
      HomeActivity_MembersInjector.injectAnalyticsDispatcher(instance, (AnalyticsDispatcher) applicationComponentImpl.providesAnalyticsDispatcherProvider.get());
      HomeActivity_MembersInjector.injectLdClient(instance, ldClient());
      HomeActivity_MembersInjector.injectFeatureRouter(instance, (FeatureRouter) provideFeatureRouterProvider.get());
      // The API environment comes from the application graph, while ldClient() and the feature
      // router come from this component.
      HomeActivity_MembersInjector.injectApiEnvironment(instance, applicationComponentImpl.aPIEnvironment());

      return instance;
    }

    private LocalFlagView injectLocalFlagView(LocalFlagView instance) {
      // The view receives only FeatureFlags. The view is constructed outside this component, so
      // the field stays unset until this method is called on it.
      LocalFlagView_MembersInjector.injectFeatureFlags(instance, (FeatureFlags) applicationComponentImpl.providesFeatureFlagsProvider.get());
      return instance;
    }

    private WorkchatEmojiPickerBottomSheet injectWorkchatEmojiPickerBottomSheet(
        WorkchatEmojiPickerBottomSheet instance) {
      WorkchatEmojiPickerBottomSheet_MembersInjector.injectCurrentUser(instance, user());
      return instance;
    }

    private ReactionView injectReactionView(ReactionView instance) {
      ReactionView_MembersInjector.injectCurrentUser(instance, user());
      return instance;
    }

    private EmployeeOnboardingDashboardItem injectEmployeeOnboardingDashboardItem(
        EmployeeOnboardingDashboardItem instance) {
      // Preferences and analytics come from the application graph. The feature router, current
      // user and account come from this component, so this item can only be filled inside a user
      // scope.
      EmployeeOnboardingDashboardItem_MembersInjector.injectAppPreferences(instance, (AppPreferences) applicationComponentImpl.providesAppPreferencesProvider.get());
      EmployeeOnboardingDashboardItem_MembersInjector.injectFeatureRouter(instance, (FeatureRouter) provideFeatureRouterProvider.get());
      EmployeeOnboardingDashboardItem_MembersInjector.injectAnalyticsDispatcher(instance, (AnalyticsDispatcher) applicationComponentImpl.providesAnalyticsDispatcherProvider.get());
      EmployeeOnboardingDashboardItem_MembersInjector.injectCurrentUser(instance, user());
      EmployeeOnboardingDashboardItem_MembersInjector.injectAccount(instance, account());
      return instance;
    }

    private RipplingMigrationDashboardItem injectRipplingMigrationDashboardItem(
        RipplingMigrationDashboardItem instance) {
      // This item takes six fields, mixing user-scoped values (account, user, feature router) with
      // application-wide ones (preferences, dashboard preferences, analytics).
      RipplingMigrationDashboardItem_MembersInjector.injectAccount(instance, account());
      RipplingMigrationDashboardItem_MembersInjector.injectUser(instance, user());
      RipplingMigrationDashboardItem_MembersInjector.injectAppPreferences(instance, (AppPreferences) applicationComponentImpl.providesAppPreferencesProvider.get());
      RipplingMigrationDashboardItem_MembersInjector.injectFeatureRouter(instance, (FeatureRouter) provideFeatureRouterProvider.get());
      RipplingMigrationDashboardItem_MembersInjector.injectDashboardPreferences(instance, (DashboardPreferences) applicationComponentImpl.providesDashboardPreferencesProvider.get());
      RipplingMigrationDashboardItem_MembersInjector.injectAnalyticsDispatcher(instance, (AnalyticsDispatcher) applicationComponentImpl.providesAnalyticsDispatcherProvider.get());

      return instance;
    }

    private RipplingFindOutMoreActivity injectRipplingFindOutMoreActivity(
        RipplingFindOutMoreActivity instance) {
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      RipplingFindOutMoreActivity_MembersInjector.injectAnalyticsDispatcher(instance, (AnalyticsDispatcher) applicationComponentImpl.providesAnalyticsDispatcherProvider.get());
      return instance;
    }

    private WorkchatReactorsBottomSheet injectWorkchatReactorsBottomSheet(
        WorkchatReactorsBottomSheet instance) {
      // The users repository and coroutine context provider are application-wide. The current user
      // and feature router are user-scoped.
      WorkchatReactorsBottomSheet_MembersInjector.injectUsersRepository(instance, (UsersRepository) applicationComponentImpl.providesUsersRepositoryProvider.get());
      WorkchatReactorsBottomSheet_MembersInjector.injectContextProvider(instance, (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
      WorkchatReactorsBottomSheet_MembersInjector.injectCurrentUser(instance, user());
      WorkchatReactorsBottomSheet_MembersInjector.injectFeatureRouter(instance, (FeatureRouter) provideFeatureRouterProvider.get());
      return instance;
    }

    private AllowPermissionAccessActivity injectAllowPermissionAccessActivity(
        AllowPermissionAccessActivity instance) {
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      AllowPermissionAccessActivity_MembersInjector.injectAnalyticsDispatcher(instance, (AnalyticsDispatcher) applicationComponentImpl.providesAnalyticsDispatcherProvider.get());
      return instance;
    }

    private AboutWiwActivity injectAboutWiwActivity(AboutWiwActivity instance) {
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      AboutWiwActivity_MembersInjector.injectAnalyticsDispatcher(instance, (AnalyticsDispatcher) applicationComponentImpl.providesAnalyticsDispatcherProvider.get());
      AboutWiwActivity_MembersInjector.injectAnnouncementRepository(instance, (AnnouncementRepository) applicationComponentImpl.providesAnnouncementRepositoryProvider.get());
      AboutWiwActivity_MembersInjector.injectAppPreferences(instance, (AppPreferences) applicationComponentImpl.providesAppPreferencesProvider.get());
      return instance;
    }

    private MfaOptionsActivity injectMfaOptionsActivity(MfaOptionsActivity instance) {
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      MfaOptionsActivity_MembersInjector.injectAnalyticsDispatcher(instance, (AnalyticsDispatcher) applicationComponentImpl.providesAnalyticsDispatcherProvider.get());
      return instance;
    }

    private MfaAuthAppActivity injectMfaAuthAppActivity(MfaAuthAppActivity instance) {
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      MfaAuthAppActivity_MembersInjector.injectAnalyticsDispatcher(instance, (AnalyticsDispatcher) applicationComponentImpl.providesAnalyticsDispatcherProvider.get());
      return instance;
    }

    private MfaSmsActivity injectMfaSmsActivity(MfaSmsActivity instance) {
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      MfaSmsActivity_MembersInjector.injectAnalyticsDispatcher(instance, (AnalyticsDispatcher) applicationComponentImpl.providesAnalyticsDispatcherProvider.get());
      return instance;
    }

    private InviteLookupResultActivity injectInviteLookupResultActivity(
        InviteLookupResultActivity instance) {
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      InviteLookupResultActivity_MembersInjector.injectAnalyticsDispatcher(instance, (AnalyticsDispatcher) applicationComponentImpl.providesAnalyticsDispatcherProvider.get());
      return instance;
    }

    private InviteNotFoundDialogFragment injectInviteNotFoundDialogFragment(
        InviteNotFoundDialogFragment instance) {
      InviteNotFoundDialogFragment_MembersInjector.injectAnalyticsDispatcher(instance, (AnalyticsDispatcher) applicationComponentImpl.providesAnalyticsDispatcherProvider.get());
      return instance;
    }

    private AskPermissionDialogFragment injectAskPermissionDialogFragment(
        AskPermissionDialogFragment instance) {
      AskPermissionDialogFragment_MembersInjector.injectAppPreferences(instance, (AppPreferences) applicationComponentImpl.providesAppPreferencesProvider.get());
      AskPermissionDialogFragment_MembersInjector.injectAnalyticsDispatcher(instance, (AnalyticsDispatcher) applicationComponentImpl.providesAnalyticsDispatcherProvider.get());
      return instance;
    }

    private AppAnnouncementFragment injectAppAnnouncementFragment(
        AppAnnouncementFragment instance) {
      // Only the announcement repository is injected into the fragment; its nested dialog wrapper
      // below is filled separately.
      AppAnnouncementFragment_MembersInjector.injectAnnouncementRepository(instance, (AnnouncementRepository) applicationComponentImpl.providesAnnouncementRepositoryProvider.get());
      return instance;
    }

    /**
     * The nested dialog wrapper has its own injector, named with an underscore between outer and
     * inner class. Injecting the fragment does not fill the wrapper, and the wrapper must be
     * passed in on its own.
     */
    private AppAnnouncementFragment.AppAnnouncementAlertDialogWrapper injectAppAnnouncementAlertDialogWrapper(
        AppAnnouncementFragment.AppAnnouncementAlertDialogWrapper instance) {
      AppAnnouncementFragment_AppAnnouncementAlertDialogWrapper_MembersInjector.injectAnnouncementRepository(instance, (AnnouncementRepository) applicationComponentImpl.providesAnnouncementRepositoryProvider.get());
      return instance;
    }

    private RefreshAccountWorker injectRefreshAccountWorker(RefreshAccountWorker instance) {
      // Workers are instantiated by WorkManager, not by this component, so their fields are filled
      // after construction. Each one needs this call before it does any work.
      RefreshAccountWorker_MembersInjector.injectAccountsRepository(instance, (AccountsRepository) applicationComponentImpl.providesAccountsRepositoryProvider.get());
      // A fresh SchedulerProviderV2 per worker, as for HomeActivity; no scheduler instance is
      // shared between injected objects.
      RefreshAccountWorker_MembersInjector.injectSchedulerProviderV2(instance, new SchedulerProviderV2());
      RefreshAccountWorker_MembersInjector.injectCurrentUser(instance, user());
      RefreshAccountWorker_MembersInjector.injectAccount(instance, account());
      return instance;
    }

    private RefreshCurrentUserWorker injectRefreshCurrentUserWorker(
        RefreshCurrentUserWorker instance) {
      // The current user and account come from this component, and the users repository comes from
      // the application graph. Refreshing the current user therefore requires a live user
      // component.
      RefreshCurrentUserWorker_MembersInjector.injectCurrentUser(instance, user());
      RefreshCurrentUserWorker_MembersInjector.injectAccount(instance, account());
      RefreshCurrentUserWorker_MembersInjector.injectUsersRepository(instance, (UsersRepository) applicationComponentImpl.providesUsersRepositoryProvider.get());
      return instance;
    }
  }
}
