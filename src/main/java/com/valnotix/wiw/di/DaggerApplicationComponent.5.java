package com.valnotix.wiw.di;

import androidx.room.RoomDatabase;
import com.google.common.collect.ImmutableSet;
import com.valnotix.wiw.AboutWiwActivity;
import com.valnotix.wiw.DbLoggingWorker;
import com.valnotix.wiw.SingleScheduleFilterSelectionWorker;
import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.account.CurrentUserProvider;
import com.valnotix.wiw.analytics.AnalyticsDispatcher;
import com.valnotix.wiw.announcement.AppAnnouncementFragment;
import com.valnotix.wiw.attendance.payroll.read.PayrollDetailSummaryComponent;
import com.valnotix.wiw.attendance.payroll.read.PayrollDetailSummaryModule;
import com.valnotix.wiw.attendance.payroll.read.PayrollEmployeeListComponent;
import com.valnotix.wiw.attendance.payroll.read.PayrollEmployeeListModule;
import com.valnotix.wiw.attendance.payroll.read.PayrollListComponent;
import com.valnotix.wiw.attendance.payroll.read.PayrollListModule;
import com.valnotix.wiw.attendance.payroll.read.PayrollPositionSummaryComponent;
import com.valnotix.wiw.attendance.payroll.read.PayrollPositionSummaryModule;
import com.valnotix.wiw.attendance.payroll.read.PayrollSummaryComponent;
import com.valnotix.wiw.attendance.payroll.read.PayrollSummaryModule;
import com.valnotix.wiw.attendance.timesheets.history.EntryHistoryComponent;
import com.valnotix.wiw.attendance.timesheets.history.EntryHistoryModule;
import com.valnotix.wiw.attendance.timesheets.read.TimesheetDetailComponent;
import com.valnotix.wiw.attendance.timesheets.read.TimesheetDetailModule;
import com.valnotix.wiw.attendance.timesheets.read.TimesheetListComponent;
import com.valnotix.wiw.attendance.timesheets.read.TimesheetListModule;
import com.valnotix.wiw.attendance.timesheets.update.TimesheetEditComponent;
import com.valnotix.wiw.attendance.timesheets.update.TimesheetEditModule;
import com.valnotix.wiw.availability.AvailabilityActivityComponent;
import com.valnotix.wiw.availability.AvailabilityActivityModule;
import com.valnotix.wiw.availability.edit.AvailabilityEditComponent;
import com.valnotix.wiw.availability.edit.AvailabilityEditModule;
import com.valnotix.wiw.chat.services.ParticipantsCacheWorker;
import com.valnotix.wiw.chat.services.WorkChatCacheWorker;
import com.valnotix.wiw.clockin.ClockInBottomSheetComponent;
import com.valnotix.wiw.clockin.ClockInBottomSheetModule;
import com.valnotix.wiw.clockin.ClockInModule;
import com.valnotix.wiw.clockin.ClockOutComponent;
import com.valnotix.wiw.clockin.ClockOutModule;
import com.valnotix.wiw.clockin.EmployeeActivityListComponent;
import com.valnotix.wiw.clockin.EmployeeActivityListModule;
import com.valnotix.wiw.clockin.LegacyClockInComponent;
import com.valnotix.wiw.clockin.button.ClockinButtonComponent;
import com.valnotix.wiw.clockin.button.ClockinButtonModule;
import com.valnotix.wiw.clockin.fragment.ClockInErrorComponent;
import com.valnotix.wiw.clockin.fragment.ClockInErrorModule;
import com.valnotix.wiw.clockin.fragment.ClockOutErrorComponent;
import com.valnotix.wiw.clockin.fragment.ClockOutErrorModule;
import com.valnotix.wiw.clockin.fragment.ShiftClockInComponent;
import com.valnotix.wiw.clockin.fragment.ShiftClockInModule;
import com.valnotix.wiw.clockin.fragment.ShiftClockOutComponent;
import com.valnotix.wiw.clockin.fragment.ShiftClockOutModule;
import com.valnotix.wiw.clockin.fragment.ShiftListSelectionComponent;
import com.valnotix.wiw.clockin.fragment.ShiftListSelectionModule;
import com.valnotix.wiw.clockin.fragment.StartBreakComponent;
import com.valnotix.wiw.clockin.fragment.StartBreakModule;
import com.valnotix.wiw.clockin.fragment.UnscheduledShiftClockInComponent;
import com.valnotix.wiw.clockin.fragment.UnscheduledShiftClockInModule;
import com.valnotix.wiw.data.RefreshV2ApiWorker;
import com.valnotix.wiw.data.RefreshV3ApiWorker;
import com.valnotix.wiw.data.account.RefreshAccountWorker;
import com.valnotix.wiw.data.account.RefreshCurrentUserWorker;
import com.valnotix.wiw.data.identity.LDAttributesProvider;
import com.valnotix.wiw.integrations.RipplingIntegrationStatusWorker;
import com.valnotix.wiw.launchdarkly.LDClientFactory;
import com.valnotix.wiw.mfa.MfaOptionsActivity;
import com.valnotix.wiw.mfa.authapp.MfaAuthAppActivity;
import com.valnotix.wiw.mfa.sms.MfaSmsActivity;
import com.valnotix.wiw.myhours.AverageHoursComponent;
import com.valnotix.wiw.myhours.AverageHoursModule;
import com.valnotix.wiw.permissions.AskPermissionDialogFragment;
import com.valnotix.wiw.prefs.AppPreferences;
import com.valnotix.wiw.registration.InviteLookupResultActivity;
import com.valnotix.wiw.registration.InviteNotFoundDialogFragment;
import com.valnotix.wiw.scheduler.filters.SchedulerFiltersComponent;
import com.valnotix.wiw.scheduler.filters.SchedulerFiltersModule;
import com.valnotix.wiw.scheduler.schedule.SchedulerComponent;
import com.valnotix.wiw.scheduler.schedule.SchedulerModule;
import com.valnotix.wiw.shiftbreaks.ShiftBreakComponent;
import com.valnotix.wiw.shiftbreaks.ShiftBreakModule;
import com.valnotix.wiw.tasks.TasksComponent;
import com.valnotix.wiw.tasks.TasksModule;
import com.valnotix.wiw.ui.BaseAppCompatComponent;
import com.valnotix.wiw.ui.BaseAppCompatModule;
import com.valnotix.wiw.ui.dashboard.DashboardActivityComponent;
import com.valnotix.wiw.ui.dashboard.DashboardActivityModule;
import com.valnotix.wiw.util.VerifyUserWorker;
import com.valnotix.wiw.workchat.StreamChatManager;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Set;

/**
 * Holder for the component implementations; it has no state of its own.
 */
public final class DaggerApplicationComponent {

  /**
   * User-level component. It owns the per-user database providers and is the parent of every
   * screen-level component built through the plus overloads below.
   */
  private static final class UserComponentImpl implements UserComponent {
    /**
     * Module instance passed to the LD client factory method in ldClient().
     */
    private final LDModule lDModule;
    /**
     * Parent graph. Bindings not owned at user level, such as the announcements database and the
     * current user provider, are read through this reference.
     */
    private final ApplicationComponentImpl applicationComponentImpl;
    /**
     * Handed to every subcomponent built by plus, so each child reaches user-level bindings
     * through the same instance that created it.
     */
    private final UserComponentImpl userComponentImpl = this;
    /**
     * These are raw providers whose get() returns Object, so every use site casts to RoomDatabase.
     * A provider yielding another type fails only at that cast, as a ClassCastException.
     */
    Provider providesAbsencesDatabaseIntoSetProvider;
    Provider providesAnnotationsDatabaseIntoSetProvider;
    Provider providesAvailabilityDatabaseForSetProvider;
    Provider providesPositionsDatabaseForSetProvider;
    Provider providesShiftsDatabaseForSetProvider;
    Provider providesTagsDatabaseForSetProvider;
    Provider providesTimeOffRequestsDatabaseForSetProvider;
    Provider providesUsersDatabaseForSetProvider;
    Provider providesLocationsDatabaseForSetProvider;
    Provider providesLocationsLiteDatabaseForSetProvider;
    Provider providesScheduleFiltersDatabaseForSetProvider;
    Provider providesRequestFiltersDatabaseForSetProvider;
    Provider providesShiftRequestsDatabaseForSetProvider;
    Provider providesMetaDataDatabaseForSetProvider;
    Provider providesAutoImportDatabaseIntoSetProvider;
    Provider providesPayrollDatabaseForSetProvider;
    Provider providesShiftRequestsShiftsDatabaseForSetProvider;
    Provider providesOpenShiftRequestsDatabaseForSetProvider;
    Provider providesOpenShiftRequestsShiftsDatabaseForSetProvider;
    Provider providesTimeToLiveDatabaseForSetProvider;
    Provider providesSitesDatabaseForSetProvider;
    Provider providesShiftChainsDatabaseForSetProvider;
    Provider providesTimeOffBalancesDatabaseForSetProvider;
    Provider providesDocumentsDatabaseForSetProvider;
    Provider providesUsersLiteDatabaseForSetProvider;
    Provider providesScheduledBreaksDatabaseForSetProvider;
    Provider providesUserTimesDatabaseForSetProvider;
    Provider providesTimeOffMessagesDatabaseForSetProvider;
    Provider providesShiftMessagesDatabaseForSetProvider;

    /**
     * Overloads are chosen by the argument's compile-time type. A subclass passed here gets only
     * the injections declared for this type, not any that the subclass adds. Each overload only
     * forwards to the matching inject helper.
     */
    @Override
    public void inject(AboutWiwActivity aboutWiwActivity) {
      injectAboutWiwActivity(aboutWiwActivity);
    }

    @Override
    public void inject(MfaOptionsActivity mfaOptionsActivity) {
      injectMfaOptionsActivity(mfaOptionsActivity);
    }

    @Override
    public void inject(MfaAuthAppActivity mfaAuthAppActivity) {
      injectMfaAuthAppActivity(mfaAuthAppActivity);
    }

    @Override
    public void inject(MfaSmsActivity mfaSmsActivity) {
      injectMfaSmsActivity(mfaSmsActivity);
    }

    @Override
    public void inject(InviteLookupResultActivity inviteLookupResultActivity) {
      injectInviteLookupResultActivity(inviteLookupResultActivity);
    }

    @Override
    public void inject(InviteNotFoundDialogFragment inviteNotFoundDialogFragment) {
      injectInviteNotFoundDialogFragment(inviteNotFoundDialogFragment);
    }

    @Override
    public void inject(AskPermissionDialogFragment askPermissionDialogFragment) {
      injectAskPermissionDialogFragment(askPermissionDialogFragment);
    }

    @Override
    public void inject(AppAnnouncementFragment appAnnouncementFragment) {
      injectAppAnnouncementFragment(appAnnouncementFragment);
    }

    /**
     * The nested dialog wrapper has its own overload because it is not an AppAnnouncementFragment,
     * so it cannot go through the overload above.
     */
    @Override
    public void inject(AppAnnouncementFragment.AppAnnouncementAlertDialogWrapper appAnnouncementAlertDialogWrapper) {
      injectAppAnnouncementAlertDialogWrapper(appAnnouncementAlertDialogWrapper);
    }

    /**
     * Workers are injected through the user component, so they see the same user-level bindings as
     * the screens do.
     */
    @Override
    public void inject(RefreshAccountWorker refreshAccountWorker) {
      injectRefreshAccountWorker(refreshAccountWorker);
    }

    @Override
    public void inject(RefreshCurrentUserWorker worker) {
      injectRefreshCurrentUserWorker(worker);
    }

    @Override
    public void inject(RefreshV2ApiWorker refreshV2ApiWorker) {
      injectRefreshV2ApiWorker(refreshV2ApiWorker);
    }

    @Override
    public void inject(RefreshV3ApiWorker refreshV3ApiWorker) {
      injectRefreshV3ApiWorker(refreshV3ApiWorker);
    }

    @Override
    public void inject(DbLoggingWorker dbLoggingWorker) {
      injectDbLoggingWorker(dbLoggingWorker);
    }

    @Override
    public void inject(VerifyUserWorker verifyUserWorker) {
      injectVerifyUserWorker(verifyUserWorker);
    }

    @Override
    public void inject(SingleScheduleFilterSelectionWorker singleScheduleFilterSelectionWorker) {
      injectSingleScheduleFilterSelectionWorker(singleScheduleFilterSelectionWorker);
    }

    @Override
    public void inject(WorkChatCacheWorker workChatCacheWorker) {
      injectWorkChatCacheWorker(workChatCacheWorker);
    }

    /**
     * Its fields are filled by this call rather than through a constructor, like the workers
     * around it.
     */
    @Override
    public void inject(StreamChatManager streamChatManager) {
      injectStreamChatManager(streamChatManager);
    }

    @Override
    public void inject(ParticipantsCacheWorker participantsCacheWorker) {
      injectParticipantsCacheWorker(participantsCacheWorker);
    }

    @Override
    public void inject(RipplingIntegrationStatusWorker ripplingIntegrationStatusWorker) {
      injectRipplingIntegrationStatusWorker(ripplingIntegrationStatusWorker);
    }

    /**
     * Collects every Room database visible to this user scope, including the announcements
     * database held by the application component. A new database binding appears here only if it
     * is added to the list below.
     */
    @Override
    public Set<RoomDatabase> dbs() {
      // Guava's ImmutableSet.of takes six single elements and then a varargs array, which is why
      // the list switches to an array partway through; every entry counts the same. The set keeps
      // insertion order and drops duplicates, so two providers handing back the same instance
      // yield one entry. A provider or method returning null makes this throw
      // NullPointerException. Calling dbs() calls get() on every provider, so each database is
      // obtained here even if nothing else has asked for it yet.
      return ImmutableSet.of((RoomDatabase) this.applicationComponentImpl.providesAnnouncementsDatabaseIntoSetProvider.get(), (RoomDatabase) this.providesAbsencesDatabaseIntoSetProvider.get(), (RoomDatabase) this.providesAnnotationsDatabaseIntoSetProvider.get(), (RoomDatabase) this.providesAutoImportDatabaseIntoSetProvider.get(), (RoomDatabase) this.providesAvailabilityDatabaseForSetProvider.get(), (RoomDatabase) this.providesDocumentsDatabaseForSetProvider.get(), new RoomDatabase[]{(RoomDatabase) this.providesLocationsDatabaseForSetProvider.get(), (RoomDatabase) this.providesLocationsLiteDatabaseForSetProvider.get(), (RoomDatabase) this.providesShiftMessagesDatabaseForSetProvider.get(), (RoomDatabase) this.providesTimeOffMessagesDatabaseForSetProvider.get(), (RoomDatabase) this.providesOpenShiftRequestsDatabaseForSetProvider.get(), (RoomDatabase) this.providesOpenShiftRequestsShiftsDatabaseForSetProvider.get(), (RoomDatabase) this.providesMetaDataDatabaseForSetProvider.get(), (RoomDatabase) this.providesPayrollDatabaseForSetProvider.get(), (RoomDatabase) this.providesPositionsDatabaseForSetProvider.get(), (RoomDatabase) this.providesRequestFiltersDatabaseForSetProvider.get(), (RoomDatabase) this.providesScheduleFiltersDatabaseForSetProvider.get(), (RoomDatabase) this.providesShiftsDatabaseForSetProvider.get(), (RoomDatabase) this.providesShiftChainsDatabaseForSetProvider.get(), (RoomDatabase) this.providesScheduledBreaksDatabaseForSetProvider.get(), (RoomDatabase) this.providesShiftRequestsDatabaseForSetProvider.get(), (RoomDatabase) this.providesShiftRequestsShiftsDatabaseForSetProvider.get(), (RoomDatabase) this.providesSitesDatabaseForSetProvider.get(), (RoomDatabase) this.providesTagsDatabaseForSetProvider.get(), (RoomDatabase) this.providesTimeOffBalancesDatabaseForSetProvider.get(), (RoomDatabase) this.providesTimeOffRequestsDatabaseForSetProvider.get(), (RoomDatabase) this.providesTimeToLiveDatabaseForSetProvider.get(), (RoomDatabase) this.providesUsersDatabaseForSetProvider.get(), (RoomDatabase) this.providesUsersLiteDatabaseForSetProvider.get(), (RoomDatabase) this.providesUserTimesDatabaseForSetProvider.get(), providesAccountsDatabase(), providesPersonDatabase(), providesLoginTokenDatabase(), providesStepUpTokenDatabase(), providesWorkChatTokenDatabase(), providesTasksDatabaseForSet(), providesWorkchatDatabseForSet(), providesWorkchatParticipantFiltersDatabaseForSet(), providesPaystubsDatabaseForSet(), providesIdentityDatabaseForSet()});
    }

    @Override
    public LDClientFactory ldClient() {
      // The module's factory method runs on every call, and lDConfig(), account() and
      // mercuryLogger() are evaluated again each time; this method keeps no result of its own. The
      // remaining arguments come from the application component's providers.
      return LDModule_ProvidesLDClientFactoryFactory.providesLDClientFactory(this.lDModule, lDConfig(), (CurrentUserProvider) this.applicationComponentImpl.currentUserProvider.get(), account(), this.applicationComponentImpl.aPIEnvironment(), (AppPreferences) this.applicationComponentImpl.providesAppPreferencesProvider.get(), (LDAttributesProvider) this.applicationComponentImpl.lDAttributesProvider.get(), (CynoVioApplication) this.applicationComponentImpl.providesWIWApplicationProvider.get(), (AnalyticsDispatcher) this.applicationComponentImpl.providesAnalyticsDispatcherProvider.get(), mercuryLogger());
    }

    /**
     * Each plus call rejects a null module with NullPointerException before anything is built,
     * then returns a new subcomponent instance. Nothing here caches that result, so a caller that
     * needs one graph for a screen must keep the returned component.
     */
    @Override
    public BaseAppCompatComponent plus(BaseAppCompatModule baseAppCompatModule) {
      Preconditions.checkNotNull(baseAppCompatModule);
      // Both the application and user components are passed so the child can resolve bindings from
      // either parent level.
      return new BaseAppCompatComponentImpl(this.applicationComponentImpl, this.userComponentImpl, baseAppCompatModule);
    }

    @Override
    public ClockinButtonComponent plus(ClockinButtonModule clockinButtonModule) {
      Preconditions.checkNotNull(clockinButtonModule);
      return new ClockinButtonComponentImpl(this.applicationComponentImpl, this.userComponentImpl, clockinButtonModule);
    }

    @Override
    public ClockInBottomSheetComponent plus(ClockInBottomSheetModule clockInBottomSheetModule) {
      Preconditions.checkNotNull(clockInBottomSheetModule);
      return new ClockInBottomSheetComponentImpl(this.applicationComponentImpl, this.userComponentImpl, clockInBottomSheetModule);
    }

    @Override
    public StartBreakComponent plus(StartBreakModule startBreakModule) {
      Preconditions.checkNotNull(startBreakModule);
      return new StartBreakComponentImpl(this.applicationComponentImpl, this.userComponentImpl, startBreakModule);
    }

    /**
     * The overload is picked by module type alone, so ClockInModule maps to
     * LegacyClockInComponent. Each module type can back only one plus overload here.
     */
    @Override
    public LegacyClockInComponent plus(ClockInModule clockInModule) {
      Preconditions.checkNotNull(clockInModule);
      return new LegacyClockInComponentImpl(this.applicationComponentImpl, this.userComponentImpl, clockInModule);
    }

    @Override
    public ShiftClockInComponent plus(ShiftClockInModule shiftClockInModule) {
      Preconditions.checkNotNull(shiftClockInModule);
      return new ShiftClockInComponentImpl(this.applicationComponentImpl, this.userComponentImpl, shiftClockInModule);
    }

    @Override
    public UnscheduledShiftClockInComponent plus(UnscheduledShiftClockInModule unscheduledShiftClockInModule) {
      Preconditions.checkNotNull(unscheduledShiftClockInModule);
      return new UnscheduledShiftClockInComponentImpl(this.applicationComponentImpl, this.userComponentImpl, unscheduledShiftClockInModule);
    }

    @Override
    public ShiftListSelectionComponent plus(ShiftListSelectionModule shiftListSelectionModule) {
      Preconditions.checkNotNull(shiftListSelectionModule);
      return new ShiftListSelectionComponentImpl(this.applicationComponentImpl, this.userComponentImpl, shiftListSelectionModule);
    }

    @Override
    public ClockInErrorComponent plus(ClockInErrorModule clockInErrorModule) {
      Preconditions.checkNotNull(clockInErrorModule);
      return new ClockInErrorComponentImpl(this.applicationComponentImpl, this.userComponentImpl, clockInErrorModule);
    }

    @Override
    public ClockOutComponent plus(ClockOutModule clockOutModule) {
      Preconditions.checkNotNull(clockOutModule);
      return new ClockOutComponentImpl(this.applicationComponentImpl, this.userComponentImpl, clockOutModule);
    }

    @Override
    public ShiftClockOutComponent plus(ShiftClockOutModule shiftClockOutModule) {
      Preconditions.checkNotNull(shiftClockOutModule);
      return new ShiftClockOutComponentImpl(this.applicationComponentImpl, this.userComponentImpl, shiftClockOutModule);
    }

    @Override
    public ClockOutErrorComponent plus(ClockOutErrorModule clockOutErrorModule) {
      Preconditions.checkNotNull(clockOutErrorModule);
      return new ClockOutErrorComponentImpl(this.applicationComponentImpl, this.userComponentImpl, clockOutErrorModule);
    }

    @Override
    public EmployeeActivityListComponent plus(EmployeeActivityListModule employeeActivityListModule) {
      Preconditions.checkNotNull(employeeActivityListModule);
      return new EmployeeActivityListComponentImpl(this.applicationComponentImpl, this.userComponentImpl, employeeActivityListModule);
    }

    @Override
    public TimesheetListComponent plus(TimesheetListModule timesheetListModule) {
      Preconditions.checkNotNull(timesheetListModule);
      return new TimesheetListComponentImpl(this.applicationComponentImpl, this.userComponentImpl, timesheetListModule);
    }

    @Override
    public PayrollEmployeeListComponent plus(PayrollEmployeeListModule payrollEmployeeListModule) {
      Preconditions.checkNotNull(payrollEmployeeListModule);
      return new PayrollEmployeeListComponentImpl(this.applicationComponentImpl, this.userComponentImpl, payrollEmployeeListModule);
    }

    @Override
    public PayrollListComponent plus(PayrollListModule payrollListModule) {
      Preconditions.checkNotNull(payrollListModule);
      return new PayrollListComponentImpl(this.applicationComponentImpl, this.userComponentImpl, payrollListModule);
    }

    @Override
    public PayrollSummaryComponent plus(PayrollSummaryModule payrollSummaryModule) {
      Preconditions.checkNotNull(payrollSummaryModule);
      return new PayrollSummaryComponentImpl(this.applicationComponentImpl, this.userComponentImpl, payrollSummaryModule);
    }

    @Override
    public PayrollDetailSummaryComponent plus(PayrollDetailSummaryModule payrollDetailSummaryModule) {
      Preconditions.checkNotNull(payrollDetailSummaryModule);
      return new PayrollDetailSummaryComponentImpl(this.applicationComponentImpl, this.userComponentImpl, payrollDetailSummaryModule);
    }

    @Override
    public PayrollPositionSummaryComponent plus(PayrollPositionSummaryModule payrollPositionSummaryModule) {
      Preconditions.checkNotNull(payrollPositionSummaryModule);
      return new PayrollPositionSummaryComponentImpl(this.applicationComponentImpl, this.userComponentImpl, payrollPositionSummaryModule);
    }

    @Override
    public TimesheetDetailComponent plus(TimesheetDetailModule timesheetDetailModule) {
      Preconditions.checkNotNull(timesheetDetailModule);
      return new TimesheetDetailComponentImpl(this.applicationComponentImpl, this.userComponentImpl, timesheetDetailModule);
    }

    @Override
    public TimesheetEditComponent plus(TimesheetEditModule timesheetEditModule) {
      Preconditions.checkNotNull(timesheetEditModule);
      return new TimesheetEditComponentImpl(this.applicationComponentImpl, this.userComponentImpl, timesheetEditModule);
    }

    @Override
    public EntryHistoryComponent plus(EntryHistoryModule entryHistoryModule) {
      Preconditions.checkNotNull(entryHistoryModule);
      return new EntryHistoryComponentImpl(this.applicationComponentImpl, this.userComponentImpl, entryHistoryModule);
    }

    @Override
    public AvailabilityActivityComponent plus(AvailabilityActivityModule availabilityActivityModule) {
      Preconditions.checkNotNull(availabilityActivityModule);
      return new AvailabilityActivityComponentImpl(this.applicationComponentImpl, this.userComponentImpl, availabilityActivityModule);
    }

    @Override
    public AvailabilityEditComponent plus(AvailabilityEditModule availabilityEditModule) {
      Preconditions.checkNotNull(availabilityEditModule);
      return new AvailabilityEditComponentImpl(this.applicationComponentImpl, this.userComponentImpl, availabilityEditModule);
    }

    @Override
    public DashboardActivityComponent plus(DashboardActivityModule dashboardActivityModule) {
      Preconditions.checkNotNull(dashboardActivityModule);
      return new DashboardActivityComponentImpl(this.applicationComponentImpl, this.userComponentImpl, dashboardActivityModule);
    }

    @Override
    public SchedulerComponent plus(SchedulerModule schedulerModule) {
      Preconditions.checkNotNull(schedulerModule);
      return new SchedulerComponentImpl(this.applicationComponentImpl, this.userComponentImpl, schedulerModule);
    }

    @Override
    public TasksComponent plus(TasksModule tasksModule) {
      Preconditions.checkNotNull(tasksModule);
      return new TasksComponentImpl(this.applicationComponentImpl, this.userComponentImpl, tasksModule);
    }

    @Override
    public ShiftBreakComponent plus(ShiftBreakModule shiftBreakModule) {
      Preconditions.checkNotNull(shiftBreakModule);
      return new ShiftBreakComponentImpl(this.applicationComponentImpl, this.userComponentImpl, shiftBreakModule);
    }

    @Override
    public SchedulerFiltersComponent plus(SchedulerFiltersModule schedulerFiltersModule) {
      Preconditions.checkNotNull(schedulerFiltersModule);
      return new SchedulerFiltersComponentImpl(this.applicationComponentImpl, this.userComponentImpl, schedulerFiltersModule);
    }

    @Override
    public AverageHoursComponent plus(AverageHoursModule averageHoursModule) {
      Preconditions.checkNotNull(averageHoursModule);
      return new AverageHoursComponentImpl(this.applicationComponentImpl, this.userComponentImpl, averageHoursModule);
    }
  }
}
