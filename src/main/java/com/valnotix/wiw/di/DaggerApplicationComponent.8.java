package com.valnotix.wiw.di;

import com.google.gson.Gson;
import com.valnotix.wiw.EnvironmentDebugActivity;
import com.valnotix.wiw.EnvironmentDebugActivity_MembersInjector;
import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.LogoutIntentService;
import com.valnotix.wiw.LogoutIntentService_MembersInjector;
import com.valnotix.wiw.MercuryDebugLoggingIntentService;
import com.valnotix.wiw.MercuryDebugLoggingIntentService_MembersInjector;
import com.valnotix.wiw.RoomManager;
import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.account.AccountTypeConverters;
import com.valnotix.wiw.account.AccountTypeConverters_MembersInjector;
import com.valnotix.wiw.account.CurrentAccountProvider;
import com.valnotix.wiw.account.CurrentUserProvider;
import com.valnotix.wiw.account.workgroup.WorkgroupRepository;
import com.valnotix.wiw.analytics.AnalyticsDispatcher;
import com.valnotix.wiw.availability.read.AvailabilityReadOnlyFragment;
import com.valnotix.wiw.availability.read.AvailabilityReadOnlyFragment_MembersInjector;
import com.valnotix.wiw.chat.ChatNotificationManager;
import com.valnotix.wiw.chat.WorkChatCacheManager;
import com.valnotix.wiw.chat.WorkChatLifecycleOwner;
import com.valnotix.wiw.data.meta.MetaDataConverters;
import com.valnotix.wiw.data.meta.MetaDataConverters_MembersInjector;
import com.valnotix.wiw.data.shifts.ShiftsTypeConverters;
import com.valnotix.wiw.data.shifts.ShiftsTypeConverters_MembersInjector;
import com.valnotix.wiw.documents.DocumentsActivity;
import com.valnotix.wiw.documents.DocumentsActivity_MembersInjector;
import com.valnotix.wiw.employee.overtime.DropProjectedImpactDialogFragment;
import com.valnotix.wiw.employee.overtime.DropProjectedImpactDialogFragment_MembersInjector;
import com.valnotix.wiw.employee.overtime.OpenShiftProjectedImpactDialogFragment;
import com.valnotix.wiw.employee.overtime.OpenShiftProjectedImpactDialogFragment_MembersInjector;
import com.valnotix.wiw.employee.overtime.ShiftConflictAndProjectedImpactDialogFragment;
import com.valnotix.wiw.employee.overtime.ShiftConflictAndProjectedImpactDialogFragment_MembersInjector;
import com.valnotix.wiw.employee.overtime.SwapProjectedImpactDialogFragment;
import com.valnotix.wiw.employee.overtime.SwapProjectedImpactDialogFragment_MembersInjector;
import com.valnotix.wiw.fcm.FcmListenerService;
import com.valnotix.wiw.fcm.FcmListenerService_MembersInjector;
import com.valnotix.wiw.fcm.NotificationHandlerActivity;
import com.valnotix.wiw.fcm.NotificationHandlerActivity_MembersInjector;
import com.valnotix.wiw.login.AuthenticationController;
import com.valnotix.wiw.onboarding.PromoteWebFragment;
import com.valnotix.wiw.onboarding.PromoteWebFragment_MembersInjector;
import com.valnotix.wiw.places.LocationProvider;
import com.valnotix.wiw.places.PlaceProvider;
import com.valnotix.wiw.prefs.AppPreferences;
import com.valnotix.wiw.requests.detail.DropShiftsSuccessDialogFragment;
import com.valnotix.wiw.requests.detail.DropShiftsSuccessDialogFragment_MembersInjector;
import com.valnotix.wiw.requests.detail.SwapShiftsSuccessDialogFragment;
import com.valnotix.wiw.requests.detail.SwapShiftsSuccessDialogFragment_MembersInjector;
import com.valnotix.wiw.rx.SchedulerProviderV2;
import com.valnotix.wiw.scheduler.filters.TagPickerHeadsUpDialogFragment;
import com.valnotix.wiw.scheduler.filters.TagPickerHeadsUpDialogFragment_MembersInjector;
import com.valnotix.wiw.tasks.services.CheckTasksCompletedIntentService;
import com.valnotix.wiw.tasks.services.CheckTasksCompletedIntentService_MembersInjector;
import com.valnotix.wiw.trialawareness.TrialAwarenessDashboardItem;
import com.valnotix.wiw.trialawareness.TrialAwarenessDashboardItem_MembersInjector;
import com.valnotix.wiw.ui.BaseAppCompatActivity_MembersInjector;
import com.valnotix.wiw.ui.base.places.PlacePickerFragment;
import com.valnotix.wiw.ui.base.places.PlacePickerFragment_MembersInjector;
import com.valnotix.wiw.ui.dashboard.DashboardPreferences;
import com.valnotix.wiw.ui.dashboard.fragment.RatingNegativeDialogFragment;
import com.valnotix.wiw.ui.dashboard.fragment.RatingNegativeDialogFragment_MembersInjector;
import com.valnotix.wiw.ui.dashboard.fragment.RatingPositiveDialogFragment;
import com.valnotix.wiw.ui.dashboard.fragment.RatingPositiveDialogFragment_MembersInjector;
import com.valnotix.wiw.ui.dashboard.fragment.RatingPromptDialogFragment;
import com.valnotix.wiw.ui.dashboard.fragment.RatingPromptDialogFragment_MembersInjector;
import com.valnotix.wiw.ui.workplaces.WorkplaceSwitcherFragment;
import com.valnotix.wiw.ui.workplaces.WorkplaceSwitcherFragment_MembersInjector;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;
import dagger.internal.Provider;

/**
 * Outer container for the component implementations. UserComponentImpl below is the user-level
 * component.
 */
public final class DaggerApplicationComponent {

  /**
   * User-level component. Room manager, feature router and the two work-chat bindings come from
   * this class's own provider fields. Every other binding is read from the parent through
   * applicationComponentImpl. Each inject method sets the target's fields and returns the same
   * instance, so callers can use the result inline.
   */
  private static final class UserComponentImpl implements UserComponent {
    /**
     * These providers are raw, so get() returns Object and every use casts it to the expected
     * type. If a binding's type changes, the mismatch shows up only at injection time, as a
     * ClassCastException. The compiler will not catch it.
     */
    Provider chatNotificationManagerProvider;

    Provider provideFeatureRouterProvider;

    Provider providesWorkChatCacheManagerProvider;

    Provider providesWorkChatConversationsManagerProvider;

    Provider roomManagerProvider;

    /**
     * Parent component. It is final and assigned once, and every parent-level binding used below
     * is reached through it.
     */
    private final ApplicationComponentImpl applicationComponentImpl;

    /**
     * This mixes both levels. Room manager and feature router come from this component, and the
     * rest come from the parent. get() is called on every injection. Whether it returns the same
     * object each time depends on how each provider is scoped.
     */
    private WorkplaceSwitcherFragment injectWorkplaceSwitcherFragment(WorkplaceSwitcherFragment instance) {
      WorkplaceSwitcherFragment_MembersInjector.injectApplication(instance, (CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get());
      WorkplaceSwitcherFragment_MembersInjector.injectAppPreferences(instance, (AppPreferences) applicationComponentImpl.providesAppPreferencesProvider.get());
      WorkplaceSwitcherFragment_MembersInjector.injectFullAuthAPI(instance, applicationComponentImpl.fullyAuthAPI());
      WorkplaceSwitcherFragment_MembersInjector.injectWorkgroupRepository(instance, (WorkgroupRepository) applicationComponentImpl.providesWorkgroupRepositoryProvider.get());
      WorkplaceSwitcherFragment_MembersInjector.injectAuthenticationController(instance, (AuthenticationController) applicationComponentImpl.providesLoginControllerProvider.get());
      WorkplaceSwitcherFragment_MembersInjector.injectAuthenticationDataStorage(instance, applicationComponentImpl.authenticationDataStorage());
      WorkplaceSwitcherFragment_MembersInjector.injectLoginTokenRepository(instance, applicationComponentImpl.loginTokenRepository());
      WorkplaceSwitcherFragment_MembersInjector.injectRoomManager(instance, (RoomManager) roomManagerProvider.get());
      // user() is called again on every injection rather than being held in a field of this class.
      WorkplaceSwitcherFragment_MembersInjector.injectUser(instance, user());
      WorkplaceSwitcherFragment_MembersInjector.injectCoroutineContextProvider(instance, (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
      WorkplaceSwitcherFragment_MembersInjector.injectFeatureRouter(instance, (FeatureRouter) provideFeatureRouterProvider.get());
      WorkplaceSwitcherFragment_MembersInjector.injectAnalyticsDispatcher(instance, (AnalyticsDispatcher) applicationComponentImpl.providesAnalyticsDispatcherProvider.get());
      return instance;
    }

    /**
     * The three rating dialogs all receive user, analytics logger and dispatcher. Positive and
     * negative also receive DashboardPreferences, but the prompt dialog does not.
     */
    private RatingPositiveDialogFragment injectRatingPositiveDialogFragment(
        RatingPositiveDialogFragment instance) {
      RatingPositiveDialogFragment_MembersInjector.injectUser(instance, user());
      RatingPositiveDialogFragment_MembersInjector.injectDashboardPreferences(instance, (DashboardPreferences) applicationComponentImpl.providesDashboardPreferencesProvider.get());
      RatingPositiveDialogFragment_MembersInjector.injectAnalyticsLogger(instance, applicationComponentImpl.analyticsLogger());
      RatingPositiveDialogFragment_MembersInjector.injectAnalyticsDispatcher(instance, (AnalyticsDispatcher) applicationComponentImpl.providesAnalyticsDispatcherProvider.get());
      return instance;
    }

    private RatingNegativeDialogFragment injectRatingNegativeDialogFragment(
        RatingNegativeDialogFragment instance) {
      RatingNegativeDialogFragment_MembersInjector.injectUser(instance, user());
      RatingNegativeDialogFragment_MembersInjector.injectDashboardPreferences(instance, (DashboardPreferences) applicationComponentImpl.providesDashboardPreferencesProvider.get());
      RatingNegativeDialogFragment_MembersInjector.injectAnalyticsLogger(instance, applicationComponentImpl.analyticsLogger());
      RatingNegativeDialogFragment_MembersInjector.injectAnalyticsDispatcher(instance, (AnalyticsDispatcher) applicationComponentImpl.providesAnalyticsDispatcherProvider.get());
      return instance;
    }

    private RatingPromptDialogFragment injectRatingPromptDialogFragment(
        RatingPromptDialogFragment instance) {
      RatingPromptDialogFragment_MembersInjector.injectUser(instance, user());
      RatingPromptDialogFragment_MembersInjector.injectAnalyticsLogger(instance, applicationComponentImpl.analyticsLogger());
      RatingPromptDialogFragment_MembersInjector.injectAnalyticsDispatcher(instance, (AnalyticsDispatcher) applicationComponentImpl.providesAnalyticsDispatcherProvider.get());
      return instance;
    }

    /**
     * The presenter comes from fcmMessagePresenter() and is requested once per service injection.
     */
    private FcmListenerService injectFcmListenerService(FcmListenerService instance) {
      FcmListenerService_MembersInjector.injectPresenter(instance, fcmMessagePresenter());
      FcmListenerService_MembersInjector.injectAppPreferences(instance, (AppPreferences) applicationComponentImpl.providesAppPreferencesProvider.get());
      FcmListenerService_MembersInjector.injectWorkChatPreferences(instance, applicationComponentImpl.workChatPreferences());
      FcmListenerService_MembersInjector.injectLoginTokenRepository(instance, applicationComponentImpl.loginTokenRepository());
      // The binding held under the conversations-manager provider is handed over as a
      // WorkChatLifecycleOwner. The object it supplies must implement that type, or this cast
      // fails. LogoutIntentService receives it through the same cast.
      FcmListenerService_MembersInjector.injectWorkChatLifecycleOwner(instance, (WorkChatLifecycleOwner) providesWorkChatConversationsManagerProvider.get());
      FcmListenerService_MembersInjector.injectCoroutineContextProvider(instance, (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
      FcmListenerService_MembersInjector.injectChatNotificationManager(instance, (ChatNotificationManager) chatNotificationManagerProvider.get());
      FcmListenerService_MembersInjector.injectFeatureRouter(instance, (FeatureRouter) provideFeatureRouterProvider.get());
      return instance;
    }

    private NotificationHandlerActivity injectNotificationHandlerActivity(
        NotificationHandlerActivity instance) {
      // The base-class member (the presenter factory declared for BaseAppCompatActivity) is set
      // before the subclass's own members. DocumentsActivity and EnvironmentDebugActivity follow
      // the same order.
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      NotificationHandlerActivity_MembersInjector.injectApi(instance, applicationComponentImpl.fullyAuthAPI());
      return instance;
    }

    private TrialAwarenessDashboardItem injectTrialAwarenessDashboardItem(
        TrialAwarenessDashboardItem instance) {
      // Only the analytics dispatcher and feature router are set. No user or account is given to
      // this item.
      TrialAwarenessDashboardItem_MembersInjector.injectAnalyticsDispatcher(instance, (AnalyticsDispatcher) applicationComponentImpl.providesAnalyticsDispatcherProvider.get());
      TrialAwarenessDashboardItem_MembersInjector.injectFeatureRouter(instance, (FeatureRouter) provideFeatureRouterProvider.get());
      return instance;
    }

    private AvailabilityReadOnlyFragment injectAvailabilityReadOnlyFragment(
        AvailabilityReadOnlyFragment instance) {
      // The value from account() is injected into the member named workplace.
      AvailabilityReadOnlyFragment_MembersInjector.injectWorkplace(instance, account());
      AvailabilityReadOnlyFragment_MembersInjector.injectUser(instance, user());
      return instance;
    }

    private CheckTasksCompletedIntentService injectCheckTasksCompletedIntentService(
        CheckTasksCompletedIntentService instance) {
      CheckTasksCompletedIntentService_MembersInjector.injectTasksApi(instance, applicationComponentImpl.tasksApi());
      CheckTasksCompletedIntentService_MembersInjector.injectCurrentUser(instance, user());
      // A new SchedulerProviderV2 is constructed on every injection. Each service instance gets
      // its own object rather than one taken from a provider.
      CheckTasksCompletedIntentService_MembersInjector.injectSchedulerProvider(instance, new SchedulerProviderV2());
      CheckTasksCompletedIntentService_MembersInjector.injectFeatureRouter(instance, (FeatureRouter) provideFeatureRouterProvider.get());
      CheckTasksCompletedIntentService_MembersInjector.injectAccount(instance, account());
      return instance;
    }

    private PromoteWebFragment injectPromoteWebFragment(PromoteWebFragment instance) {
      PromoteWebFragment_MembersInjector.injectLogger(instance, mercuryLogger());
      PromoteWebFragment_MembersInjector.injectUser(instance, user());
      PromoteWebFragment_MembersInjector.injectAnalyticsDispatcher(instance, (AnalyticsDispatcher) applicationComponentImpl.providesAnalyticsDispatcherProvider.get());
      return instance;
    }

    private DocumentsActivity injectDocumentsActivity(DocumentsActivity instance) {
      // The presenter factory from the base class is set first, then the documents presenter, the
      // Mercury logger and the documents logger.
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      DocumentsActivity_MembersInjector.injectPresenter(instance, documentsPresenter());
      DocumentsActivity_MembersInjector.injectMercuryLogger(instance, mercuryLogger());
      DocumentsActivity_MembersInjector.injectDocumentsLogger(instance, documentsLoggerFunction2OfStringAndStringAndUnit());
      return instance;
    }

    private EnvironmentDebugActivity injectEnvironmentDebugActivity(
        EnvironmentDebugActivity instance) {
      // This activity receives both the API environment and the login token repository, alongside
      // the current account and user.
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      EnvironmentDebugActivity_MembersInjector.injectLdClientFactory(instance, ldClient());
      EnvironmentDebugActivity_MembersInjector.injectLdContext(instance, lDContext());
      EnvironmentDebugActivity_MembersInjector.injectApiEnvironment(instance, applicationComponentImpl.aPIEnvironment());
      EnvironmentDebugActivity_MembersInjector.injectAppPreferences(instance, (AppPreferences) applicationComponentImpl.providesAppPreferencesProvider.get());
      EnvironmentDebugActivity_MembersInjector.injectLoginTokenRepository(instance, applicationComponentImpl.loginTokenRepository());
      EnvironmentDebugActivity_MembersInjector.injectContextProvider(instance, (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
      EnvironmentDebugActivity_MembersInjector.injectAccount(instance, account());
      EnvironmentDebugActivity_MembersInjector.injectUser(instance, user());
      return instance;
    }

    /**
     * The shift, metadata and account type converters all take Gson from the parent's
     * providesGsonProvider. Changing that binding changes how all three read and write their
     * values.
     */
    private ShiftsTypeConverters injectShiftsTypeConverters(ShiftsTypeConverters instance) {
      ShiftsTypeConverters_MembersInjector.injectGson(instance, (Gson) applicationComponentImpl.providesGsonProvider.get());
      return instance;
    }

    /**
     * Both the place and location providers come from the parent component. Nothing user-level is
     * needed here.
     */
    private PlacePickerFragment injectPlacePickerFragment(PlacePickerFragment instance) {
      PlacePickerFragment_MembersInjector.injectPlaceProvider(instance, (PlaceProvider) applicationComponentImpl.providesPlaceProvider.get());
      PlacePickerFragment_MembersInjector.injectLocationProvider(instance, (LocationProvider) applicationComponentImpl.providesLocationProvider.get());
      return instance;
    }

    private MetaDataConverters injectMetaDataConverters(MetaDataConverters instance) {
      MetaDataConverters_MembersInjector.injectGson(instance, (Gson) applicationComponentImpl.providesGsonProvider.get());
      return instance;
    }

    /**
     * The drop and swap success dialogs need only the feature router from this component.
     */
    private DropShiftsSuccessDialogFragment injectDropShiftsSuccessDialogFragment(
        DropShiftsSuccessDialogFragment instance) {
      DropShiftsSuccessDialogFragment_MembersInjector.injectFeatureRouter(instance, (FeatureRouter) provideFeatureRouterProvider.get());
      return instance;
    }

    private SwapShiftsSuccessDialogFragment injectSwapShiftsSuccessDialogFragment(
        SwapShiftsSuccessDialogFragment instance) {
      SwapShiftsSuccessDialogFragment_MembersInjector.injectFeatureRouter(instance, (FeatureRouter) provideFeatureRouterProvider.get());
      return instance;
    }

    /**
     * The four projected-impact dialogs (conflict, swap, open shift, drop) each receive only the
     * API environment.
     */
    private ShiftConflictAndProjectedImpactDialogFragment injectShiftConflictAndProjectedImpactDialogFragment(
        ShiftConflictAndProjectedImpactDialogFragment instance) {
      ShiftConflictAndProjectedImpactDialogFragment_MembersInjector.injectApiEnvironment(instance, applicationComponentImpl.aPIEnvironment());
      return instance;
    }

    private SwapProjectedImpactDialogFragment injectSwapProjectedImpactDialogFragment(
        SwapProjectedImpactDialogFragment instance) {
      SwapProjectedImpactDialogFragment_MembersInjector.injectApiEnvironment(instance, applicationComponentImpl.aPIEnvironment());
      return instance;
    }

    private OpenShiftProjectedImpactDialogFragment injectOpenShiftProjectedImpactDialogFragment(
        OpenShiftProjectedImpactDialogFragment instance) {
      OpenShiftProjectedImpactDialogFragment_MembersInjector.injectApiEnvironment(instance, applicationComponentImpl.aPIEnvironment());
      return instance;
    }

    private DropProjectedImpactDialogFragment injectDropProjectedImpactDialogFragment(
        DropProjectedImpactDialogFragment instance) {
      DropProjectedImpactDialogFragment_MembersInjector.injectApiEnvironment(instance, applicationComponentImpl.aPIEnvironment());
      return instance;
    }

    /**
     * This service takes the widest set in this class. It gets the resolved user() and account()
     * values and also CurrentUserProvider and CurrentAccountProvider, which are read separately.
     * It also receives the chat cache manager and the lifecycle owner from this component.
     */
    private LogoutIntentService injectLogoutIntentService(LogoutIntentService instance) {
      LogoutIntentService_MembersInjector.injectApp(instance, (CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get());
      LogoutIntentService_MembersInjector.injectRoomManager(instance, (RoomManager) roomManagerProvider.get());
      LogoutIntentService_MembersInjector.injectCurrentUser(instance, user());
      LogoutIntentService_MembersInjector.injectAccount(instance, account());
      LogoutIntentService_MembersInjector.injectGson(instance, (Gson) applicationComponentImpl.providesGsonProvider.get());
      LogoutIntentService_MembersInjector.injectAppPreferences(instance, (AppPreferences) applicationComponentImpl.providesAppPreferencesProvider.get());
      LogoutIntentService_MembersInjector.injectLoginTokenRepository(instance, applicationComponentImpl.loginTokenRepository());
      // currentAccountProvider and currentUserProvider on the parent carry no "Provider" suffix on
      // the field name. They are still providers, and get() yields the provider objects that are
      // injected.
      LogoutIntentService_MembersInjector.injectCurrentAccountProvider(instance, (CurrentAccountProvider) applicationComponentImpl.currentAccountProvider.get());
      LogoutIntentService_MembersInjector.injectCurrentUserProvider(instance, (CurrentUserProvider) applicationComponentImpl.currentUserProvider.get());
      LogoutIntentService_MembersInjector.injectWorkChatCacheManager(instance, (WorkChatCacheManager) providesWorkChatCacheManagerProvider.get());
      LogoutIntentService_MembersInjector.injectWorkChatLifecycleOwner(instance, (WorkChatLifecycleOwner) providesWorkChatConversationsManagerProvider.get());
      LogoutIntentService_MembersInjector.injectFullyAuthApi(instance, applicationComponentImpl.fullyAuthAPI());
      LogoutIntentService_MembersInjector.injectCoroutineContextProvider(instance, (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
      LogoutIntentService_MembersInjector.injectFeatureRouter(instance, (FeatureRouter) provideFeatureRouterProvider.get());
      return instance;
    }

    private MercuryDebugLoggingIntentService injectMercuryDebugLoggingIntentService(
        MercuryDebugLoggingIntentService instance) {
      // Mercury logger and user are the only members set, so this service gets nothing from the
      // parent directly.
      MercuryDebugLoggingIntentService_MembersInjector.injectMercuryLogger(instance, mercuryLogger());
      MercuryDebugLoggingIntentService_MembersInjector.injectUser(instance, user());
      return instance;
    }

    private TagPickerHeadsUpDialogFragment injectTagPickerHeadsUpDialogFragment(
        TagPickerHeadsUpDialogFragment instance) {
      // The metadata repository comes from metaDataRepository() on this component, and the
      // coroutine context provider comes from the parent.
      TagPickerHeadsUpDialogFragment_MembersInjector.injectMetaDataRepository(instance, metaDataRepository());
      TagPickerHeadsUpDialogFragment_MembersInjector.injectContextProvider(instance, (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
      return instance;
    }

    /**
     * Same Gson binding as the other type converters. Only Gson is injected.
     */
    private AccountTypeConverters injectAccountTypeConverters(AccountTypeConverters instance) {
      AccountTypeConverters_MembersInjector.injectGson(instance, (Gson) applicationComponentImpl.providesGsonProvider.get());
      return instance;
    }
  }
}
