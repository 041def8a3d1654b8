/*
 * Builds the app's repositories and a few use cases for Dagger's dependency graph, wiring each one
 * from API clients, local database classes, the current User and Account, and other repositories
 * provided here. Dagger keys each @Provides method by its return type, resolves the method's
 * parameters from other bindings, and calls it the first time something asks for that type.
 * Methods also marked @Singleton run at most once per component that carries that scope, so every
 * consumer shares the result. Many repositories depend on each other (shifts feed requests,
 * requests feed absences, absences feed attendance notices), so Dagger builds them bottom-up in
 * whatever order those parameters demand. It rejects any dependency cycle among them when it
 * generates the graph. TimeToLiveRepository is handed to many of the caching repositories, so they
 * all share whatever it tracks.
 */
package com.valnotix.wiw.di

import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.CynoVioApplication
import com.valnotix.wiw.absences.AllowReportAbsenceUseCase
import com.valnotix.wiw.absences.AllowReportAbsenceUseCaseImpl
import com.valnotix.wiw.absences.IsAbsenceReportableUseCase
import com.valnotix.wiw.absences.IsAbsenceReportableUseCaseImpl
import com.valnotix.wiw.absences.data.AbsencesDatabase
import com.valnotix.wiw.absences.data.AbsencesRepository
import com.valnotix.wiw.attendance.PunchesRepository
import com.valnotix.wiw.attendance.payroll.CurrentPayrollProvider
import com.valnotix.wiw.attendance.payroll.PayrollDatabase
import com.valnotix.wiw.attendance.payroll.PayrollRepository
import com.valnotix.wiw.attendance.paystubs.PaystubRepository
import com.valnotix.wiw.attendance.paystubs.PaystubsDatabase
import com.valnotix.wiw.attendance.timesheets.TimeSheetRepository
import com.valnotix.wiw.attendance.timesheets.TimesRepository
import com.valnotix.wiw.attendance.timesheets.UserTimesDatabase
import com.valnotix.wiw.attendance.timesheets.UserTimesStatsDatabase
import com.valnotix.wiw.availability.data.AvailabilityDatabase
import com.valnotix.wiw.availability.data.AvailabilityRepository
import com.valnotix.wiw.billing.BillingRepository
import com.valnotix.wiw.chat.WorkChatCachingUseCase
import com.valnotix.wiw.chat.WorkChatDatabase
import com.valnotix.wiw.chat.WorkChatLifecycleOwner
import com.valnotix.wiw.chat.WorkChatTokenDatabase
import com.valnotix.wiw.chat.WorkchatRepository
import com.valnotix.wiw.chat.conversation.WorkchatChannelRepository
import com.valnotix.wiw.chat.message.MessageRepository
import com.valnotix.wiw.chat.participant.ParticipantRepository
import com.valnotix.wiw.chat.participant.ParticipantsCache
import com.valnotix.wiw.clockin.ClockInOutRepository
import com.valnotix.wiw.clockin.attendancenotices.AttendanceNoticesRepository
import com.valnotix.wiw.clockin.attendancenotices.models.AttendanceNoticeDatabase
import com.valnotix.wiw.data.TimeToLiveRepository
import com.valnotix.wiw.data.annotations.AnnotationsDatabase
import com.valnotix.wiw.data.annotations.AnnotationsRepository
import com.valnotix.wiw.data.autoimport.AutoImportDatabase
import com.valnotix.wiw.data.autoimport.AutoImportRepository
import com.valnotix.wiw.data.location.LocationsDatabase
import com.valnotix.wiw.data.location.LocationsLiteDatabase
import com.valnotix.wiw.data.location.LocationsRepository
import com.valnotix.wiw.data.meta.MetaDataDatabase
import com.valnotix.wiw.data.meta.MetaDataRepository
import com.valnotix.wiw.data.position.PositionsDatabase
import com.valnotix.wiw.data.position.PositionsRepository
import com.valnotix.wiw.data.punchstate.PunchStateRepository
import com.valnotix.wiw.data.schedulingrules.SchedulingRulesRepository
import com.valnotix.wiw.data.shifts.ShiftChainsDatabase
import com.valnotix.wiw.data.shifts.ShiftsDatabase
import com.valnotix.wiw.data.shifts.ShiftsRepository
import com.valnotix.wiw.data.site.SitesDatabase
import com.valnotix.wiw.data.site.SitesRepository
import com.valnotix.wiw.data.user.UsersDatabase
import com.valnotix.wiw.data.user.UsersRepository
import com.valnotix.wiw.employee.EmployeeRepository
import com.valnotix.wiw.employee.WorkalyticsRepository
import com.valnotix.wiw.feedback.FeedbackRepository
import com.valnotix.wiw.integrations.IntegrationsRepository
import com.valnotix.wiw.itempicker.LocationAddressItemPickerRepository
import com.valnotix.wiw.itempicker.ShiftTaskListItemPickerRepository
import com.valnotix.wiw.login.stepuptoken.StepUpTokenRepository
import com.valnotix.wiw.messages.MessagesRepository
import com.valnotix.wiw.messages.ShiftMessagesDatabase
import com.valnotix.wiw.messages.TimeOffMessagesDatabase
import com.valnotix.wiw.onboarding.fre.inviteothers.data.ContactsRepository
import com.valnotix.wiw.onboarding.fre.registration.PasswordRepository
import com.valnotix.wiw.ondemandpay.ClairUserRepository
import com.valnotix.wiw.requests.RequestsRepository
import com.valnotix.wiw.requests.data.OpenShiftRequestsDatabase
import com.valnotix.wiw.requests.data.OpenShiftRequestsShiftsDatabase
import com.valnotix.wiw.requests.data.ShiftRequestsDatabase
import com.valnotix.wiw.requests.data.ShiftRequestsShiftsDatabase
import com.valnotix.wiw.requests.data.TimeOffRequestsDatabase
import com.valnotix.wiw.requests.filtering.RequestFiltersDatabase
import com.valnotix.wiw.requests.filtering.RequestFiltersRepository
import com.valnotix.wiw.rx.SchedulerProviderV2
import com.valnotix.wiw.scheduler.filters.SchedulerFiltersDatabase
import com.valnotix.wiw.scheduler.filters.SchedulerFiltersRepository
import com.valnotix.wiw.schedulingrules.ConflictsRepository
import com.valnotix.wiw.shift.templates.ShiftTemplatesRepository
import com.valnotix.wiw.shiftbreaks.ScheduledBreaksDatabase
import com.valnotix.wiw.shiftbreaks.ShiftBreaksRepository
import com.valnotix.wiw.tags.TagsDatabase
import com.valnotix.wiw.tags.TagsRepository
import com.valnotix.wiw.tasks.TasksRepository
import com.valnotix.wiw.tasks.room.TasksDao
import com.valnotix.wiw.tasks.room.TasksDatabase
import com.valnotix.wiw.timeoff.TimeOffBalancesDatabase
import com.valnotix.wiw.timeoff.TimeOffBalancesRepository
import com.valnotix.wiw.ui.dashboard.DashboardRepository
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.valnotix.wiw.workchat.newchannel.picker.filter.repository.ParticipantFiltersDatabase
import com.valnotix.wiw.workchat.newchannel.picker.filter.repository.WorkchatParticipantFilterRepository
import com.cynovio.core.api.AbsencesApi
import com.cynovio.core.api.AccountsApi
import com.cynovio.core.api.AnnotationsApi
import com.cynovio.core.api.AttendanceApi
import com.cynovio.core.api.AttendanceNoticesApi
import com.cynovio.core.api.AutoImportApi
import com.cynovio.core.api.AvailabilityApi
import com.cynovio.core.api.BillingApi
import com.cynovio.core.api.ClairApi
import com.cynovio.core.api.FullyAuthAPI
import com.cynovio.core.api.IndustryApi
import com.cynovio.core.api.IntegrationsApi
import com.cynovio.core.api.LocationsApi
import com.cynovio.core.api.LocationsV3Api
import com.cynovio.core.api.LoginApi
import com.cynovio.core.api.MetaDataApi
import com.cynovio.core.api.OpenShiftRequestsApi
import com.cynovio.core.api.PayrollApi
import com.cynovio.core.api.PaystubsApi
import com.cynovio.core.api.PositionsApi
import com.cynovio.core.api.PunchApi
import com.cynovio.core.api.PunchJankApi
import com.cynovio.core.api.PunchesApi
import com.cynovio.core.api.RequestTypeApi
import com.cynovio.core.api.SchedulingRulesApi
import com.cynovio.core.api.ShiftBreaksApi
import com.cynovio.core.api.ShiftRequestsApi
import com.cynovio.core.api.ShiftTemplateApi
import com.cynovio.core.api.ShiftsApi
import com.cynovio.core.api.SitesApi
import com.cynovio.core.api.TagsApi
import com.cynovio.core.api.TasksApi
import com.cynovio.core.api.TimeOffBalancesApi
import com.cynovio.core.api.TimeOffRequestsApi
import com.cynovio.core.api.TimesApi
import com.cynovio.core.api.TimesHistoryApi
import com.cynovio.core.api.TimesV2Api
import com.cynovio.core.api.Version3API
import com.cynovio.core.api.WorkChatApi
import com.cynovio.core.api.WorkalyticsApi
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import com.cynovio.core.pref.APIEnvironment
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * Has no fields or constructor arguments; every object comes from its provider's parameters, so
 * Dagger can create the module itself.
 */
@Module
class RepositoryModule
{
    // The application object lives as long as the process, which matches the lifetime of this
    // singleton.
    @Provides
    @Singleton
    fun providesContactsRepository(application: CynoVioApplication): ContactsRepository = ContactsRepository(application)

    // Depends only on LoginApi, so it can be built without any other repository in this module.
    @Provides
    @Singleton
    fun providesPasswordRepository(loginApi: LoginApi): PasswordRepository = PasswordRepository(loginApi)

    // Has no declared return type, so Dagger binds the inferred type ShiftBreaksRepository;
    // changing the expression would change which type is provided. TimeSheetRepository depends on
    // this binding.
    @Provides
    @Singleton
    fun provideShiftBreaksRepository(shiftBreaksApi: ShiftBreaksApi, v3API: Version3API, fullyAuthAPI: FullyAuthAPI) = ShiftBreaksRepository(shiftBreaksApi, v3API, fullyAuthAPI)

    // As a singleton, this receives the User binding once, when it is first built; later changes
    // to the User the graph would supply do not reach this instance unless the component is
    // rebuilt.
    @Provides
    @Singleton
    fun providesSchedulingRulesRepository(schedulingRulesApi: SchedulingRulesApi, currentUser: User) = SchedulingRulesRepository(schedulingRulesApi, currentUser)

    // Combines two databases and two API clients with the shared TimeToLiveRepository; the
    // arguments are positional, so their order here must match the constructor's.
    @Provides
    @Singleton
    fun providesLocationsRepository(timeToLiveRepository: TimeToLiveRepository, locationsDatabase: LocationsDatabase, locationsLiteDatabase: LocationsLiteDatabase, locationsApi: LocationsApi, locationsV3Api: LocationsV3Api) = LocationsRepository(timeToLiveRepository, locationsDatabase, locationsLiteDatabase, locationsApi, locationsV3Api)

    // Wraps the single LocationsRepository instance, so the item picker sees the same repository
    // state that ShiftsRepository and the others receive.
    @Provides
    @Singleton
    fun providesLocationAddressItemPickerRepository(locationsRepository: LocationsRepository) = LocationAddressItemPickerRepository(locationsRepository)

    // Takes IndustryApi alongside PositionsApi and positionally passes them in the order they are
    // declared here.
    @Provides
    @Singleton
    fun providesPositionsRepository(timeToLiveRepository: TimeToLiveRepository, industryApi: IndustryApi, positionsDatabase: PositionsDatabase, positionsApi: PositionsApi) = PositionsRepository(timeToLiveRepository, industryApi, positionsDatabase, positionsApi)

    // Follows the same cache pattern as locations and positions: a database, an API client and the
    // shared TimeToLiveRepository.
    @Provides
    @Singleton
    fun providesSitesRepository(timeToLiveRepository: TimeToLiveRepository, sitesDatabase: SitesDatabase, sitesApi: SitesApi) = SitesRepository(timeToLiveRepository, sitesDatabase, sitesApi)

    // ShiftsRepository is one of the widest nodes: Locations, Sites, Positions, Users and Tasks
    // repositories must all be built before it. Requests, Absences, AttendanceNotices, Conflicts,
    // Dashboard, Employee and PunchState depend on it in turn, so adding any of those as a
    // parameter here would form a cycle. All thirteen arguments are passed positionally in their
    // declared order.
    @Provides
    @Singleton
    fun providesShiftsRepository(
            currentUser: User, account: Account, shiftsDatabase: ShiftsDatabase,
            shiftchainsDatabase: ShiftChainsDatabase, scheduledBreaksDatabase: ScheduledBreaksDatabase,
            locationsRepository: LocationsRepository, sitesRepository: SitesRepository,
            positionsRepository: PositionsRepository, usersRepository: UsersRepository,
            timeToLiveRepository: TimeToLiveRepository, shiftsApi: ShiftsApi, tasksRepository: TasksRepository,
            featureRouter: FeatureRouter) = ShiftsRepository(currentUser, account, shiftsDatabase,
            shiftchainsDatabase, scheduledBreaksDatabase, locationsRepository, sitesRepository,
            positionsRepository, usersRepository, timeToLiveRepository, shiftsApi, tasksRepository, featureRouter)

    // Pairs the chat API with the token database; it shares no repository with the other chat
    // bindings here.
    @Singleton
    @Provides
    fun providesWorkChatRepository(workchatApi: WorkChatApi, workChatTokenDatabase: WorkChatTokenDatabase): WorkchatRepository {
        return WorkchatRepository(workchatApi, workChatTokenDatabase)
    }

    // Receives the same WorkChatDatabase and WorkChatLifecycleOwner bindings that
    // MessageRepository and WorkChatCachingUseCase receive.
    @Singleton
    @Provides
    fun providesConversationRepository(
        database: WorkChatDatabase,
        participantRepository: ParticipantRepository,
        workchatApi: WorkChatApi,
        workChatLifecycleOwner: WorkChatLifecycleOwner,
        currentUser: User,
        account: Account): WorkchatChannelRepository {

        // Only five values reach the constructor, positionally: the database, API, lifecycle
        // owner, user and account.
        return WorkchatChannelRepository(database, workchatApi, workChatLifecycleOwner,
                currentUser, account)
    }

    // Also needs the application and a CoroutineContextProvider besides the chat API and database.
    @Singleton
    @Provides
    fun providesMessageRepository(
            app: CynoVioApplication,
            contextProvider: CoroutineContextProvider,
            api: WorkChatApi,
            db: WorkChatDatabase,
            lifecycleOwner: WorkChatLifecycleOwner
    ): MessageRepository {
        // Named arguments let the short local names (api, db, lifecycleOwner) map onto the
        // constructor's names; renaming a constructor parameter fails compilation here instead of
        // silently swapping values.
        return MessageRepository(
                contextProvider = contextProvider,
                workChatLifecycleOwner = lifecycleOwner,
                app = app,
                workChatApi = api,
                db = db
        )
    }

    // Each related repository arrives together with its database. RequestsRepository is among
    // them, so Requests and, through it, Shifts, Messages and Users are built first.
    // AttendanceNoticesRepository depends on this binding, so absences must not depend on
    // attendance notices. The named arguments here follow a different order from the parameters,
    // which is harmless only because every argument is named.
    @Provides
    @Singleton
    fun providesAbsencesRepository(
        absencesApi: AbsencesApi,
        absencesDatabase: AbsencesDatabase,
        timeToLiveRepository: TimeToLiveRepository,
        usersRepository: UsersRepository,
        usersDatabase: UsersDatabase,
        shiftsRepository: ShiftsRepository,
        shiftsDatabase: ShiftsDatabase,
        sitesRepository: SitesRepository,
        sitesDatabase: SitesDatabase,
        locationsRepository: LocationsRepository,
        locationsDatabase: LocationsDatabase,
        positionsRepository: PositionsRepository,
        positionsDatabase: PositionsDatabase,
        requestsRepository: RequestsRepository,
        shiftRequestsDatabase: ShiftRequestsDatabase,
        shiftRequestsShiftsDatabase: ShiftRequestsShiftsDatabase,
        timeOffRequestsDatabase: TimeOffRequestsDatabase
    ): AbsencesRepository = AbsencesRepository(
        api = absencesApi,
        timeToLiveRepository = timeToLiveRepository,
        absencesDatabase = absencesDatabase,
        shiftsDatabase = shiftsDatabase,
        usersRepository = usersRepository,
        usersDatabase = usersDatabase,
        shiftsRepository = shiftsRepository,
        sitesDatabase = sitesDatabase,
        sitesRepository = sitesRepository,
        locationsDatabase = locationsDatabase,
        locationsRepository = locationsRepository,
        positionsRepository = positionsRepository,
        positionsDatabase = positionsDatabase,
        requestsRepository = requestsRepository,
        shiftRequestsDatabase = shiftRequestsDatabase,
        shiftRequestsShiftsDatabase = shiftRequestsShiftsDatabase,
        timeOffRequestsDatabase = timeOffRequestsDatabase
    )

    // Reads users through UsersRepository and caches through the shared TimeToLiveRepository;
    // DashboardRepository depends on this binding.
    @Provides
    @Singleton
    fun providesAnnotationsRepository(annotationsApi: AnnotationsApi, annotationsDatabase: AnnotationsDatabase, usersRepository: UsersRepository, timeToLiveRepository: TimeToLiveRepository): AnnotationsRepository = AnnotationsRepository(annotationsApi, annotationsDatabase, usersRepository, timeToLiveRepository)

    // The method name mentions an API, but Dagger ignores method names; the binding key is
    // IntegrationsRepository.
    @Provides
    @Singleton
    fun providesIntegrationsApiRepository(integrationsApi: IntegrationsApi): IntegrationsRepository = IntegrationsRepository(integrationsApi)

    // Sits at the end of a long chain: it needs AbsencesRepository, which needs
    // RequestsRepository, which needs ShiftsRepository, so first injecting this type builds most
    // of the scheduling graph.
    @Provides
    @Singleton
    fun providesAttendanceNoticesRepository(
        featureRouter: FeatureRouter,
        noticesApi: AttendanceNoticesApi,
        noticesDatabase: AttendanceNoticeDatabase,
        shiftsRepository: ShiftsRepository,
        shiftsDatabase: ShiftsDatabase,
        sitesRepository: SitesRepository,
        timesRepository: TimesRepository,
        timesDatabase: UserTimesDatabase,
        punchesRepository: PunchesRepository,
        positionsRepository: PositionsRepository,
        positionsDatabase: PositionsDatabase,
        locationsRepository: LocationsRepository,
        locationsDatabase: LocationsDatabase,
        usersRepository: UsersRepository,
        absencesRepository: AbsencesRepository,
        timeToLiveRepository: TimeToLiveRepository,
        account: Account,
        currentUser: User
    ): AttendanceNoticesRepository {
        // Named arguments keep the eighteen values matched regardless of the order in which the
        // parameters above are declared.
        return AttendanceNoticesRepository(
            featureRouter = featureRouter,
            noticesApi = noticesApi,
            noticesDatabase = noticesDatabase,
            timeToLiveRepository = timeToLiveRepository,
            usersRepository = usersRepository,
            shiftsRepository = shiftsRepository,
            shiftsDatabase = shiftsDatabase,
            punchesRepository = punchesRepository,
            timesRepository = timesRepository,
            timesDatabase = timesDatabase,
            positionsRepository = positionsRepository,
            positionsDatabase = positionsDatabase,
            locationsDatabase = locationsDatabase,
            locationsRepository = locationsRepository,
            absencesRepository = absencesRepository,
            sitesRepository = sitesRepository,
            account = account,
            currentUser = currentUser
        )
    }

    // Lacks @Singleton, so Dagger calls this for each injection of ClairUserRepository; every
    // injection site gets its own instance, and none of them share state.
    @Provides
    fun providesClairUserRepository(user: User, account: Account, clairApi: ClairApi): ClairUserRepository = ClairUserRepository(user, account, clairApi)

    // Also unscoped, so each injection gets a new ClockInOutRepository; its only dependency,
    // TimesV2Api, is also handed to DashboardRepository.
    @Provides
    fun providesClockInOutRepository(timesV2Api: TimesV2Api): ClockInOutRepository = ClockInOutRepository(timesV2Api)

    // Arguments are positional: user, account, TimeToLiveRepository, database, then API client.
    // ConflictsRepository and EmployeeRepository both receive this single instance.
    @Provides
    @Singleton
    fun providesAvailabilityRepository(
        currentUser: User,
        account: Account,
        timeToLiveRepository: TimeToLiveRepository,
        availabilityDatabase: AvailabilityDatabase,
        availabilityApi: AvailabilityApi
    ): AvailabilityRepository = AvailabilityRepository(currentUser, account, timeToLiveRepository, availabilityDatabase, availabilityApi)

    // Uses AccountsApi in addition to its own AutoImportApi, positionally in the order they are
    // declared here.
    @Provides
    @Singleton
    fun providesAutoImportRepository(
        autoImportApi: AutoImportApi,
        accountsApi: AccountsApi,
        timeToLiveRepository: TimeToLiveRepository,
        database: AutoImportDatabase
    ): AutoImportRepository = AutoImportRepository(autoImportApi, accountsApi, timeToLiveRepository, database)

    // Requires EmployeeRepository, which in turn needs Availability, Requests, Shifts, Users and
    // Workalytics, so creating this forces much of the graph; all eight arguments are positional.
    @Provides
    @Singleton
    fun providesConflictRepository(
        account: Account,
        employeeRepository: EmployeeRepository,
        usersRepository: UsersRepository,
        schedulingRulesRepository: SchedulingRulesRepository,
        availabilityRepository: AvailabilityRepository,
        shiftsRepository: ShiftsRepository,
        requestsRepository: RequestsRepository,
        featureRouter: FeatureRouter
    ): ConflictsRepository = ConflictsRepository(account,
                                                 employeeRepository,
                                                 usersRepository,
                                                 schedulingRulesRepository,
                                                 availabilityRepository,
                                                 shiftsRepository,
                                                 requestsRepository,
                                                 featureRouter)

    // Draws together shifts, annotations, users, times and feedback; because FeedbackRepository
    // needs MetaDataRepository, the metadata chain is built the first time the dashboard is
    // requested.
    @Provides
    @Singleton
    fun providesDashboardRepository(
        timesV2Api: TimesV2Api,
        shiftsRepository: ShiftsRepository,
        annotationsRepository: AnnotationsRepository,
        usersRepository: UsersRepository,
        timesRepository: TimesRepository,
        feedbackRepository: FeedbackRepository,
        schedulerProviderV2: SchedulerProviderV2,
        featureRouter: FeatureRouter,
        app: CynoVioApplication,
        currentUser: User
    ): DashboardRepository {
        // The constructor calls the application object `context` and the User `user`; the named
        // arguments map the local names onto those.
        return DashboardRepository(
                timesV2Api = timesV2Api,
                shiftsRepository = shiftsRepository,
                annotationsRepository = annotationsRepository,
                usersRepository = usersRepository,
                timesRepository = timesRepository,
                feedbackRepository = feedbackRepository,
                schedulerProviderV2 = schedulerProviderV2,
                featureRouter = featureRouter,
                context = app,
                user = currentUser
        )
    }

    // Also receives APIEnvironment and WorkalyticsRepository, which no other repository here takes
    // besides itself.
    @Provides
    @Singleton
    fun providesEmployeeRepository(
        currentUser: User,
        account: Account,
        featureRouter: FeatureRouter,
        availabilityRepository: AvailabilityRepository,
        requestsRepository: RequestsRepository,
        shiftsRepository: ShiftsRepository,
        usersRepository: UsersRepository,
        apiEnvironment: APIEnvironment,
        workalyticsRepository: WorkalyticsRepository
    ): EmployeeRepository = EmployeeRepository(
        currentUser = currentUser,
        account = account,
        featureRouter = featureRouter,
        availabilityRepository = availabilityRepository,
        requestsRepository = requestsRepository,
        shiftsRepository = shiftsRepository,
        usersRepository = usersRepository,
        apiEnvironment = apiEnvironment,
        workalyticsRepository = workalyticsRepository
    )

    // Built on MetaDataRepository, which must be resolved first; DashboardRepository is the one
    // consumer of this binding here.
    @Provides
    @Singleton
    fun providesFeedbackRepository(metaDataRepository: MetaDataRepository, currentUser: User): FeedbackRepository {
        return FeedbackRepository(metaDataRepository, currentUser)
    }

    // Receives two message databases but no API client; RequestsRepository depends on this
    // binding.
    @Provides
    @Singleton
    fun providesMessagesRepository(
        currentUser: User,
        account: Account,
        shiftMessagesDatabase: ShiftMessagesDatabase,
        timeOffMessagesDatabase: TimeOffMessagesDatabase
    ): MessagesRepository = MessagesRepository(currentUser, account, shiftMessagesDatabase, timeOffMessagesDatabase)

    // Follows the cache pattern: API, database and the shared TimeToLiveRepository, passed in
    // their declared order.
    @Provides
    @Singleton
    fun providesMetaDataRepository(
        metaDataApi: MetaDataApi,
        metaDataDatabase: MetaDataDatabase,
        timeToLiveRepository: TimeToLiveRepository
    ): MetaDataRepository = MetaDataRepository(metaDataApi, metaDataDatabase, timeToLiveRepository)

    // Takes a CurrentPayrollProvider instead of the shared TimeToLiveRepository.
    @Provides
    @Singleton
    fun providesPayrollRepository(
        payrollApi: PayrollApi,
        payrollDatabase: PayrollDatabase,
        currentPayrollProvider: CurrentPayrollProvider
    ): PayrollRepository = PayrollRepository(payrollApi, payrollDatabase, currentPayrollProvider)

    // Needs StepUpTokenRepository and FeatureRouter besides its API and database; its seven
    // arguments are positional, so their order must track the constructor.
    @Provides
    @Singleton
    fun providesPaystubRepository(
        app: CynoVioApplication,
        currentUser: User,
        paystubsApi: PaystubsApi,
        stepUpTokenRepository: StepUpTokenRepository,
        timeToLiveRepository: TimeToLiveRepository,
        featureRouter: FeatureRouter,
        paystubsDatabase: PaystubsDatabase
    ): PaystubRepository = PaystubRepository(app, currentUser, paystubsApi, stepUpTokenRepository, timeToLiveRepository, featureRouter, paystubsDatabase)

    // Depends only on PunchesApi; AttendanceNoticesRepository receives this instance.
    @Provides
    @Singleton
    fun providesPunchesRepository(punchesApi: PunchesApi): PunchesRepository = PunchesRepository(punchesApi)

    // The parameter fullyAuthAPI feeds a constructor parameter spelled fullyAuthApi; a named
    // argument must use the constructor's exact spelling.
    @Provides
    @Singleton
    fun providesPunchStateRepository(
        locationsRepository: LocationsRepository,
        positionsRepository: PositionsRepository,
        punchApi: PunchApi,
        punchJankApi: PunchJankApi,
        shiftsRepository: ShiftsRepository,
        sitesRepository: SitesRepository,
        fullyAuthAPI: FullyAuthAPI
    ): PunchStateRepository = PunchStateRepository(
        locationsRepository = locationsRepository,
        positionsRepository = positionsRepository,
        punchApi = punchApi,
        punchJankApi = punchJankApi,
        shiftsRepository = shiftsRepository,
        sitesRepository = sitesRepository,
        fullyAuthApi = fullyAuthAPI
    )

    // Takes twenty-two values: the messages, shifts and user repositories, five request databases
    // and six API clients, among others. Absences, Conflicts, Employee and TimeOffBalances depend
    // on it, so it must not depend on any of them. The constructor names the application
    // `context`.
    @Provides
    @Singleton
    fun providesRequestsRepository(
        currentUser: User,
        account: Account,
        usersRepository: UsersRepository,
        messagesRepository: MessagesRepository,
        shiftsRepository: ShiftsRepository,
        positionsRepository: PositionsRepository,
        locationsRepository: LocationsRepository,
        sitesRepository: SitesRepository,
        timeToLiveRepository: TimeToLiveRepository,
        shiftRequestsDatabase: ShiftRequestsDatabase,
        shiftRequestsShiftsDatabase: ShiftRequestsShiftsDatabase,
        openShiftRequestsDatabase: OpenShiftRequestsDatabase,
        openShiftRequestsShiftsDatabase: OpenShiftRequestsShiftsDatabase,
        timeOffRequestsDatabase: TimeOffRequestsDatabase,
        fullyAuthAPI: FullyAuthAPI,
        shiftRequestsApi: ShiftRequestsApi,
        openShiftRequestsApi: OpenShiftRequestsApi,
        timeOffRequestsApi: TimeOffRequestsApi,
        shiftsApi: ShiftsApi,
        requestTypeApi: RequestTypeApi,
        featureRouter: FeatureRouter,
        app: CynoVioApplication
    ): RequestsRepository = RequestsRepository(
        currentUser = currentUser,
        account = account,
        usersRepository = usersRepository,
        messagesRepository = messagesRepository,
        shiftsRepository = shiftsRepository,
        positionsRepository = positionsRepository,
        sitesRepository = sitesRepository,
        locationsRepository = locationsRepository,
        timeToLiveRepository = timeToLiveRepository,
        shiftRequestsDatabase = shiftRequestsDatabase,
        shiftRequestsShiftsDatabase = shiftRequestsShiftsDatabase,
        openShiftRequestsDatabase = openShiftRequestsDatabase,
        openShiftRequestsShiftsDatabase = openShiftRequestsShiftsDatabase,
        timeOffRequestsDatabase = timeOffRequestsDatabase,
        fullyAuthApi = fullyAuthAPI,
        shiftRequestsApi = shiftRequestsApi,
        openShiftRequestsApi = openShiftRequestsApi,
        timeOffRequestsApi = timeOffRequestsApi,
        shiftsApi = shiftsApi,
        requestTypeApi = requestTypeApi,
        featureRouter = featureRouter,
        context = app
    )

    // A single database is the only dependency; each filter repository here owns its own filter
    // database.
    @Provides
    @Singleton
    fun providesSchedulerFiltersRepository(database: SchedulerFiltersDatabase): SchedulerFiltersRepository {
        return SchedulerFiltersRepository(database)
    }

    // Mirrors the scheduler filters provider, using the request filters database.
    @Provides
    @Singleton
    fun providesRequestFiltersRepository(database: RequestFiltersDatabase): RequestFiltersRepository {
        return RequestFiltersRepository(database)
    }

    // The parameters are declared as TimeToLiveRepository, API, database, but the call passes API,
    // database, TimeToLiveRepository positionally; it is the call order that must match
    // TagsRepository's constructor.
    @Provides
    @Singleton
    fun providesTagsRepository(
        timeToLiveRepository: TimeToLiveRepository, tagsApi: TagsApi, tagsDatabase: TagsDatabase
    ): TagsRepository = TagsRepository(tagsApi, tagsDatabase, timeToLiveRepository)

    // Receives both TasksDao and TasksDatabase. ShiftsRepository, ShiftTemplatesRepository and
    // ShiftTaskListItemPickerRepository all depend on this binding, so tasks must not depend on
    // any of them.
    @Provides
    @Singleton
    fun providesTasksRepository(
        tasksApi: TasksApi,
        tasksDao: TasksDao,
        tasksDatabase: TasksDatabase,
        locationsRepository: LocationsRepository,
        timeToLiveRepository: TimeToLiveRepository,
        schedulerProvider: SchedulerProviderV2
    ): TasksRepository = TasksRepository(
        tasksApi = tasksApi,
        tasksDao = tasksDao,
        tasksDatabase = tasksDatabase,
        locationsRepository = locationsRepository,
        timeToLiveRepository = timeToLiveRepository,
        schedulerProvider = schedulerProvider
    )

    // Depends on ShiftBreaksRepository, so that repository and its three API clients are built
    // first.
    @Provides
    @Singleton
    fun providesTimeSheetRepository(
        fullyAuthAPI: FullyAuthAPI,
        shiftBreaksRepository: ShiftBreaksRepository,
        user: User
    ): TimeSheetRepository = TimeSheetRepository(fullyAuthAPI, shiftBreaksRepository, user)

    // The call passes attendanceApi second and timesHistoryApi third, the reverse of their order
    // in this parameter list; since the arguments are positional, the call order is what must
    // match TimesRepository's constructor.
    @Provides
    @Singleton
    fun providesTimesRepository(
        timesApi: TimesApi,
        timesHistoryApi: TimesHistoryApi,
        attendanceApi: AttendanceApi,
        userTimesDatabase: UserTimesDatabase,
        userTimesStatsDatabase: UserTimesStatsDatabase,
        timeToLiveRepository: TimeToLiveRepository
    ): TimesRepository = TimesRepository(timesApi, attendanceApi, timesHistoryApi, userTimesDatabase, userTimesStatsDatabase, timeToLiveRepository)

    // Depends only on BillingApi.
    @Provides
    @Singleton
    fun providesBillingRepository(
        billingApi: BillingApi
    ): BillingRepository = BillingRepository(billingApi)

    // The call positionally reorders the parameters into API, balances database,
    // RequestsRepository, UsersRepository, time-off requests database and TimeToLiveRepository;
    // that order must match the constructor.
    @Provides
    @Singleton
    fun providesTimeOffBalancesRepository(
        timeOffBalancesApi: TimeOffBalancesApi,
        requestsRepository: RequestsRepository,
        usersRepository: UsersRepository,
        timeOffBalancesDatabase: TimeOffBalancesDatabase,
        timeOffRequestsDatabase: TimeOffRequestsDatabase,
        timeToLiveRepository: TimeToLiveRepository
    ): TimeOffBalancesRepository = TimeOffBalancesRepository(
        timeOffBalancesApi,
        timeOffBalancesDatabase,
        requestsRepository,
        usersRepository,
        timeOffRequestsDatabase,
        timeToLiveRepository
    )

    // Only the participant filters database is needed to build this.
    @Provides
    @Singleton
    fun providesWorkchatParticipantFilterRepository(database: ParticipantFiltersDatabase): WorkchatParticipantFilterRepository {
        return WorkchatParticipantFilterRepository(database)
    }

    // Takes the API client, user and account positionally; EmployeeRepository depends on this
    // binding.
    @Provides
    @Singleton
    fun providesWorkalyticsRepository(
        workalyticsApi: WorkalyticsApi,
        currentUser: User,
        account: Account
    ): WorkalyticsRepository {
        return WorkalyticsRepository(workalyticsApi, currentUser, account)
    }

    // Shares the single Positions, Locations, Tasks and Tags repository instances with the rest of
    // the graph.
    @Provides
    @Singleton
    fun providesShiftTemplateRepository(
        api: ShiftTemplateApi,
        positionsRepository: PositionsRepository,
        locationsRepository: LocationsRepository,
        tasksRepository: TasksRepository,
        tagsRepository: TagsRepository,
        account: Account,
        contextProvider: CoroutineContextProvider
    ) : ShiftTemplatesRepository {
        // Named arguments pass the seven values, including the CoroutineContextProvider, which the
        // constructor calls contextProvider.
        return ShiftTemplatesRepository(
            api = api,
            positionsRepository = positionsRepository,
            locationsRepository = locationsRepository,
            tasksRepository = tasksRepository,
            tagsRepository = tagsRepository,
            account = account,
            contextProvider = contextProvider)
    }

    // Wraps the single TasksRepository, so the picker shares its state rather than holding a
    // separate copy.
    @Provides
    @Singleton
    fun providesShiftTaskListItemPickerRepository(tasksRepository: TasksRepository): ShiftTaskListItemPickerRepository {
        return ShiftTaskListItemPickerRepository(tasksRepository)
    }

    // Combines the participants cache and repository with MessageRepository and WorkChatDatabase;
    // because it needs MessageRepository, that repository is built first.
    @Provides
    @Singleton
    fun providesWorkChatCachingUseCase(
        contextProvider: CoroutineContextProvider,
        workChatLifecycleOwner: WorkChatLifecycleOwner,
        participantsCache: ParticipantsCache,
        participantRepository: ParticipantRepository,
        messageRepository: MessageRepository,
        usersRepository: UsersRepository,
        workChatDatabase: WorkChatDatabase,
        account: Account,
        user: User
    ): WorkChatCachingUseCase {
        // Two constructor names differ from the locals here, coroutineContextProvider and
        // participantsRepository, and the named arguments map each local onto its constructor
        // name.
        return WorkChatCachingUseCase(
            coroutineContextProvider = contextProvider,
            workChatLifecycleOwner = workChatLifecycleOwner,
            participantsCache = participantsCache,
            participantsRepository = participantRepository,
            messageRepository = messageRepository,
            usersRepository = usersRepository,
            workChatDatabase = workChatDatabase,
            account = account,
            user = user
        )
    }

    // Takes no dependencies and binds the interface to its implementation; as a singleton, one
    // implementation instance is shared by every consumer.
    @Provides
    @Singleton
    fun providesIsAbsenceReportableUseCase(): IsAbsenceReportableUseCase {
        return IsAbsenceReportableUseCaseImpl()
    }

    // Binds the interface to an implementation built from the current User and FeatureRouter; the
    // singleton receives that User once, when it is first created.
    @Provides
    @Singleton
    fun providesAllowReportAbsenceUseCase(
        currentUser: User,
        featureRouter: FeatureRouter
    ): AllowReportAbsenceUseCase {
        // Returning the interface type means consumers inject AllowReportAbsenceUseCase and never
        // see the implementation class.
        return AllowReportAbsenceUseCaseImpl(currentUser, featureRouter)
    }
}
