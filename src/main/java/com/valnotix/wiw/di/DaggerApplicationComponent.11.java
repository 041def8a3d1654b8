package com.valnotix.wiw.di;
import com.valnotix.wiw.RoomManager;
import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.absences.data.AbsencesDatabase;
import com.valnotix.wiw.account.AccountsRepository;
import com.valnotix.wiw.attendance.payroll.PayrollDatabase;
import com.valnotix.wiw.attendance.timesheets.UserTimesDatabase;
import com.valnotix.wiw.availability.data.AvailabilityDatabase;
import com.valnotix.wiw.chat.ChatNotificationManager;
import com.valnotix.wiw.chat.WorkChatCachingUseCase;
import com.valnotix.wiw.chat.WorkChatDatabase;
import com.valnotix.wiw.chat.WorkChatLifecycleOwner;
import com.valnotix.wiw.chat.WorkChatLoggingUseCase;
import com.valnotix.wiw.chat.message.MessageRepository;
import com.valnotix.wiw.chat.participant.ParticipantRepository;
import com.valnotix.wiw.chat.participant.ParticipantsCache;
import com.valnotix.wiw.data.TimeToLiveDatabase;
import com.valnotix.wiw.data.annotations.AnnotationsDatabase;
import com.valnotix.wiw.data.autoimport.AutoImportDatabase;
import com.valnotix.wiw.data.location.LocationsDatabase;
import com.valnotix.wiw.data.location.LocationsLiteDatabase;
import com.valnotix.wiw.data.meta.MetaDataDatabase;
import com.valnotix.wiw.data.position.PositionsDatabase;
import com.valnotix.wiw.data.shifts.ShiftChainsDatabase;
import com.valnotix.wiw.data.shifts.ShiftsDatabase;
import com.valnotix.wiw.data.site.SitesDatabase;
import com.valnotix.wiw.data.user.UsersDatabase;
import com.valnotix.wiw.data.user.UsersLiteDatabase;
import com.valnotix.wiw.data.user.UsersRepository;
import com.valnotix.wiw.documents.data.DocumentsDatabase;
import com.valnotix.wiw.messages.ShiftMessagesDatabase;
import com.valnotix.wiw.messages.TimeOffMessagesDatabase;
import com.valnotix.wiw.requests.data.OpenShiftRequestsDatabase;
import com.valnotix.wiw.requests.data.OpenShiftRequestsShiftsDatabase;
import com.valnotix.wiw.requests.data.ShiftRequestsDatabase;
import com.valnotix.wiw.requests.data.ShiftRequestsShiftsDatabase;
import com.valnotix.wiw.requests.data.TimeOffRequestsDatabase;
import com.valnotix.wiw.requests.filtering.RequestFiltersDatabase;
import com.valnotix.wiw.scheduler.filters.SchedulerFiltersDatabase;
import com.valnotix.wiw.shiftbreaks.ScheduledBreaksDatabase;
import com.valnotix.wiw.tags.TagsDatabase;
import com.valnotix.wiw.tasks.room.TasksDatabase;
import com.valnotix.wiw.timeoff.TimeOffBalancesDatabase;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;
import com.valnotix.wiw.workchat.UnreadCountRepository;
import dagger.internal.Provider;

/**
 * Root of the dependency graph. It holds the application-wide component and the user-level
 * component nested below.
 */
public final class DaggerApplicationComponent {

	/**
	 * User-level component. It holds the user modules and the provider fields the switch reads,
	 * and reaches application-wide bindings through applicationComponentImpl.
	 */
	private static final class UserComponentImpl implements UserComponent {

		/**
		 * Self reference handed to nested providers so they can reach this component's modules and
		 * provider fields.
		 */
		private final UserComponentImpl userComponentImpl = this;

		/**
		 * Parent component. User-level bindings get the application, the API environment, the
		 * coroutine context and the shared repositories through it.
		 */
		private final ApplicationComponentImpl applicationComponentImpl;

		// Creates the user-scoped binding selected by id.
		private static final class SwitchingProvider<T> implements Provider {

			/**
			 * Used for bindings that live at application level, such as the application instance
			 * and the coroutine context provider.
			 */
			private final ApplicationComponentImpl applicationComponentImpl;

			/**
			 * Used for the user modules and the provider fields that cases depend on, for example
			 * the chat database in cases 21 to 30.
			 */
			private final UserComponentImpl userComponentImpl;

			/**
			 * Final, so a provider always serves the same case for its whole life.
			 */
			private final int id;

			/**
			 * The casts to T are unchecked because of erasure. A mismatch between an id and the
			 * type its caller expects does not fail here. It surfaces as a ClassCastException
			 * where the caller first uses the value as its declared type.
			 */
			@SuppressWarnings("unchecked")
			@Override
			public T get() {
				// Nothing is cached in this method, so every call runs the selected factory again.
				// Single-instance behaviour has to come from whatever wraps this provider, not
				// from the switch.
				switch (id) {
					case 0:
						return (T) UserModule_ProvideFeatureRouterFactory.provideFeatureRouter(userComponentImpl.userModule,
							(CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get(),
							applicationComponentImpl.aPIEnvironment(),
							(AccountsRepository) applicationComponentImpl.providesAccountsRepositoryProvider.get(),
							userComponentImpl.ldClient(), applicationComponentImpl.aPIEnvironment());
					case 1:
						return (T) DatabaseModule_ProvidesPositionsDatabaseFactory.providesPositionsDatabase(userComponentImpl.databaseModule,
							(CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get());
					case 2:
						return (T) DatabaseModule_ProvidesShiftsDatabaseFactory.providesShiftsDatabase(userComponentImpl.databaseModule,
							(CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get());
					case 3:
						return (T) DatabaseModule_ProvidesShiftChainsDatabaseFactory.providesShiftChainsDatabase(userComponentImpl.databaseModule,
							(CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get());
					case 4:
						return (T) DatabaseModule_ProvidesScheduledBreaksDatabaseFactory.providesScheduledBreaksDatabase(userComponentImpl.databaseModule,
							(CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get());
					case 5:
						return (T) DatabaseModule_ProvidesLocationsDatabaseFactory.providesLocationsDatabase(userComponentImpl.databaseModule,
							(CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get());
					case 6:
						return (T) DatabaseModule_ProvidesLocationsLiteDatabaseFactory.providesLocationsLiteDatabase(userComponentImpl.databaseModule,
							(CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get());
					case 7:
						return (T) DatabaseModule_ProvidesSitesDatabaseFactory.providesSitesDatabase(userComponentImpl.databaseModule,
							(CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get());
					// The DAO is obtained from the tasks database through
					// providesTasksDatabaseProvider, which is case 9. Requesting the DAO therefore
					// also requests the tasks database.
					case 8:
						return (T) DatabaseModule_ProvidesTasksDaoFactory.providesTasksDao(userComponentImpl.databaseModule,
							(TasksDatabase) userComponentImpl.providesTasksDatabaseProvider.get());
					case 9:
						return (T) DatabaseModule_ProvidesTasksDatabaseFactory.providesTasksDatabase(userComponentImpl.databaseModule,
							(CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get());
					case 10:
						return (T) DatabaseModule_ProvidesPaystubsDatabaseFactory.providesPaystubsDatabase(userComponentImpl.databaseModule,
							(CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get());
					// Built directly rather than through a module factory. dbs() is called each
					// time this case runs, and its result is passed to the constructor.
					case 11:
						return (T) new RoomManager(userComponentImpl.dbs());
					case 12:
						return (T) DatabaseModule_ProvidesUserTimesDatabaseFactory.providesUserTimesDatabase(userComponentImpl.databaseModule,
							(CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get());
					case 13:
						return (T) DatabaseModule_ProvidesUserTimesStatsDatabaseFactory.providesUserTimesStatsDatabase(userComponentImpl.databaseModule,
							(CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get());
					case 14:
						return (T) DatabaseModule_ProvidesShiftMessagesDatabaseFactory.providesShiftMessagesDatabase(userComponentImpl.databaseModule,
							(CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get());
					case 15:
						return (T) DatabaseModule_ProvidesTimeOffMessagesDatabaseFactory.providesTimeOffMessagesDatabase(userComponentImpl.databaseModule,
							(CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get());
					case 16:
						return (T) DatabaseModule_ProvidesShiftRequestsDatabaseFactory.providesShiftRequestsDatabase(userComponentImpl.databaseModule,
							(CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get());
					case 17:
						return (T) DatabaseModule_ProvidesShiftRequestsShiftsDatabaseFactory.providesShiftRequestsShiftsDatabase(userComponentImpl.databaseModule,
							(CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get());
					case 18:
						return (T) DatabaseModule_ProvidesOpenShiftRequestsDatabaseFactory.providesOpenShiftRequestsDatabase(userComponentImpl.databaseModule,
							(CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get());
					case 19:
						return (T) DatabaseModule_ProvidesOpenShiftRequestsShiftsDatabaseFactory.providesOpenShiftRequestsShiftsDatabase(userComponentImpl.databaseModule,
							(CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get());
					case 20:
						return (T) DatabaseModule_ProvidesTimeOffRequestsDatabaseFactory.providesTimeOffRequestsDatabase(userComponentImpl.databaseModule,
							(CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get());
					// Java evaluates arguments left to right, so the application, chat API, chat
					// database, participant repository, user and coroutine context are resolved in
					// that order before the factory runs. An exception from an earlier one means
					// the later ones are never requested.
					case 21:
						return (T) WorkChatModule_ProvidesWorkChatConversationsManagerFactory.providesWorkChatConversationsManager(userComponentImpl.workChatModule,
							(CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get(),
							applicationComponentImpl.workChatApi(),
							(WorkChatDatabase) userComponentImpl.providesWorkchatDatabaseProvider.get(),
							(ParticipantRepository) userComponentImpl.providesParticipantRepositoryProvider.get(),
							userComponentImpl.user(),
							(CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
					case 22:
						return (T) DatabaseModule_ProvidesWorkchatDatabaseFactory.providesWorkchatDatabase(userComponentImpl.databaseModule,
							(CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get());
					case 23:
						return (T) WorkChatModule_ProvidesParticipantRepositoryFactory.providesParticipantRepository(userComponentImpl.workChatModule,
							(CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get(),
							(WorkChatDatabase) userComponentImpl.providesWorkchatDatabaseProvider.get());
					// The conversations manager from case 21 is passed where a
					// WorkChatLifecycleOwner is expected. This cast is checked at run time, so if
					// that binding's type stops implementing the interface, the failure is a
					// ClassCastException here rather than a compile error.
					case 24:
						return (T) new ChatNotificationManager((CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get(),
							userComponentImpl.account(), userComponentImpl.workchatChannelRepository(),
							(MessageRepository) userComponentImpl.providesMessageRepositoryProvider.get(),
							(WorkChatLifecycleOwner) userComponentImpl.providesWorkChatConversationsManagerProvider.get(),
							(CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
					case 25:
						return (T) RepositoryModule_ProvidesMessageRepositoryFactory.providesMessageRepository(userComponentImpl.repositoryModule,
							(CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get(),
							(CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get(),
							applicationComponentImpl.workChatApi(),
							(WorkChatDatabase) userComponentImpl.providesWorkchatDatabaseProvider.get(),
							(WorkChatLifecycleOwner) userComponentImpl.providesWorkChatConversationsManagerProvider.get());
					case 26:
						return (T) DatabaseModule_ProvidesDocumentsDatabaseFactory.providesDocumentsDatabase(userComponentImpl.databaseModule,
							(CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get());
					// Building the cache manager requests the conversations manager, participant
					// cache, caching use case and logging use case through their provider fields.
					// That can reach cases 21, 28, 29 and 30, each of which requests further
					// providers in turn.
					case 27:
						return (T) WorkChatModule_ProvidesWorkChatCacheManagerFactory.providesWorkChatCacheManager(userComponentImpl.workChatModule,
							(CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get(),
							(WorkChatLifecycleOwner) userComponentImpl.providesWorkChatConversationsManagerProvider.get(),
							(ParticipantsCache) userComponentImpl.provideParticipantsCacheProvider.get(),
							(ParticipantRepository) userComponentImpl.providesParticipantRepositoryProvider.get(),
							(WorkChatDatabase) userComponentImpl.providesWorkchatDatabaseProvider.get(),
							(WorkChatCachingUseCase) userComponentImpl.providesWorkChatCachingUseCaseProvider.get(),
							(WorkChatLoggingUseCase) userComponentImpl.providesWorkChatLoggingUseCaseProvider.get(),
							userComponentImpl.account());
					case 28:
						return (T) WorkChatModule_ProvideParticipantsCacheFactory.provideParticipantsCache(userComponentImpl.workChatModule,
							(CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get(),
							(ParticipantRepository) userComponentImpl.providesParticipantRepositoryProvider.get());
					case 29:
						return (T) RepositoryModule_ProvidesWorkChatCachingUseCaseFactory.providesWorkChatCachingUseCase(userComponentImpl.repositoryModule,
							(CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get(),
							(WorkChatLifecycleOwner) userComponentImpl.providesWorkChatConversationsManagerProvider.get(),
							(ParticipantsCache) userComponentImpl.provideParticipantsCacheProvider.get(),
							(ParticipantRepository) userComponentImpl.providesParticipantRepositoryProvider.get(),
							(MessageRepository) userComponentImpl.providesMessageRepositoryProvider.get(),
							(UsersRepository) applicationComponentImpl.providesUsersRepositoryProvider.get(),
							(WorkChatDatabase) userComponentImpl.providesWorkchatDatabaseProvider.get(),
							userComponentImpl.account(), userComponentImpl.user());
					case 30:
						return (T) WorkChatModule_ProvidesWorkChatLoggingUseCaseFactory.providesWorkChatLoggingUseCase(userComponentImpl.workChatModule,
							(CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get(),
							(WorkChatLifecycleOwner) userComponentImpl.providesWorkChatConversationsManagerProvider.get());
					case 31:
						return (T) DatabaseModule_ProvidesMetaDataDatabaseFactory.providesMetaDataDatabase(userComponentImpl.databaseModule,
							(CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get());
					case 32:
						return (T) DatabaseModule_ProvidesScheduleFiltersDatabaseFactory.providesScheduleFiltersDatabase(userComponentImpl.databaseModule,
							(CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get());
					// This binding comes from applicationModule, not from one of the user modules,
					// even though the user-level switch serves it.
					case 33:
						return (T) ApplicationModule_ProvidesWorkChatTokenDatabaseFactory.providesWorkChatTokenDatabase(applicationComponentImpl.applicationModule,
							(CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get());
					case 34:
						return (T) WorkChatModule_ProvidesStreamWorkChatClientFactory.providesStreamWorkChatClient(userComponentImpl.workChatModule,
							applicationComponentImpl.aPIEnvironment(),
							(CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get());
					// Cases 35 to 71 add existing databases to a set. Each reads its database
					// through that database's own provider field instead of calling the database
					// factory. The set entry is therefore whatever that field yields, not a
					// separately built database.
					case 35:
						return (T) DatabaseModule_ProvidesAbsencesDatabaseIntoSetFactory.providesAbsencesDatabaseIntoSet(userComponentImpl.databaseModule,
							(AbsencesDatabase) userComponentImpl.providesAbsencesDatabaseProvider.get());
					case 36:
						return (T) DatabaseModule_ProvidesAbsencesDatabaseFactory.providesAbsencesDatabase(userComponentImpl.databaseModule,
							(CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get());
					case 37:
						return (T) DatabaseModule_ProvidesAnnotationsDatabaseIntoSetFactory.providesAnnotationsDatabaseIntoSet(userComponentImpl.databaseModule,
							(AnnotationsDatabase) userComponentImpl.providesAnnotationsDatabaseProvider.get());
					case 38:
						return (T) DatabaseModule_ProvidesAnnotationsDatabaseFactory.providesAnnotationsDatabase(userComponentImpl.databaseModule,
							(CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get());
					case 39:
						return (T) DatabaseModule_ProvidesAutoImportDatabaseIntoSetFactory.providesAutoImportDatabaseIntoSet(userComponentImpl.databaseModule,
							(AutoImportDatabase) userComponentImpl.providesAutoImportDatabaseProvider.get());
					case 40:
						return (T) DatabaseModule_ProvidesAutoImportDatabaseFactory.providesAutoImportDatabase(userComponentImpl.databaseModule,
							(CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get());
					case 41:
						return (T) DatabaseModule_ProvidesAvailabilityDatabaseForSetFactory.providesAvailabilityDatabaseForSet(userComponentImpl.databaseModule,
							(AvailabilityDatabase) userComponentImpl.providesAvailabilityDatabaseProvider.get());
					case 42:
						return (T) DatabaseModule_ProvidesAvailabilityDatabaseFactory.providesAvailabilityDatabase(userComponentImpl.databaseModule,
							(CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get());
					case 43:
						return (T) DatabaseModule_ProvidesDocumentsDatabaseForSetFactory.providesDocumentsDatabaseForSet(userComponentImpl.databaseModule,
							(DocumentsDatabase) userComponentImpl.providesDocumentsDatabaseProvider.get());
					case 44:
						return (T) DatabaseModule_ProvidesLocationsDatabaseForSetFactory.providesLocationsDatabaseForSet(userComponentImpl.databaseModule,
							(LocationsDatabase) userComponentImpl.providesLocationsDatabaseProvider.get());
					case 45:
						return (T) DatabaseModule_ProvidesLocationsLiteDatabaseForSetFactory.providesLocationsLiteDatabaseForSet(userComponentImpl.databaseModule,
							(LocationsLiteDatabase) userComponentImpl.providesLocationsLiteDatabaseProvider.get());
					case 46:
						return (T) DatabaseModule_ProvidesShiftMessagesDatabaseForSetFactory.providesShiftMessagesDatabaseForSet(userComponentImpl.databaseModule,
							(ShiftMessagesDatabase) userComponentImpl.providesShiftMessagesDatabaseProvider.get());
					case 47:
						return (T) DatabaseModule_ProvidesTimeOffMessagesDatabaseForSetFactory.providesTimeOffMessagesDatabaseForSet(userComponentImpl.databaseModule,
							(TimeOffMessagesDatabase) userComponentImpl.providesTimeOffMessagesDatabaseProvider.get());
					case 48:
						return (T) DatabaseModule_ProvidesOpenShiftRequestsDatabaseForSetFactory.providesOpenShiftRequestsDatabaseForSet(userComponentImpl.databaseModule,
							(OpenShiftRequestsDatabase) userComponentImpl.providesOpenShiftRequestsDatabaseProvider.get());
					case 49:
						return (T) DatabaseModule_ProvidesOpenShiftRequestsShiftsDatabaseForSetFactory.providesOpenShiftRequestsShiftsDatabaseForSet(userComponentImpl.databaseModule,
							(OpenShiftRequestsShiftsDatabase) userComponentImpl.providesOpenShiftRequestsShiftsDatabaseProvider.get());
					case 50:
						return (T) DatabaseModule_ProvidesMetaDataDatabaseForSetFactory.providesMetaDataDatabaseForSet(userComponentImpl.databaseModule,
							(MetaDataDatabase) userComponentImpl.providesMetaDataDatabaseProvider.get());
					case 51:
						return (T) DatabaseModule_ProvidesPayrollDatabaseForSetFactory.providesPayrollDatabaseForSet(userComponentImpl.databaseModule,
							(PayrollDatabase) userComponentImpl.providesPayrollDatabaseProvider.get());
					case 52:
						return (T) DatabaseModule_ProvidesPayrollDatabaseFactory.providesPayrollDatabase(userComponentImpl.databaseModule,
							(CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get());
					case 53:
						return (T) DatabaseModule_ProvidesPositionsDatabaseForSetFactory.providesPositionsDatabaseForSet(userComponentImpl.databaseModule,
							(PositionsDatabase) userComponentImpl.providesPositionsDatabaseProvider.get());
					case 54:
						return (T) DatabaseModule_ProvidesRequestFiltersDatabaseForSetFactory.providesRequestFiltersDatabaseForSet(userComponentImpl.databaseModule,
							(RequestFiltersDatabase) userComponentImpl.providesRequestFiltersDatabaseProvider.get());
					case 55:
						return (T) DatabaseModule_ProvidesRequestFiltersDatabaseFactory.providesRequestFiltersDatabase(userComponentImpl.databaseModule,
							(CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get());
					case 56:
						return (T) DatabaseModule_ProvidesScheduleFiltersDatabaseForSetFactory.providesScheduleFiltersDatabaseForSet(userComponentImpl.databaseModule,
							(SchedulerFiltersDatabase) userComponentImpl.providesScheduleFiltersDatabaseProvider.get());
					case 57:
						return (T) DatabaseModule_ProvidesShiftsDatabaseForSetFactory.providesShiftsDatabaseForSet(userComponentImpl.databaseModule,
							(ShiftsDatabase) userComponentImpl.providesShiftsDatabaseProvider.get());
					case 58:
						return (T) DatabaseModule_ProvidesShiftChainsDatabaseForSetFactory.providesShiftChainsDatabaseForSet(userComponentImpl.databaseModule,
							(ShiftChainsDatabase) userComponentImpl.providesShiftChainsDatabaseProvider.get());
					case 59:
						return (T) DatabaseModule_ProvidesScheduledBreaksDatabaseForSetFactory.providesScheduledBreaksDatabaseForSet(userComponentImpl.databaseModule,
							(ScheduledBreaksDatabase) userComponentImpl.providesScheduledBreaksDatabaseProvider.get());
					case 60:
						return (T) DatabaseModule_ProvidesShiftRequestsDatabaseForSetFactory.providesShiftRequestsDatabaseForSet(userComponentImpl.databaseModule,
							(ShiftRequestsDatabase) userComponentImpl.providesShiftRequestsDatabaseProvider.get());
					case 61:
						return (T) DatabaseModule_ProvidesShiftRequestsShiftsDatabaseForSetFactory.providesShiftRequestsShiftsDatabaseForSet(userComponentImpl.databaseModule,
							(ShiftRequestsShiftsDatabase) userComponentImpl.providesShiftRequestsShiftsDatabaseProvider.get());
					case 62:
						return (T) DatabaseModule_ProvidesSitesDatabaseForSetFactory.providesSitesDatabaseForSet(userComponentImpl.databaseModule,
							(SitesDatabase) userComponentImpl.providesSitesDatabaseProvider.get());
					case 63:
						return (T) DatabaseModule_ProvidesTagsDatabaseForSetFactory.providesTagsDatabaseForSet(userComponentImpl.databaseModule,
							(TagsDatabase) userComponentImpl.providesTagsDatabaseProvider.get());
					case 64:
						return (T) DatabaseModule_ProvidesTagsDatabaseFactory.providesTagsDatabase(userComponentImpl.databaseModule,
							(CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get());
					case 65:
						return (T) DatabaseModule_ProvidesTimeOffBalancesDatabaseForSetFactory.providesTimeOffBalancesDatabaseForSet(userComponentImpl.databaseModule,
							(TimeOffBalancesDatabase) userComponentImpl.providesTimeOffBalancesDatabaseProvider.get());
					case 66:
						return (T) DatabaseModule_ProvidesTimeOffBalancesDatabaseFactory.providesTimeOffBalancesDatabase(userComponentImpl.databaseModule,
							(CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get());
					case 67:
						return (T) DatabaseModule_ProvidesTimeOffRequestsDatabaseForSetFactory.providesTimeOffRequestsDatabaseForSet(userComponentImpl.databaseModule,
							(TimeOffRequestsDatabase) userComponentImpl.providesTimeOffRequestsDatabaseProvider.get());
					// Cases 68 to 70 put databases held by the application component into the
					// user-level set. They read applicationComponentImpl provider fields rather
					// than this component's own.
					case 68:
						return (T) DatabaseModule_ProvidesTimeToLiveDatabaseForSetFactory.providesTimeToLiveDatabaseForSet(userComponentImpl.databaseModule,
							(TimeToLiveDatabase) applicationComponentImpl.providesTimeToLiveDatabaseProvider.get());
					case 69:
						return (T) DatabaseModule_ProvidesUsersDatabaseForSetFactory.providesUsersDatabaseForSet(userComponentImpl.databaseModule,
							(UsersDatabase) applicationComponentImpl.providesUsersDatabaseProvider.get());
					case 70:
						return (T) DatabaseModule_ProvidesUsersLiteDatabaseForSetFactory.providesUsersLiteDatabaseForSet(userComponentImpl.databaseModule,
							(UsersLiteDatabase) applicationComponentImpl.providesUsersLiteDatabaseProvider.get());
					case 71:
						return (T) DatabaseModule_ProvidesUserTimesDatabaseForSetFactory.providesUserTimesDatabaseForSet(userComponentImpl.databaseModule,
							(UserTimesDatabase) userComponentImpl.providesUserTimesDatabaseProvider.get());
					case 72:
						return (T) DatabaseModule_ProvidesWorkchatParticipantFilterDatabaseFactory.providesWorkchatParticipantFilterDatabase(userComponentImpl.databaseModule,
							(CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get());
					case 73:
						return (T) DatabaseModule_ProvidesAttendanceNoticeDatabaseFactory.providesAttendanceNoticeDatabase(userComponentImpl.databaseModule,
							(CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get());
					// The only case whose factory takes nothing but its module, so it requests no
					// other provider.
					case 74:
						return (T) UserModule_ProvidesTaskHideCompletedCacheFactory.providesTaskHideCompletedCache(userComponentImpl.userModule);
					// Built directly with the chat database from case 22 as its only dependency.
					case 75:
						return (T) new UnreadCountRepository((WorkChatDatabase) userComponentImpl.providesWorkchatDatabaseProvider.get());
					// Any id outside 0 to 75 lands here and throws with the id as the message. A
					// new binding therefore needs both a new case and the matching id wherever
					// this provider is constructed.
					default:
						throw new AssertionError(id);
				}
			}
		}
	}
}
