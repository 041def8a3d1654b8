package com.valnotix.wiw.di;

import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.Flag;
import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.absences.AbsenceModule;
import com.valnotix.wiw.absences.AbsenceModule_ProvideAbsencesLoggerFactory;
import com.valnotix.wiw.attendance.PunchesRepository;
import com.valnotix.wiw.attendance.timesheets.UserTimesDatabase;
import com.valnotix.wiw.availability.data.AvailabilityDatabase;
import com.valnotix.wiw.availability.data.AvailabilityRepository;
import com.valnotix.wiw.billing.BillingRepository;
import com.valnotix.wiw.clockin.attendancenotices.AttendanceNoticesRepository;
import com.valnotix.wiw.clockin.attendancenotices.models.AttendanceNoticeDatabase;
import com.valnotix.wiw.data.TimeToLiveRepository;
import com.valnotix.wiw.data.annotations.AnnotationsDatabase;
import com.valnotix.wiw.data.annotations.AnnotationsRepository;
import com.valnotix.wiw.data.location.LocationsDatabase;
import com.valnotix.wiw.data.position.PositionsDatabase;
import com.valnotix.wiw.data.schedulingrules.SchedulingRulesRepository;
import com.valnotix.wiw.data.shifts.ShiftsDatabase;
import com.valnotix.wiw.data.user.UsersRepository;
import com.valnotix.wiw.employee.EmployeeRepository;
import com.valnotix.wiw.employee.WorkalyticsRepository;
import com.valnotix.wiw.feedback.FeedbackRepository;
import com.valnotix.wiw.itempicker.LocationAddressItemPickerRepository;
import com.valnotix.wiw.itempicker.ShiftTaskListItemPickerRepository;
import com.valnotix.wiw.onboarding.fre.inviteothers.data.ContactsRepository;
import com.valnotix.wiw.onboarding.fre.registration.PasswordRepository;
import com.valnotix.wiw.ondemandpay.ClairEnablementStrategy;
import com.valnotix.wiw.ondemandpay.ClairUserRepository;
import com.valnotix.wiw.requests.data.TimeOffRequestsDatabase;
import com.valnotix.wiw.requests.filtering.RequestFiltersDatabase;
import com.valnotix.wiw.requests.filtering.RequestFiltersRepository;
import com.valnotix.wiw.rx.SchedulerProviderV2;
import com.valnotix.wiw.schedulingrules.ConflictsRepository;
import com.valnotix.wiw.shift.templates.ShiftTemplatesRepository;
import com.valnotix.wiw.tags.TagsDatabase;
import com.valnotix.wiw.tags.TagsRepository;
import com.valnotix.wiw.timeoff.TimeOffBalancesDatabase;
import com.valnotix.wiw.timeoff.TimeOffBalancesRepository;
import com.valnotix.wiw.ui.dashboard.DashboardRepository;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;
import com.valnotix.wiw.workchat.newchannel.picker.filter.repository.ParticipantFiltersDatabase;
import com.valnotix.wiw.workchat.newchannel.picker.filter.repository.WorkchatParticipantFilterRepository;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DaggerApplicationComponent {
  /**
   * User-level graph. Bindings held in the Provider fields are cached by the wrappers set up in
   * initialize, so one component instance keeps one object for each of them. Every method below
   * calls its module factory again on each invocation, and application-wide objects are reached
   * through applicationComponentImpl.
   */
  private static final class UserComponentImpl implements UserComponent {
    private final RepositoryModule repositoryModule;

    private final LDModule lDModule;

    /**
     * Reference to this instance that is passed to every SwitchingProvider in initialize,
     * alongside the application component.
     */
    private final UserComponentImpl userComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserModule userModule;

    private final AbsenceModule absenceModule;

    /**
     * The fields are raw Providers, so get() returns Object and each call site casts it. A
     * provider wired to the wrong binding fails with ClassCastException at that cast, not when the
     * field is assigned.
     */
    Provider provideFeatureRouterProvider;

    Provider providesPositionsDatabaseProvider;

    Provider providesShiftsDatabaseProvider;

    Provider providesShiftChainsDatabaseProvider;

    Provider providesScheduledBreaksDatabaseProvider;

    Provider providesLocationsDatabaseProvider;

    Provider providesLocationsLiteDatabaseProvider;

    Provider providesSitesDatabaseProvider;

    Provider providesTasksDatabaseProvider;

    Provider providesTasksDaoProvider;

    Provider providesPaystubsDatabaseProvider;

    Provider roomManagerProvider;

    Provider providesUserTimesDatabaseProvider;

    Provider providesUserTimesStatsDatabaseProvider;

    Provider providesShiftMessagesDatabaseProvider;

    Provider providesTimeOffMessagesDatabaseProvider;

    Provider providesShiftRequestsDatabaseProvider;

    Provider providesShiftRequestsShiftsDatabaseProvider;

    Provider providesOpenShiftRequestsDatabaseProvider;

    Provider providesOpenShiftRequestsShiftsDatabaseProvider;

    Provider providesTimeOffRequestsDatabaseProvider;

    Provider providesWorkchatDatabaseProvider;

    Provider providesParticipantRepositoryProvider;

    Provider providesWorkChatConversationsManagerProvider;

    Provider providesWorkchatParticipantFilterDatabaseProvider;

    Provider providesMessageRepositoryProvider;

    Provider providesAvailabilityDatabaseProvider;

    Provider providesAttendanceNoticeDatabaseProvider;

    Provider providesAnnotationsDatabaseProvider;

    Provider providesTagsDatabaseProvider;

    Provider providesRequestFiltersDatabaseProvider;

    Provider providesTimeOffBalancesDatabaseProvider;

    /**
     * Not cached. Each call runs the factory again, so a caller that needs one shared repository
     * must hold on to the result itself.
     */
    PunchesRepository punchesRepository() {
      return RepositoryModule_ProvidesPunchesRepositoryFactory.providesPunchesRepository(repositoryModule, applicationComponentImpl.punchesApi());
    }

    AvailabilityRepository availabilityRepository() {
      return RepositoryModule_ProvidesAvailabilityRepositoryFactory.providesAvailabilityRepository(repositoryModule, user(), account(), (TimeToLiveRepository) applicationComponentImpl.timeToLiveRepositoryProvider.get(), (AvailabilityDatabase) providesAvailabilityDatabaseProvider.get(), applicationComponentImpl.availabilityApi());
    }

    AttendanceNoticesRepository attendanceNoticesRepository() {
      // The repository methods passed here (shifts, sites, times, punches, positions, locations,
      // absences) are all invoked anew on every call. The database arguments come from the cached
      // providers, so they are the same objects across calls.
      return RepositoryModule_ProvidesAttendanceNoticesRepositoryFactory.providesAttendanceNoticesRepository(repositoryModule, (FeatureRouter) provideFeatureRouterProvider.get(), applicationComponentImpl.attendanceNoticesApi(), (AttendanceNoticeDatabase) providesAttendanceNoticeDatabaseProvider.get(), shiftsRepository(), (ShiftsDatabase) providesShiftsDatabaseProvider.get(), sitesRepository(), timesRepository(), (UserTimesDatabase) providesUserTimesDatabaseProvider.get(), punchesRepository(), positionsRepository(), (PositionsDatabase) providesPositionsDatabaseProvider.get(), locationsRepository(), (LocationsDatabase) providesLocationsDatabaseProvider.get(), (UsersRepository) applicationComponentImpl.providesUsersRepositoryProvider.get(), absencesRepository(), (TimeToLiveRepository) applicationComponentImpl.timeToLiveRepositoryProvider.get(), account(), user());
    }

    ClairUserRepository clairUserRepository() {
      return RepositoryModule_ProvidesClairUserRepositoryFactory.providesClairUserRepository(repositoryModule, user(), account(), applicationComponentImpl.clairApi());
    }

    ClairEnablementStrategy clairEnablementStrategy() {
      return UserModule_ProvidesClairEnablementStrategyFactory.providesClairEnablementStrategy(userModule, account(), user(), (FeatureRouter) provideFeatureRouterProvider.get());
    }

    AnnotationsRepository annotationsRepository() {
      return RepositoryModule_ProvidesAnnotationsRepositoryFactory.providesAnnotationsRepository(repositoryModule, applicationComponentImpl.annotationsApi(), (AnnotationsDatabase) providesAnnotationsDatabaseProvider.get(), (UsersRepository) applicationComponentImpl.providesUsersRepositoryProvider.get(), (TimeToLiveRepository) applicationComponentImpl.timeToLiveRepositoryProvider.get());
    }

    FeedbackRepository feedbackRepository() {
      return RepositoryModule_ProvidesFeedbackRepositoryFactory.providesFeedbackRepository(repositoryModule, metaDataRepository(), user());
    }

    DashboardRepository dashboardRepository() {
      // A new SchedulerProviderV2 is constructed on every call, not taken from the graph.
      return RepositoryModule_ProvidesDashboardRepositoryFactory.providesDashboardRepository(repositoryModule, applicationComponentImpl.timesV2Api(), shiftsRepository(), annotationsRepository(), (UsersRepository) applicationComponentImpl.providesUsersRepositoryProvider.get(), timesRepository(), feedbackRepository(), new SchedulerProviderV2(), (FeatureRouter) provideFeatureRouterProvider.get(), (CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get(), user());
    }

    TagsRepository tagsRepository() {
      return RepositoryModule_ProvidesTagsRepositoryFactory.providesTagsRepository(repositoryModule, (TimeToLiveRepository) applicationComponentImpl.timeToLiveRepositoryProvider.get(), applicationComponentImpl.tagsApi(), (TagsDatabase) providesTagsDatabaseProvider.get());
    }

    WorkalyticsRepository workalyticsRepository() {
      return RepositoryModule_ProvidesWorkalyticsRepositoryFactory.providesWorkalyticsRepository(repositoryModule, applicationComponentImpl.workalyticsApi(), user(), account());
    }

    EmployeeRepository employeeRepository() {
      // This calls availabilityRepository(), requestsRepository() and shiftsRepository() itself.
      // conflictsRepository() calls them again separately, so the two are not guaranteed to share
      // instances.
      return RepositoryModule_ProvidesEmployeeRepositoryFactory.providesEmployeeRepository(repositoryModule, user(), account(), (FeatureRouter) provideFeatureRouterProvider.get(), availabilityRepository(), requestsRepository(), shiftsRepository(), (UsersRepository) applicationComponentImpl.providesUsersRepositoryProvider.get(), applicationComponentImpl.aPIEnvironment(), workalyticsRepository());
    }

    SchedulingRulesRepository schedulingRulesRepository() {
      return RepositoryModule_ProvidesSchedulingRulesRepositoryFactory.providesSchedulingRulesRepository(repositoryModule, applicationComponentImpl.schedulingRulesApi(), user());
    }

    ConflictsRepository conflictsRepository() {
      // employeeRepository() is built first and brings its own nested repositories. The
      // availability, requests and shifts repositories passed after it come from separate calls.
      return RepositoryModule_ProvidesConflictRepositoryFactory.providesConflictRepository(repositoryModule, account(), employeeRepository(), (UsersRepository) applicationComponentImpl.providesUsersRepositoryProvider.get(), schedulingRulesRepository(), availabilityRepository(), shiftsRepository(), requestsRepository(), (FeatureRouter) provideFeatureRouterProvider.get());
    }

    TimeOffBalancesRepository timeOffBalancesRepository() {
      // The time-off requests database is the cached provider also used elsewhere in this
      // component, so balances and requests read through the same database object.
      return RepositoryModule_ProvidesTimeOffBalancesRepositoryFactory.providesTimeOffBalancesRepository(repositoryModule, applicationComponentImpl.timeOffBalancesApi(), requestsRepository(), (UsersRepository) applicationComponentImpl.providesUsersRepositoryProvider.get(), (TimeOffBalancesDatabase) providesTimeOffBalancesDatabaseProvider.get(), (TimeOffRequestsDatabase) providesTimeOffRequestsDatabaseProvider.get(), (TimeToLiveRepository) applicationComponentImpl.timeToLiveRepositoryProvider.get());
    }

    RequestFiltersRepository requestFiltersRepository() {
      return RepositoryModule_ProvidesRequestFiltersRepositoryFactory.providesRequestFiltersRepository(repositoryModule, (RequestFiltersDatabase) providesRequestFiltersDatabaseProvider.get());
    }

    ShiftTemplatesRepository shiftTemplatesRepository() {
      return RepositoryModule_ProvidesShiftTemplateRepositoryFactory.providesShiftTemplateRepository(repositoryModule, applicationComponentImpl.shiftTemplateApi(), positionsRepository(), locationsRepository(), tasksRepository(), tagsRepository(), account(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
    }

    /**
     * Returns a callback taking a Flag and a String. A new one is produced per call, with the
     * feature router taken from the cached provider.
     */
    Function2<Flag, String, Unit> function2OfFlagAndStringAndUnit() {
      return LDModule_ProvidesLDFlagLoggerFactory.providesLDFlagLogger(lDModule, mercuryLogger(), (FeatureRouter) provideFeatureRouterProvider.get(), lDConfig());
    }

    PasswordRepository passwordRepository() {
      return RepositoryModule_ProvidesPasswordRepositoryFactory.providesPasswordRepository(repositoryModule, applicationComponentImpl.loginApi());
    }

    LocationAddressItemPickerRepository locationAddressItemPickerRepository() {
      return RepositoryModule_ProvidesLocationAddressItemPickerRepositoryFactory.providesLocationAddressItemPickerRepository(repositoryModule, locationsRepository());
    }

    ShiftTaskListItemPickerRepository shiftTaskListItemPickerRepository() {
      return RepositoryModule_ProvidesShiftTaskListItemPickerRepositoryFactory.providesShiftTaskListItemPickerRepository(repositoryModule, tasksRepository());
    }

    WorkchatParticipantFilterRepository workchatParticipantFilterRepository(
        ) {
      return RepositoryModule_ProvidesWorkchatParticipantFilterRepositoryFactory.providesWorkchatParticipantFilterRepository(repositoryModule, (ParticipantFiltersDatabase) providesWorkchatParticipantFilterDatabaseProvider.get());
    }

    Function1<String, Unit> absencesLoggerFunction1OfStringAndUnit() {
      // The callback is bound to user() at the moment it is created. It is not looked up again
      // when it is invoked.
      return AbsenceModule_ProvideAbsencesLoggerFactory.provideAbsencesLogger(absenceModule, mercuryLogger(), user());
    }

    ContactsRepository contactsRepository() {
      return RepositoryModule_ProvidesContactsRepositoryFactory.providesContactsRepository(repositoryModule, (CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get());
    }

    BillingRepository billingRepository() {
      return RepositoryModule_ProvidesBillingRepositoryFactory.providesBillingRepository(repositoryModule, applicationComponentImpl.billingApi());
    }

    /**
     * Must run before any method above reads a Provider field. Until then those fields are null,
     * and get() would throw NullPointerException.
     */
    private void initialize(final UserModule userModuleParam) {
      // DoubleCheck caches the first result and creates it at most once, even when several threads
      // call get() concurrently. Each later get() returns that same object for the life of this
      // component.
      this.provideFeatureRouterProvider = DoubleCheck.provider(new SwitchingProvider<Object>(applicationComponentImpl, userComponentImpl, 0));
      this.providesPositionsDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<Object>(applicationComponentImpl, userComponentImpl, 1));
      this.providesShiftsDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<Object>(applicationComponentImpl, userComponentImpl, 2));
      this.providesShiftChainsDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<Object>(applicationComponentImpl, userComponentImpl, 3));
      this.providesScheduledBreaksDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<Object>(applicationComponentImpl, userComponentImpl, 4));
      this.providesLocationsDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<Object>(applicationComponentImpl, userComponentImpl, 5));
      this.providesLocationsLiteDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<Object>(applicationComponentImpl, userComponentImpl, 6));
      this.providesSitesDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<Object>(applicationComponentImpl, userComponentImpl, 7));
      // The integer ids do not follow field order. Here the tasks DAO uses 8 and the tasks
      // database uses 9, so when moving or adding lines keep each id paired with its own field.
      this.providesTasksDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<Object>(applicationComponentImpl, userComponentImpl, 9));
      this.providesTasksDaoProvider = DoubleCheck.provider(new SwitchingProvider<Object>(applicationComponentImpl, userComponentImpl, 8));
      this.providesPaystubsDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<Object>(applicationComponentImpl, userComponentImpl, 10));
      this.roomManagerProvider = DoubleCheck.provider(new SwitchingProvider<Object>(applicationComponentImpl, userComponentImpl, 11));
      this.providesUserTimesDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<Object>(applicationComponentImpl, userComponentImpl, 12));
      this.providesUserTimesStatsDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<Object>(applicationComponentImpl, userComponentImpl, 13));
      this.providesShiftMessagesDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<Object>(applicationComponentImpl, userComponentImpl, 14));
      this.providesTimeOffMessagesDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<Object>(applicationComponentImpl, userComponentImpl, 15));
      this.providesShiftRequestsDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<Object>(applicationComponentImpl, userComponentImpl, 16));
      this.providesShiftRequestsShiftsDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<Object>(applicationComponentImpl, userComponentImpl, 17));
      this.providesOpenShiftRequestsDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<Object>(applicationComponentImpl, userComponentImpl, 18));
      this.providesOpenShiftRequestsShiftsDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<Object>(applicationComponentImpl, userComponentImpl, 19));
      this.providesTimeOffRequestsDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<Object>(applicationComponentImpl, userComponentImpl, 20));
      this.providesWorkchatDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<Object>(applicationComponentImpl, userComponentImpl, 22));
      this.providesParticipantRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<Object>(applicationComponentImpl, userComponentImpl, 23));
      // Assigned after ids 22 and 23 even though its id is 21. Only the id-to-field pairing
      // matters, not the order of these statements.
      this.providesWorkChatConversationsManagerProvider = DoubleCheck.provider(new SwitchingProvider<Object>(applicationComponentImpl, userComponentImpl, 21));
      // SingleCheck also caches after the first successful get(), but it does not lock. Concurrent
      // first calls may each run the underlying provider, and one of the results is kept. Use
      // DoubleCheck if exactly one instance must ever be created.
      this.providesMessageRepositoryProvider = SingleCheck.provider(new SwitchingProvider<Object>(applicationComponentImpl, userComponentImpl, 25));
    }

  }
}
