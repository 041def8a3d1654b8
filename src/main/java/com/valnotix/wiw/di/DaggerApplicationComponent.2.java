package com.valnotix.wiw.di;

import androidx.room.RoomDatabase;
import com.google.gson.Gson;
import com.launchdarkly.sdk.LDContext;
import com.launchdarkly.sdk.android.LDConfig;
import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.absences.data.AbsencesDatabase;
import com.valnotix.wiw.absences.data.AbsencesRepository;
import com.valnotix.wiw.account.AccountsDatabase;
import com.valnotix.wiw.attendance.payroll.CurrentPayrollProvider;
import com.valnotix.wiw.attendance.payroll.PayrollDatabase;
import com.valnotix.wiw.attendance.payroll.PayrollRepository;
import com.valnotix.wiw.attendance.paystubs.PaystubRepository;
import com.valnotix.wiw.attendance.paystubs.PaystubsDatabase;
import com.valnotix.wiw.attendance.timesheets.TimesRepository;
import com.valnotix.wiw.attendance.timesheets.UserTimesDatabase;
import com.valnotix.wiw.attendance.timesheets.UserTimesStatsDatabase;
import com.valnotix.wiw.chat.WorkChatDatabase;
import com.valnotix.wiw.chat.WorkChatLifecycleOwner;
import com.valnotix.wiw.chat.WorkChatTokenDatabase;
import com.valnotix.wiw.chat.WorkchatRepository;
import com.valnotix.wiw.chat.conversation.WorkchatChannelRepository;
import com.valnotix.wiw.chat.participant.ParticipantRepository;
import com.valnotix.wiw.clockin.ClockInOutRepository;
import com.valnotix.wiw.data.TimeToLiveRepository;
import com.valnotix.wiw.data.identity.IdentityDatabase;
import com.valnotix.wiw.data.identity.LDAttributesProvider;
import com.valnotix.wiw.data.location.LocationsDatabase;
import com.valnotix.wiw.data.meta.MetaDataDatabase;
import com.valnotix.wiw.data.meta.MetaDataRepository;
import com.valnotix.wiw.data.people.PeopleDatabase;
import com.valnotix.wiw.data.position.PositionsDatabase;
import com.valnotix.wiw.data.punchstate.PunchStateRepository;
import com.valnotix.wiw.data.shifts.ShiftChainsDatabase;
import com.valnotix.wiw.data.shifts.ShiftsDatabase;
import com.valnotix.wiw.data.shifts.ShiftsRepository;
import com.valnotix.wiw.data.site.SitesDatabase;
import com.valnotix.wiw.data.user.UsersDatabase;
import com.valnotix.wiw.data.user.UsersRepository;
import com.valnotix.wiw.documents.DocumentsModule;
import com.valnotix.wiw.documents.DocumentsModule_ProvideRepositoryFactory;
import com.valnotix.wiw.documents.DocumentsModule_ProvidesDocumentDownloadApiFactory;
import com.valnotix.wiw.documents.DocumentsModule_ProvidesDocumentLoggerFactory;
import com.valnotix.wiw.documents.DocumentsModule_ProvidesDocumentsPresenterFactory;
import com.valnotix.wiw.documents.DocumentsPresenter;
import com.valnotix.wiw.documents.DocumentsRepository;
import com.valnotix.wiw.documents.data.DocumentsDatabase;
import com.valnotix.wiw.fcm.FcmMessagePresenter;
import com.valnotix.wiw.integrations.IntegrationsRepository;
import com.valnotix.wiw.login.logintoken.data.LoginTokenDatabase;
import com.valnotix.wiw.login.stepuptoken.StepUpTokenDatabase;
import com.valnotix.wiw.mercury.MercuryLogger;
import com.valnotix.wiw.messages.MessagesRepository;
import com.valnotix.wiw.messages.ShiftMessagesDatabase;
import com.valnotix.wiw.messages.TimeOffMessagesDatabase;
import com.valnotix.wiw.prefs.AppPreferences;
import com.valnotix.wiw.requests.RequestsRepository;
import com.valnotix.wiw.requests.data.OpenShiftRequestsDatabase;
import com.valnotix.wiw.requests.data.OpenShiftRequestsShiftsDatabase;
import com.valnotix.wiw.requests.data.ShiftRequestsDatabase;
import com.valnotix.wiw.requests.data.ShiftRequestsShiftsDatabase;
import com.valnotix.wiw.requests.data.TimeOffRequestsDatabase;
import com.valnotix.wiw.rx.SchedulerProviderV2;
import com.valnotix.wiw.scheduler.filters.SchedulerFiltersDatabase;
import com.valnotix.wiw.scheduler.filters.SchedulerFiltersRepository;
import com.valnotix.wiw.shiftbreaks.ScheduledBreaksDatabase;
import com.valnotix.wiw.shiftbreaks.ShiftBreaksRepository;
import com.valnotix.wiw.tasks.TasksRepository;
import com.valnotix.wiw.tasks.room.TasksDao;
import com.valnotix.wiw.tasks.room.TasksDatabase;
import com.valnotix.wiw.util.HelpCenterHelper;
import com.valnotix.wiw.util.NotificationSharedPreferences;
import com.valnotix.wiw.workchat.newchannel.picker.filter.repository.ParticipantFiltersDatabase;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DaggerApplicationComponent {

  /**
   * Builds the objects listed in UserComponent from this component's own Provider fields and from
   * the enclosing application component. None of the accessor methods below caches its result:
   * every call runs the module factory or constructor again and returns a new object.
   */
  private static final class UserComponentImpl implements UserComponent {

    /**
     * The Provider fields are raw and non-final, so get() returns Object and each use site casts
     * it. A provider holding the wrong type fails with ClassCastException only when an accessor
     * that reads it is called, and a field still null at that point fails with
     * NullPointerException the same way.
     */
    Provider providesAbsencesDatabaseProvider;

    Provider providesLocationsDatabaseProvider;

    Provider providesMetaDataDatabaseProvider;

    Provider providesDocumentsDatabaseProvider;

    Provider providesTasksDatabaseProvider;

    Provider providesTasksDaoProvider;

    Provider providesPositionsDatabaseProvider;

    Provider providesWorkchatDatabaseProvider;

    Provider providesWorkchatParticipantFilterDatabaseProvider;

    Provider providesScheduleFiltersDatabaseProvider;

    Provider providesSitesDatabaseProvider;

    Provider providesPaystubsDatabaseProvider;

    Provider providesUserTimesDatabaseProvider;

    Provider providesUserTimesStatsDatabaseProvider;

    Provider providesShiftRequestsDatabaseProvider;

    Provider providesOpenShiftRequestsDatabaseProvider;

    Provider providesShiftRequestsShiftsDatabaseProvider;

    Provider providesOpenShiftRequestsShiftsDatabaseProvider;

    Provider providesTimeOffRequestsDatabaseProvider;

    Provider providesShiftsDatabaseProvider;

    Provider providesScheduledBreaksDatabaseProvider;

    Provider providesPayrollDatabaseProvider;

    Provider providesShiftMessagesDatabaseProvider;

    Provider providesTimeOffMessagesDatabaseProvider;

    Provider providesWorkChatConversationsManagerProvider;

    Provider providesParticipantRepositoryProvider;

    Provider providesWorkChatTokenDatabaseProvider;

    Provider providesShiftChainsDatabaseProvider;

    Provider provideFeatureRouterProvider;

    /**
     * Application-level dependencies such as the APIs, the users repository, the time-to-live
     * repository and the application instance are reached through this reference rather than kept
     * in fields here.
     */
    private final ApplicationComponentImpl applicationComponentImpl;

    private final DatabaseModule databaseModule;

    private final UserModule userModule;

    private final LDModule lDModule;

    private final DocumentsModule documentsModule;

    private final RepositoryModule repositoryModule;

    TasksRepository tasksRepository() {
      // A new SchedulerProviderV2 is created on every call, so each TasksRepository gets its own
      // scheduler provider instance.
      return RepositoryModule_ProvidesTasksRepositoryFactory.providesTasksRepository(repositoryModule, applicationComponentImpl.tasksApi(), (TasksDao) providesTasksDaoProvider.get(), (TasksDatabase) providesTasksDatabaseProvider.get(), locationsRepository(), (TimeToLiveRepository) applicationComponentImpl.timeToLiveRepositoryProvider.get(), new SchedulerProviderV2());
    }

    ShiftsRepository shiftsRepository() {
      // Arguments are positional and must follow the parameter order of providesShiftsRepository.
      // Every call also builds a fresh TasksRepository through tasksRepository().
      return RepositoryModule_ProvidesShiftsRepositoryFactory.providesShiftsRepository(repositoryModule, user(), account(), (ShiftsDatabase) providesShiftsDatabaseProvider.get(), (ShiftChainsDatabase) providesShiftChainsDatabaseProvider.get(), (ScheduledBreaksDatabase) providesScheduledBreaksDatabaseProvider.get(), locationsRepository(), sitesRepository(), positionsRepository(), (UsersRepository) applicationComponentImpl.providesUsersRepositoryProvider.get(), (TimeToLiveRepository) applicationComponentImpl.timeToLiveRepositoryProvider.get(), applicationComponentImpl.shiftsApi(), tasksRepository(), (FeatureRouter) provideFeatureRouterProvider.get());
    }

    PaystubRepository paystubRepository() {
      return RepositoryModule_ProvidesPaystubRepositoryFactory.providesPaystubRepository(repositoryModule, (CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get(), user(), applicationComponentImpl.paystubsApi(), applicationComponentImpl.stepUpTokenRepository(), (TimeToLiveRepository) applicationComponentImpl.timeToLiveRepositoryProvider.get(), (FeatureRouter) provideFeatureRouterProvider.get(), (PaystubsDatabase) providesPaystubsDatabaseProvider.get());
    }

    TimesRepository timesRepository() {
      return RepositoryModule_ProvidesTimesRepositoryFactory.providesTimesRepository(repositoryModule, applicationComponentImpl.timesApi(), applicationComponentImpl.timesHistoryApi(), applicationComponentImpl.attendanceApi(), (UserTimesDatabase) providesUserTimesDatabaseProvider.get(), (UserTimesStatsDatabase) providesUserTimesStatsDatabaseProvider.get(), (TimeToLiveRepository) applicationComponentImpl.timeToLiveRepositoryProvider.get());
    }

    RequestsRepository requestsRepository() {
      // Calls messagesRepository() and shiftsRepository(), so each RequestsRepository carries its
      // own new MessagesRepository, ShiftsRepository and TasksRepository rather than sharing them
      // with other callers.
      return RepositoryModule_ProvidesRequestsRepositoryFactory.providesRequestsRepository(repositoryModule, user(), account(), (UsersRepository) applicationComponentImpl.providesUsersRepositoryProvider.get(), messagesRepository(), shiftsRepository(), positionsRepository(), locationsRepository(), sitesRepository(), (TimeToLiveRepository) applicationComponentImpl.timeToLiveRepositoryProvider.get(), (ShiftRequestsDatabase) providesShiftRequestsDatabaseProvider.get(), (ShiftRequestsShiftsDatabase) providesShiftRequestsShiftsDatabaseProvider.get(), (OpenShiftRequestsDatabase) providesOpenShiftRequestsDatabaseProvider.get(), (OpenShiftRequestsShiftsDatabase) providesOpenShiftRequestsShiftsDatabaseProvider.get(), (TimeOffRequestsDatabase) providesTimeOffRequestsDatabaseProvider.get(), applicationComponentImpl.fullyAuthAPI(), applicationComponentImpl.shiftRequestsApi(), applicationComponentImpl.openShiftRequestsApi(), applicationComponentImpl.timeOffRequestsApi(), applicationComponentImpl.shiftsApi(), applicationComponentImpl.requestTypeApi(), (FeatureRouter) provideFeatureRouterProvider.get(), (CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get());
    }

    MessagesRepository messagesRepository() {
      return RepositoryModule_ProvidesMessagesRepositoryFactory.providesMessagesRepository(repositoryModule, user(), account(), (ShiftMessagesDatabase) providesShiftMessagesDatabaseProvider.get(), (TimeOffMessagesDatabase) providesTimeOffMessagesDatabaseProvider.get());
    }

    AbsencesRepository absencesRepository() {
      // One call builds two ShiftsRepository instances: one passed directly and one inside the
      // RequestsRepository from requestsRepository(). Each of those creates its own
      // TasksRepository, giving two of each. The shift-request, shift-request-shifts and
      // time-off-request databases passed here are read from the same providers that
      // requestsRepository() reads.
      return RepositoryModule_ProvidesAbsencesRepositoryFactory.providesAbsencesRepository(repositoryModule, applicationComponentImpl.absencesApi(), (AbsencesDatabase) providesAbsencesDatabaseProvider.get(), (TimeToLiveRepository) applicationComponentImpl.timeToLiveRepositoryProvider.get(), (UsersRepository) applicationComponentImpl.providesUsersRepositoryProvider.get(), (UsersDatabase) applicationComponentImpl.providesUsersDatabaseProvider.get(), shiftsRepository(), (ShiftsDatabase) providesShiftsDatabaseProvider.get(), sitesRepository(), (SitesDatabase) providesSitesDatabaseProvider.get(), locationsRepository(), (LocationsDatabase) providesLocationsDatabaseProvider.get(), positionsRepository(), (PositionsDatabase) providesPositionsDatabaseProvider.get(), requestsRepository(), (ShiftRequestsDatabase) providesShiftRequestsDatabaseProvider.get(), (ShiftRequestsShiftsDatabase) providesShiftRequestsShiftsDatabaseProvider.get(), (TimeOffRequestsDatabase) providesTimeOffRequestsDatabaseProvider.get());
    }

    FcmMessagePresenter fcmMessagePresenter() {
      // Built with its constructor rather than a module factory. As in absencesRepository(), it
      // ends up with two ShiftsRepository instances: one passed directly and one inside the
      // RequestsRepository.
      return new FcmMessagePresenter(applicationComponentImpl.fullyAuthAPI(), user(), applicationComponentImpl.analyticsLogger(), (Gson) applicationComponentImpl.providesGsonProvider.get(), (FeatureRouter) provideFeatureRouterProvider.get(), (CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get(), account(), timesRepository(), requestsRepository(), locationsRepository(), sitesRepository(), positionsRepository(), shiftsRepository(), (NotificationSharedPreferences) applicationComponentImpl.providesNotificationSharedPrefsProvider.get());
    }

    WorkchatChannelRepository workchatChannelRepository() {
      // The participant repository and conversations manager are whatever their provider fields
      // return. Only the channel repository wrapping them is new on each call.
      return RepositoryModule_ProvidesConversationRepositoryFactory.providesConversationRepository(repositoryModule, (WorkChatDatabase) providesWorkchatDatabaseProvider.get(), (ParticipantRepository) providesParticipantRepositoryProvider.get(), applicationComponentImpl.workChatApi(), (WorkChatLifecycleOwner) providesWorkChatConversationsManagerProvider.get(), user(), account());
    }

    MercuryLogger mercuryLogger() {
      return UserModule_ProvidesMercuryLoggerFactory.providesMercuryLogger(userModule, applicationComponentImpl.aPIEnvironment(), applicationComponentImpl.mercuryApi(), account(), user(), (CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get());
    }

    DocumentsRepository documentsRepository() {
      // The download API comes from the module factory on each call, not from a provider field.
      // Each DocumentsRepository therefore gets whatever that factory method returns at that
      // moment.
      return DocumentsModule_ProvideRepositoryFactory.provideRepository(documentsModule, applicationComponentImpl.documentsApi(), (TimeToLiveRepository) applicationComponentImpl.timeToLiveRepositoryProvider.get(), (DocumentsDatabase) providesDocumentsDatabaseProvider.get(), (CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get(), DocumentsModule_ProvidesDocumentDownloadApiFactory.providesDocumentDownloadApi(documentsModule));
    }

    DocumentsPresenter documentsPresenter() {
      return DocumentsModule_ProvidesDocumentsPresenterFactory.providesDocumentsPresenter(documentsModule, documentsRepository(), new SchedulerProviderV2(), user());
    }

    Function2<String, String, Unit> documentsLoggerFunction2OfStringAndStringAndUnit() {
      // Each call builds a new MercuryLogger for the returned function.
      return DocumentsModule_ProvidesDocumentLoggerFactory.providesDocumentLogger(documentsModule, user(), mercuryLogger());
    }

    LDContext lDContext() {
      // Rebuilt on every call from user(), account(), the API environment, app preferences and the
      // attributes provider. Nothing here keeps a context from an earlier call.
      return LDModule_ProvidesLaunchDarklyContextFactory.providesLaunchDarklyContext(lDModule, user(), account(), applicationComponentImpl.aPIEnvironment(), (AppPreferences) applicationComponentImpl.providesAppPreferencesProvider.get(), (LDAttributesProvider) applicationComponentImpl.lDAttributesProvider.get());
    }

    MetaDataRepository metaDataRepository() {
      return RepositoryModule_ProvidesMetaDataRepositoryFactory.providesMetaDataRepository(repositoryModule, applicationComponentImpl.metaDataApi(), (MetaDataDatabase) providesMetaDataDatabaseProvider.get(), (TimeToLiveRepository) applicationComponentImpl.timeToLiveRepositoryProvider.get());
    }

    HelpCenterHelper helpCenterHelper() {
      return new HelpCenterHelper(user(), applicationComponentImpl.aPIEnvironment());
    }

    SchedulerFiltersRepository schedulerFiltersRepository() {
      return RepositoryModule_ProvidesSchedulerFiltersRepositoryFactory.providesSchedulerFiltersRepository(repositoryModule, (SchedulerFiltersDatabase) providesScheduleFiltersDatabaseProvider.get());
    }

    WorkchatRepository workchatRepository() {
      // Reads the same token-database provider as providesWorkChatTokenDatabase(), so both see
      // whatever instance that provider returns.
      return RepositoryModule_ProvidesWorkChatRepositoryFactory.providesWorkChatRepository(repositoryModule, applicationComponentImpl.workChatApi(), (WorkChatTokenDatabase) providesWorkChatTokenDatabaseProvider.get());
    }

    IntegrationsRepository integrationsRepository() {
      return RepositoryModule_ProvidesIntegrationsApiRepositoryFactory.providesIntegrationsApiRepository(repositoryModule, applicationComponentImpl.integrationsApi());
    }

    /**
     * The accounts, people, login-token, step-up-token and identity databases come from the
     * application component's providers. The work-chat-token, tasks, work-chat, participant-filter
     * and paystubs databases come from this component's own fields. Each method returns its
     * database widened to RoomDatabase, so its callers see only the RoomDatabase API.
     */
    RoomDatabase providesAccountsDatabase() {
      return DatabaseModule_ProvidesAccountsDatabaseFactory.providesAccountsDatabase(databaseModule, (AccountsDatabase) applicationComponentImpl.providesAccountsDatabaseProvider.get());
    }

    RoomDatabase providesPersonDatabase() {
      return DatabaseModule_ProvidesPersonDatabaseFactory.providesPersonDatabase(databaseModule, (PeopleDatabase) applicationComponentImpl.providesPeopleDatabaseProvider.get());
    }

    RoomDatabase providesLoginTokenDatabase() {
      return DatabaseModule_ProvidesLoginTokenDatabaseFactory.providesLoginTokenDatabase(databaseModule, (LoginTokenDatabase) applicationComponentImpl.providesLoginTokenDatabaseProvider.get());
    }

    RoomDatabase providesStepUpTokenDatabase() {
      return DatabaseModule_ProvidesStepUpTokenDatabaseFactory.providesStepUpTokenDatabase(databaseModule, (StepUpTokenDatabase) applicationComponentImpl.providesStepUpTokenDatabaseProvider.get());
    }

    RoomDatabase providesWorkChatTokenDatabase() {
      return DatabaseModule_ProvidesWorkChatTokenDatabaseFactory.providesWorkChatTokenDatabase(databaseModule, (WorkChatTokenDatabase) providesWorkChatTokenDatabaseProvider.get());
    }

    RoomDatabase providesTasksDatabaseForSet() {
      return DatabaseModule_ProvidesTasksDatabaseForSetFactory.providesTasksDatabaseForSet(databaseModule, (TasksDatabase) providesTasksDatabaseProvider.get());
    }

    RoomDatabase providesWorkchatDatabseForSet() {
      return DatabaseModule_ProvidesWorkchatDatabseForSetFactory.providesWorkchatDatabseForSet(databaseModule, (WorkChatDatabase) providesWorkchatDatabaseProvider.get());
    }

    RoomDatabase providesWorkchatParticipantFiltersDatabaseForSet() {
      return DatabaseModule_ProvidesWorkchatParticipantFiltersDatabaseForSetFactory.providesWorkchatParticipantFiltersDatabaseForSet(databaseModule, (ParticipantFiltersDatabase) providesWorkchatParticipantFilterDatabaseProvider.get());
    }

    RoomDatabase providesPaystubsDatabaseForSet() {
      return DatabaseModule_ProvidesPaystubsDatabaseForSetFactory.providesPaystubsDatabaseForSet(databaseModule, (PaystubsDatabase) providesPaystubsDatabaseProvider.get());
    }

    RoomDatabase providesIdentityDatabaseForSet() {
      return DatabaseModule_ProvidesIdentityDatabaseForSetFactory.providesIdentityDatabaseForSet(databaseModule, (IdentityDatabase) applicationComponentImpl.providesIdentityDatabaseProvider.get());
    }

    LDConfig lDConfig() {
      // Unlike lDContext(), this depends only on the application instance and the API environment,
      // not on user or account.
      return LDModule_ProvidesLaunchDarklyConfigFactory.providesLaunchDarklyConfig(lDModule, (CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get(), applicationComponentImpl.aPIEnvironment());
    }

    PunchStateRepository punchStateRepository() {
      // Each call builds a new ShiftsRepository, with its own TasksRepository, for the punch-state
      // repository.
      return RepositoryModule_ProvidesPunchStateRepositoryFactory.providesPunchStateRepository(repositoryModule, locationsRepository(), positionsRepository(), applicationComponentImpl.punchApi(), applicationComponentImpl.punchJankApi(), shiftsRepository(), sitesRepository(), applicationComponentImpl.fullyAuthAPI());
    }

    ShiftBreaksRepository shiftBreaksRepository() {
      return RepositoryModule_ProvideShiftBreaksRepositoryFactory.provideShiftBreaksRepository(repositoryModule, applicationComponentImpl.shiftBreaksApi(), applicationComponentImpl.version3API(), applicationComponentImpl.fullyAuthAPI());
    }

    ClockInOutRepository clockInOutRepository() {
      return RepositoryModule_ProvidesClockInOutRepositoryFactory.providesClockInOutRepository(repositoryModule, applicationComponentImpl.timesV2Api());
    }

    PayrollRepository payrollRepository() {
      return RepositoryModule_ProvidesPayrollRepositoryFactory.providesPayrollRepository(repositoryModule, applicationComponentImpl.payrollApi(), (PayrollDatabase) providesPayrollDatabaseProvider.get(), (CurrentPayrollProvider) applicationComponentImpl.currentPayrollProvider.get());
    }
  }
}
