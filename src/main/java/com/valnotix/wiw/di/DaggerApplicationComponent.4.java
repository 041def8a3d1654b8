package com.valnotix.wiw.di;
import com.valnotix.wiw.EnvironmentDebugActivity;
import com.valnotix.wiw.LogoutIntentService;
import com.valnotix.wiw.MercuryDebugLoggingIntentService;
import com.valnotix.wiw.absences.GetShiftCoveredBottomSheet;
import com.valnotix.wiw.absences.data.AbsenceTypeConverters;
import com.valnotix.wiw.account.AccountTypeConverters;
import com.valnotix.wiw.announcement.RipplingMigrationDashboardItem;
import com.valnotix.wiw.availability.read.AvailabilityReadOnlyFragment;
import com.valnotix.wiw.clockin.EmployeeActivityBottomSheet;
import com.valnotix.wiw.clockin.attendancenotices.AttendanceNoticeBottomSheet;
import com.valnotix.wiw.data.annotations.AnnotationTypeConverters;
import com.valnotix.wiw.data.meta.MetaDataConverters;
import com.valnotix.wiw.data.schedulingrules.SchedulingRulesDialogFragment;
import com.valnotix.wiw.data.shifts.ShiftsTypeConverters;
import com.valnotix.wiw.documents.DocumentsActivity;
import com.valnotix.wiw.employee.overtime.DropProjectedImpactDialogFragment;
import com.valnotix.wiw.employee.overtime.OpenShiftProjectedImpactDialogFragment;
import com.valnotix.wiw.employee.overtime.ShiftConflictAndProjectedImpactDialogFragment;
import com.valnotix.wiw.employee.overtime.SwapProjectedImpactDialogFragment;
import com.valnotix.wiw.fcm.FcmListenerService;
import com.valnotix.wiw.fcm.NotificationHandlerActivity;
import com.valnotix.wiw.guidedsetup.EmployeeOnboardingDashboardItem;
import com.valnotix.wiw.launch.HomeActivity;
import com.valnotix.wiw.onboarding.PromoteWebFragment;
import com.valnotix.wiw.permissions.AllowPermissionAccessActivity;
import com.valnotix.wiw.registration.JoinOrCreateWorkplaceActivity;
import com.valnotix.wiw.requests.detail.DropShiftsSuccessDialogFragment;
import com.valnotix.wiw.requests.detail.SwapShiftsSuccessDialogFragment;
import com.valnotix.wiw.rippling.RipplingFindOutMoreActivity;
import com.valnotix.wiw.scheduler.filters.TagPickerHeadsUpDialogFragment;
import com.valnotix.wiw.scheduler.schedule.AddShiftDialogFragment;
import com.valnotix.wiw.services.RequestIntentService;
import com.valnotix.wiw.tasks.services.CheckTasksCompletedIntentService;
import com.valnotix.wiw.trialawareness.TrialAwarenessDashboardItem;
import com.valnotix.wiw.trialawareness.TrialAwarenessStatusActivity;
import com.valnotix.wiw.ui.LocalFlagView;
import com.valnotix.wiw.ui.NetworkAwareActivity;
import com.valnotix.wiw.ui.SendMessageActivity;
import com.valnotix.wiw.ui.base.fragment.WebViewFragment;
import com.valnotix.wiw.ui.base.places.PlacePickerFragment;
import com.valnotix.wiw.ui.dashboard.cards.OnboardingCard;
import com.valnotix.wiw.ui.dashboard.fragment.RatingNegativeDialogFragment;
import com.valnotix.wiw.ui.dashboard.fragment.RatingPositiveDialogFragment;
import com.valnotix.wiw.ui.dashboard.fragment.RatingPromptDialogFragment;
import com.valnotix.wiw.ui.workplaces.WorkplaceSwitcherFragment;
import com.valnotix.wiw.workchat.WorkchatMessageBottomSheet;
import com.valnotix.wiw.workchat.ui.ReactionView;
import com.valnotix.wiw.workchat.ui.WorkchatEmojiPickerBottomSheet;
import com.valnotix.wiw.workchat.ui.WorkchatReactorsBottomSheet;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

/**
 * Holds the application-wide object graph. The nested user component below hangs off it and reads
 * application-level bindings through applicationComponentImpl.
 */
public final class DaggerApplicationComponent {

  /**
   * Object graph for one user. Every DoubleCheck or SingleCheck provider here caches its object
   * per UserComponentImpl instance, so a new instance of this class starts with fresh databases,
   * caches and clients. Objects are not shared with any earlier instance.
   */
  private static final class UserComponentImpl implements UserComponent {
    /**
     * These provider fields stay null until the initialize methods assign them. Any get() on one
     * before initialization throws a NullPointerException, so initialize2, initialize3 and
     * initialize4 must all have run before the first inject call.
     */
    Provider chatNotificationManagerProvider;

    Provider provideParticipantsCacheProvider;

    Provider providesAbsencesDatabaseIntoSetProvider;

    Provider providesAbsencesDatabaseProvider;

    Provider providesAnnotationsDatabaseIntoSetProvider;

    Provider providesAnnotationsDatabaseProvider;

    Provider providesAttendanceNoticeDatabaseProvider;

    Provider providesAutoImportDatabaseIntoSetProvider;

    Provider providesAutoImportDatabaseProvider;

    Provider providesAvailabilityDatabaseForSetProvider;

    Provider providesAvailabilityDatabaseProvider;

    Provider providesDocumentsDatabaseForSetProvider;

    Provider providesDocumentsDatabaseProvider;

    Provider providesLocationsDatabaseForSetProvider;

    Provider providesLocationsLiteDatabaseForSetProvider;

    Provider providesMetaDataDatabaseForSetProvider;

    Provider providesMetaDataDatabaseProvider;

    Provider providesOpenShiftRequestsDatabaseForSetProvider;

    Provider providesOpenShiftRequestsShiftsDatabaseForSetProvider;

    Provider providesPayrollDatabaseForSetProvider;

    Provider providesPayrollDatabaseProvider;

    Provider providesPositionsDatabaseForSetProvider;

    Provider providesRequestFiltersDatabaseForSetProvider;

    Provider providesRequestFiltersDatabaseProvider;

    Provider providesScheduleFiltersDatabaseForSetProvider;

    Provider providesScheduleFiltersDatabaseProvider;

    Provider providesScheduledBreaksDatabaseForSetProvider;

    Provider providesShiftChainsDatabaseForSetProvider;

    Provider providesShiftMessagesDatabaseForSetProvider;

    Provider providesShiftRequestsDatabaseForSetProvider;

    Provider providesShiftRequestsShiftsDatabaseForSetProvider;

    Provider providesShiftsDatabaseForSetProvider;

    Provider providesSitesDatabaseForSetProvider;

    Provider providesStreamWorkChatClientProvider;

    Provider providesTagsDatabaseForSetProvider;

    Provider providesTagsDatabaseProvider;

    Provider providesTaskHideCompletedCacheProvider;

    Provider providesTimeOffBalancesDatabaseForSetProvider;

    Provider providesTimeOffBalancesDatabaseProvider;

    Provider providesTimeOffMessagesDatabaseForSetProvider;

    Provider providesTimeOffRequestsDatabaseForSetProvider;

    Provider providesTimeToLiveDatabaseForSetProvider;

    Provider providesUserTimesDatabaseForSetProvider;

    Provider providesUsersDatabaseForSetProvider;

    Provider providesUsersLiteDatabaseForSetProvider;

    Provider providesWorkChatCacheManagerProvider;

    Provider providesWorkChatCachingUseCaseProvider;

    Provider providesWorkChatLoggingUseCaseProvider;

    Provider providesWorkChatTokenDatabaseProvider;

    Provider providesWorkchatParticipantFilterDatabaseProvider;

    Provider unreadCountRepositoryProvider;

    /**
     * Passed to every SwitchingProvider so it builds objects against this user component, not a
     * sibling one. The field aliases this, so it is never null once construction starts.
     */
    private final UserComponentImpl userComponentImpl = this;

    /**
     * Source of application-scoped dependencies. It outlives this component, so nothing
     * user-specific should be cached through it.
     */
    private final ApplicationComponentImpl applicationComponentImpl;

    /**
     * The integer handed to each SwitchingProvider selects which binding it builds. Each id must
     * stay unique within this component, because a duplicated id would hand out the wrong object
     * type. Wrapping in DoubleCheck makes the first get() build the object under a lock, and every
     * later get() returns that same instance, even from several threads.
     */
    private void initialize2(UserModule module) {
      // Assignment order here is not the id order. For example, 28, 29 and 30 are set before 27.
      // When adding a binding, keep a provider after any provider it is set up beside, rather than
      // sorting by id.
      this.chatNotificationManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, userComponentImpl, 24));
      this.providesDocumentsDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, userComponentImpl, 26));
      this.provideParticipantsCacheProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, userComponentImpl, 28));
      // SingleCheck caches the first value without locking. Two threads calling get() at the same
      // moment may each build an object, and only one is kept. Any binding moved to SingleCheck
      // must tolerate being built more than once.
      this.providesWorkChatCachingUseCaseProvider = SingleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, userComponentImpl, 29));
      this.providesWorkChatLoggingUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, userComponentImpl, 30));
      // The cache manager (id 27) is assigned after the participants cache (28), the caching use
      // case (29) and the logging use case (30). Keep these four together in this order.
      this.providesWorkChatCacheManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, userComponentImpl, 27));
      this.providesMetaDataDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, userComponentImpl, 31));
      this.providesScheduleFiltersDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, userComponentImpl, 32));
      // The token database uses SingleCheck, unlike the other databases. Concurrent first access
      // may therefore create it twice, and the instances are not guaranteed to be the same object
      // during that race.
      this.providesWorkChatTokenDatabaseProvider = SingleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, userComponentImpl, 33));
      this.providesStreamWorkChatClientProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, userComponentImpl, 34));
      // Each plain database provider is assigned just before its IntoSet or ForSet counterpart.
      // For example, 36 comes before 35 and 38 before 37. Keep each pair adjacent and in this
      // order when adding a database.
      this.providesAbsencesDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, userComponentImpl, 36));
      this.providesAbsencesDatabaseIntoSetProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, userComponentImpl, 35));
      this.providesAnnotationsDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, userComponentImpl, 38));
      this.providesAnnotationsDatabaseIntoSetProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, userComponentImpl, 37));
      this.providesAutoImportDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, userComponentImpl, 40));
      this.providesAutoImportDatabaseIntoSetProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, userComponentImpl, 39));
      this.providesAvailabilityDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, userComponentImpl, 42));
      this.providesAvailabilityDatabaseForSetProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, userComponentImpl, 41));
      // A set-contribution provider that has no plain counterpart in this method is assigned on
      // its own. providesDocumentsDatabaseProvider (26) was set earlier, so id 43 comes after it.
      this.providesDocumentsDatabaseForSetProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, userComponentImpl, 43));
      this.providesLocationsDatabaseForSetProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, userComponentImpl, 44));
      this.providesLocationsLiteDatabaseForSetProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, userComponentImpl, 45));
      this.providesShiftMessagesDatabaseForSetProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, userComponentImpl, 46));
      this.providesTimeOffMessagesDatabaseForSetProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, userComponentImpl, 47));
      this.providesOpenShiftRequestsDatabaseForSetProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, userComponentImpl, 48));
      this.providesOpenShiftRequestsShiftsDatabaseForSetProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, userComponentImpl, 49));
    }

    /**
     * Continues initialize2. It must run after initialize2 and before any inject call, and the
     * field assignments are split across methods without changing how each provider caches.
     */
    private void initialize3(UserModule module) {
      this.providesMetaDataDatabaseForSetProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, userComponentImpl, 50));
      // The same pairing rule applies: the plain payroll provider (52) goes before its ForSet
      // counterpart (51). The same holds for request filters (55, 54), tags (64, 63) and time-off
      // balances (66, 65).
      this.providesPayrollDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, userComponentImpl, 52));
      this.providesPayrollDatabaseForSetProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, userComponentImpl, 51));
      this.providesPositionsDatabaseForSetProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, userComponentImpl, 53));
      this.providesRequestFiltersDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, userComponentImpl, 55));
      this.providesRequestFiltersDatabaseForSetProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, userComponentImpl, 54));
      // The schedule-filters set contribution (56) comes after the plain schedule-filters
      // provider, which initialize2 assigns (id 32). initialize2 therefore has to run first.
      this.providesScheduleFiltersDatabaseForSetProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, userComponentImpl, 56));
      this.providesShiftsDatabaseForSetProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, userComponentImpl, 57));
      this.providesShiftChainsDatabaseForSetProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, userComponentImpl, 58));
      this.providesScheduledBreaksDatabaseForSetProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, userComponentImpl, 59));
      this.providesShiftRequestsDatabaseForSetProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, userComponentImpl, 60));
      this.providesShiftRequestsShiftsDatabaseForSetProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, userComponentImpl, 61));
      this.providesSitesDatabaseForSetProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, userComponentImpl, 62));
      this.providesTagsDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, userComponentImpl, 64));
      this.providesTagsDatabaseForSetProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, userComponentImpl, 63));
      this.providesTimeOffBalancesDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, userComponentImpl, 66));
      this.providesTimeOffBalancesDatabaseForSetProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, userComponentImpl, 65));
      this.providesTimeOffRequestsDatabaseForSetProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, userComponentImpl, 67));
      this.providesTimeToLiveDatabaseForSetProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, userComponentImpl, 68));
      this.providesUsersDatabaseForSetProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, userComponentImpl, 69));
      this.providesUsersLiteDatabaseForSetProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, userComponentImpl, 70));
      this.providesUserTimesDatabaseForSetProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, userComponentImpl, 71));
      this.providesWorkchatParticipantFilterDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, userComponentImpl, 72));
      this.providesAttendanceNoticeDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, userComponentImpl, 73));
      this.providesTaskHideCompletedCacheProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, userComponentImpl, 74));
    }

    /**
     * Assigns the last id, 75. It must run after initialize3, keeping the order of assignment
     * across all three methods.
     */
    private void initialize4(UserModule module) {
      // A DoubleCheck here means one unread-count repository per user component. Every caller
      // within this component sees the same counts.
      this.unreadCountRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, userComponentImpl, 75));
    }

    /**
     * Each inject override forwards to a matching private method. The target's fields are filled
     * only when this is called, so they must not be read before inject runs on that instance.
     * Calling inject again on the same instance runs the injection again.
     */
    @Override
    public void inject(WebViewFragment fragment) {
      injectWebViewFragment(fragment);
    }

    @Override
    public void inject(AddShiftDialogFragment fragment) {
      injectAddShiftDialogFragment(fragment);
    }

    @Override
    public void inject(OnboardingCard card) {
      injectOnboardingCard(card);
    }

    @Override
    public void inject(RequestIntentService service) {
      injectRequestIntentService(service);
    }

    @Override
    public void inject(SendMessageActivity activity) {
      injectSendMessageActivity(activity);
    }

    @Override
    public void inject(WorkplaceSwitcherFragment fragment) {
      injectWorkplaceSwitcherFragment(fragment);
    }

    @Override
    public void inject(RatingPositiveDialogFragment fragment) {
      injectRatingPositiveDialogFragment(fragment);
    }

    @Override
    public void inject(RatingNegativeDialogFragment fragment) {
      injectRatingNegativeDialogFragment(fragment);
    }

    @Override
    public void inject(RatingPromptDialogFragment fragment) {
      injectRatingPromptDialogFragment(fragment);
    }

    @Override
    public void inject(FcmListenerService service) {
      injectFcmListenerService(service);
    }

    @Override
    public void inject(NotificationHandlerActivity activity) {
      injectNotificationHandlerActivity(activity);
    }

    @Override
    public void inject(TrialAwarenessDashboardItem item) {
      injectTrialAwarenessDashboardItem(item);
    }

    @Override
    public void inject(AvailabilityReadOnlyFragment fragment) {
      injectAvailabilityReadOnlyFragment(fragment);
    }

    @Override
    public void inject(CheckTasksCompletedIntentService service) {
      injectCheckTasksCompletedIntentService(service);
    }

    @Override
    public void inject(PromoteWebFragment fragment) {
      injectPromoteWebFragment(fragment);
    }

    @Override
    public void inject(DocumentsActivity activity) {
      injectDocumentsActivity(activity);
    }

    @Override
    public void inject(EnvironmentDebugActivity activity) {
      injectEnvironmentDebugActivity(activity);
    }

    /**
     * Type converters are injected like screens. An instance used before inject runs has none of
     * its injected fields set.
     */
    @Override
    public void inject(ShiftsTypeConverters converters) {
      injectShiftsTypeConverters(converters);
    }

    @Override
    public void inject(PlacePickerFragment fragment) {
      injectPlacePickerFragment(fragment);
    }

    @Override
    public void inject(MetaDataConverters converters) {
      injectMetaDataConverters(converters);
    }

    @Override
    public void inject(DropShiftsSuccessDialogFragment fragment) {
      injectDropShiftsSuccessDialogFragment(fragment);
    }

    @Override
    public void inject(SwapShiftsSuccessDialogFragment fragment) {
      injectSwapShiftsSuccessDialogFragment(fragment);
    }

    @Override
    public void inject(ShiftConflictAndProjectedImpactDialogFragment fragment) {
      injectShiftConflictAndProjectedImpactDialogFragment(fragment);
    }

    @Override
    public void inject(SwapProjectedImpactDialogFragment fragment) {
      injectSwapProjectedImpactDialogFragment(fragment);
    }

    @Override
    public void inject(OpenShiftProjectedImpactDialogFragment fragment) {
      injectOpenShiftProjectedImpactDialogFragment(fragment);
    }

    @Override
    public void inject(DropProjectedImpactDialogFragment fragment) {
      injectDropProjectedImpactDialogFragment(fragment);
    }

    /**
     * Only fills the service's fields from this user component. Whatever the service does with
     * them happens outside this method.
     */
    @Override
    public void inject(LogoutIntentService service) {
      injectLogoutIntentService(service);
    }

    @Override
    public void inject(MercuryDebugLoggingIntentService service) {
      injectMercuryDebugLoggingIntentService(service);
    }

    @Override
    public void inject(TagPickerHeadsUpDialogFragment fragment) {
      injectTagPickerHeadsUpDialogFragment(fragment);
    }

    @Override
    public void inject(AccountTypeConverters converters) {
      injectAccountTypeConverters(converters);
    }

    @Override
    public void inject(SchedulingRulesDialogFragment fragment) {
      injectSchedulingRulesDialogFragment(fragment);
    }

    @Override
    public void inject(AbsenceTypeConverters converters) {
      injectAbsenceTypeConverters(converters);
    }

    @Override
    public void inject(AnnotationTypeConverters converters) {
      injectAnnotationTypeConverters(converters);
    }

    @Override
    public void inject(TrialAwarenessStatusActivity activity) {
      injectTrialAwarenessStatusActivity(activity);
    }

    @Override
    public void inject(GetShiftCoveredBottomSheet sheet) {
      injectGetShiftCoveredBottomSheet(sheet);
    }

    @Override
    public void inject(JoinOrCreateWorkplaceActivity activity) {
      injectJoinOrCreateWorkplaceActivity(activity);
    }

    @Override
    public void inject(EmployeeActivityBottomSheet sheet) {
      injectEmployeeActivityBottomSheet(sheet);
    }

    @Override
    public void inject(WorkchatMessageBottomSheet sheet) {
      injectWorkchatMessageBottomSheet(sheet);
    }

    @Override
    public void inject(AttendanceNoticeBottomSheet sheet) {
      injectAttendanceNoticeBottomSheet(sheet);
    }

    /**
     * Injects only the members declared for NetworkAwareActivity. A subclass that needs its own
     * fields has to be covered by its own inject overload, such as the HomeActivity one, and that
     * overload must be the one called.
     */
    @Override
    public void inject(NetworkAwareActivity activity) {
      injectNetworkAwareActivity(activity);
    }

    /**
     * Overload resolution is by the argument's static type. Passing a HomeActivity typed as
     * NetworkAwareActivity calls the NetworkAwareActivity overload instead.
     */
    @Override
    public void inject(HomeActivity activity) {
      injectHomeActivity(activity);
    }

    /**
     * Custom views are injected too. The view must be given this component and have inject called
     * before it reads its injected fields.
     */
    @Override
    public void inject(LocalFlagView view) {
      injectLocalFlagView(view);
    }

    @Override
    public void inject(WorkchatEmojiPickerBottomSheet sheet) {
      injectWorkchatEmojiPickerBottomSheet(sheet);
    }

    @Override
    public void inject(ReactionView view) {
      injectReactionView(view);
    }

    @Override
    public void inject(EmployeeOnboardingDashboardItem item) {
      injectEmployeeOnboardingDashboardItem(item);
    }

    @Override
    public void inject(RipplingMigrationDashboardItem item) {
      injectRipplingMigrationDashboardItem(item);
    }

    @Override
    public void inject(RipplingFindOutMoreActivity activity) {
      injectRipplingFindOutMoreActivity(activity);
    }

    @Override
    public void inject(WorkchatReactorsBottomSheet sheet) {
      injectWorkchatReactorsBottomSheet(sheet);
    }

    @Override
    public void inject(AllowPermissionAccessActivity activity) {
      injectAllowPermissionAccessActivity(activity);
    }
  }
}
