/*
 * Builds the app's Room databases and hands them to Dagger: each database type gets a provider
 * that opens a builder on a separate file under the application context. Almost every builder
 * wipes and recreates its file when no migration path exists, so a schema version bump loses
 * cached rows instead of failing. A second group of providers takes those same instances, plus
 * others the graph supplies, and adds each one to a Set<RoomDatabase> multibinding. Code that
 * injects that set receives every database contributed here as a plain RoomDatabase.
 */
package com.valnotix.wiw.di

import androidx.room.Room
import androidx.room.RoomDatabase

import com.valnotix.wiw.CynoVioApplication
import com.valnotix.wiw.absences.data.AbsencesDatabase
import com.valnotix.wiw.account.AccountsDatabase
import com.valnotix.wiw.attendance.payroll.PayrollDatabase
import com.valnotix.wiw.attendance.paystubs.PaystubsDatabase
import com.valnotix.wiw.attendance.timesheets.UserTimesDatabase
import com.valnotix.wiw.attendance.timesheets.UserTimesStatsDatabase
import com.valnotix.wiw.availability.data.AvailabilityDatabase
import com.valnotix.wiw.chat.WorkChatDatabase
import com.valnotix.wiw.chat.WorkChatTokenDatabase
import com.valnotix.wiw.clockin.attendancenotices.models.AttendanceNoticeDatabase
import com.valnotix.wiw.data.TimeToLiveDatabase
import com.valnotix.wiw.data.annotations.AnnotationsDatabase
import com.valnotix.wiw.data.autoimport.AutoImportDatabase
import com.valnotix.wiw.data.identity.IdentityDatabase
import com.valnotix.wiw.data.location.LocationsDatabase
import com.valnotix.wiw.data.location.LocationsLiteDatabase
import com.valnotix.wiw.data.meta.MetaDataDatabase
import com.valnotix.wiw.data.people.PeopleDatabase
import com.valnotix.wiw.data.position.PositionsDatabase
import com.valnotix.wiw.data.shifts.ShiftChainsDatabase
import com.valnotix.wiw.data.shifts.ShiftsDatabase
import com.valnotix.wiw.data.site.SitesDatabase
import com.valnotix.wiw.data.user.UsersDatabase
import com.valnotix.wiw.data.user.UsersLiteDatabase
import com.valnotix.wiw.documents.data.DocumentsDatabase
import com.valnotix.wiw.login.logintoken.data.LoginTokenDatabase
import com.valnotix.wiw.login.stepuptoken.StepUpTokenDatabase
import com.valnotix.wiw.messages.ShiftMessagesDatabase
import com.valnotix.wiw.messages.TimeOffMessagesDatabase
import com.valnotix.wiw.requests.data.OpenShiftRequestsDatabase
import com.valnotix.wiw.requests.data.OpenShiftRequestsShiftsDatabase
import com.valnotix.wiw.requests.data.ShiftRequestsDatabase
import com.valnotix.wiw.requests.data.ShiftRequestsShiftsDatabase
import com.valnotix.wiw.requests.data.TimeOffRequestsDatabase
import com.valnotix.wiw.requests.filtering.RequestFiltersDatabase
import com.valnotix.wiw.scheduler.filters.SchedulerFiltersDatabase
import com.valnotix.wiw.shiftbreaks.ScheduledBreaksDatabase
import com.valnotix.wiw.tags.TagsDatabase
import com.valnotix.wiw.tasks.room.TasksDao
import com.valnotix.wiw.tasks.room.TasksDatabase
import com.valnotix.wiw.timeoff.TimeOffBalancesDatabase
import com.valnotix.wiw.workchat.newchannel.picker.filter.repository.ParticipantFiltersDatabase

import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet

/**
 * Dagger builds this module itself through its no-argument constructor unless a component is given
 * one. The class has no state, and every provider uses only its parameters, so the instance it
 * makes is interchangeable.
 */
@Module
class DatabaseModule {

    @AuthScope
    @Provides
    fun providesAbsencesDatabase(app: CynoVioApplication): AbsencesDatabase {
        // Room.databaseBuilder only configures; build() returns the database without opening the
        // file, which is opened on first use. The name "absences.db" is the file name in the app's
        // database directory. Each provider here uses a different name, and two types sharing one
        // would read a single file under different schemas.
        return Room.databaseBuilder(app, AbsencesDatabase::class.java, "absences.db")
            .fallbackToDestructiveMigration()
            .build()
    }

    @AuthScope
    @Provides
    fun providesAnnotationsDatabase(app: CynoVioApplication): AnnotationsDatabase {
        return Room.databaseBuilder(app, AnnotationsDatabase::class.java, "annotations.db")
            .fallbackToDestructiveMigration()
            .build()
    }

    @AuthScope
    @Provides
    fun providesAttendanceNoticeDatabase(app: CynoVioApplication): AttendanceNoticeDatabase {
        return Room.databaseBuilder(app, AttendanceNoticeDatabase::class.java, "attendance_notices.db")
            .fallbackToDestructiveMigration()
            .build()
    }

    @AuthScope
    @Provides
    fun providesAutoImportDatabase(app: CynoVioApplication): AutoImportDatabase {
        return Room.databaseBuilder(app, AutoImportDatabase::class.java, "auto_import.db")
            .fallbackToDestructiveMigration()
            .build()
    }

    @AuthScope
    @Provides
    fun providesAvailabilityDatabase(app: CynoVioApplication): AvailabilityDatabase {
        return Room.databaseBuilder(app, AvailabilityDatabase::class.java, "availability.db")
            .fallbackToDestructiveMigration()
            .build()
    }

    @AuthScope
    @Provides
    fun providesDocumentsDatabase(app: CynoVioApplication): DocumentsDatabase {
        return Room.databaseBuilder(app, DocumentsDatabase::class.java, "documents.db")
            .fallbackToDestructiveMigration()
            .build()
    }

    /**
     * The type is written fully qualified because it has no import at the top. That has no effect
     * on the binding: Dagger keys it by the class, just as it does the imported ones.
     */
    @AuthScope
    @Provides
    fun providesHireApplicationDatabase(app: CynoVioApplication): com.valnotix.wiw.data.hire.HireApplicationDatabase {
        return Room.databaseBuilder(app, com.valnotix.wiw.data.hire.HireApplicationDatabase::class.java, "hire_applications.db")
            .fallbackToDestructiveMigration()
            .build()
    }

    @AuthScope
    @Provides
    fun providesJobPostingDatabase(app: CynoVioApplication): com.valnotix.wiw.data.hire.JobPostingDatabase {
        return Room.databaseBuilder(app, com.valnotix.wiw.data.hire.JobPostingDatabase::class.java, "job_postings.db")
            .fallbackToDestructiveMigration()
            .build()
    }

    @AuthScope
    @Provides
    fun providesLocationsDatabase(app: CynoVioApplication): LocationsDatabase {
        return Room.databaseBuilder(app, LocationsDatabase::class.java, "locations.db")
            .fallbackToDestructiveMigration()
            .build()
    }

    @AuthScope
    @Provides
    fun providesLocationsLiteDatabase(app: CynoVioApplication): LocationsLiteDatabase {
        return Room.databaseBuilder(app, LocationsLiteDatabase::class.java, "locations_lite.db")
            .fallbackToDestructiveMigration()
            .build()
    }

    @AuthScope
    @Provides
    fun providesShiftMessagesDatabase(app: CynoVioApplication): ShiftMessagesDatabase {
        return Room.databaseBuilder(app, ShiftMessagesDatabase::class.java, "shift_messages.db")
            .fallbackToDestructiveMigration()
            .build()
    }

    @AuthScope
    @Provides
    fun providesTimeOffMessagesDatabase(app: CynoVioApplication): TimeOffMessagesDatabase {
        return Room.databaseBuilder(app, TimeOffMessagesDatabase::class.java, "timeoff_messages.db")
            .fallbackToDestructiveMigration()
            .build()
    }

    /**
     * The requests database and the requests-shifts database below are built as separate files
     * with separate schema versions. A destructive rebuild of one leaves the other's rows in
     * place.
     */
    @AuthScope
    @Provides
    fun providesOpenShiftRequestsDatabase(app: CynoVioApplication): OpenShiftRequestsDatabase {
        return Room.databaseBuilder(app, OpenShiftRequestsDatabase::class.java, "openshift_requests.db")
            .fallbackToDestructiveMigration()
            .build()
    }

    @AuthScope
    @Provides
    fun providesOpenShiftRequestsShiftsDatabase(app: CynoVioApplication): OpenShiftRequestsShiftsDatabase {
        return Room.databaseBuilder(app, OpenShiftRequestsShiftsDatabase::class.java, "openshift_requests_shifts.db")
            .fallbackToDestructiveMigration()
            .build()
    }

    @AuthScope
    @Provides
    fun providesMetaDataDatabase(app: CynoVioApplication): MetaDataDatabase {
        return Room.databaseBuilder(app, MetaDataDatabase::class.java, "meta_data.db")
            .fallbackToDestructiveMigration()
            .build()
    }

    @AuthScope
    @Provides
    fun providesPayrollDatabase(app: CynoVioApplication): PayrollDatabase {
        return Room.databaseBuilder(app, PayrollDatabase::class.java, "payroll.db")
            .fallbackToDestructiveMigration()
            .build()
    }

    @AuthScope
    @Provides
    fun providesPositionsDatabase(app: CynoVioApplication): PositionsDatabase {
        return Room.databaseBuilder(app, PositionsDatabase::class.java, "positions.db")
            .fallbackToDestructiveMigration()
            .build()
    }

    @AuthScope
    @Provides
    fun providesRequestFiltersDatabase(app: CynoVioApplication): RequestFiltersDatabase {
        return Room.databaseBuilder(app, RequestFiltersDatabase::class.java, "requestfilters.db")
            .fallbackToDestructiveMigration()
            .build()
    }

    @AuthScope
    @Provides
    fun providesScheduleFiltersDatabase(app: CynoVioApplication): SchedulerFiltersDatabase {
        return Room.databaseBuilder(app, SchedulerFiltersDatabase::class.java, "schedfilters.db")
            .fallbackToDestructiveMigration()
            .build()
    }

    @AuthScope
    @Provides
    fun providesShiftsDatabase(app: CynoVioApplication): ShiftsDatabase {
        return Room.databaseBuilder(app, ShiftsDatabase::class.java, "shifts.db")
            .fallbackToDestructiveMigration()
            .build()
    }

    @AuthScope
    @Provides
    fun providesShiftChainsDatabase(app: CynoVioApplication): ShiftChainsDatabase {
        return Room.databaseBuilder(app, ShiftChainsDatabase::class.java, "shift_chains.db")
            .fallbackToDestructiveMigration()
            .build()
    }

    @AuthScope
    @Provides
    fun providesScheduledBreaksDatabase(app: CynoVioApplication): ScheduledBreaksDatabase {
        return Room.databaseBuilder(app, ScheduledBreaksDatabase::class.java, "scheduled_breaks.db")
            .fallbackToDestructiveMigration()
            .build()
    }

    @AuthScope
    @Provides
    fun providesShiftRequestsDatabase(app: CynoVioApplication): ShiftRequestsDatabase {
        return Room.databaseBuilder(app, ShiftRequestsDatabase::class.java, "shift_requests.db")
            .fallbackToDestructiveMigration()
            .build()
    }

    @AuthScope
    @Provides
    fun providesShiftRequestsShiftsDatabase(app: CynoVioApplication): ShiftRequestsShiftsDatabase {
        return Room.databaseBuilder(app, ShiftRequestsShiftsDatabase::class.java, "shift_requests_shifts.db")
            .fallbackToDestructiveMigration()
            .build()
    }

    @AuthScope
    @Provides
    fun providesSitesDatabase(app: CynoVioApplication): SitesDatabase {
        return Room.databaseBuilder(app, SitesDatabase::class.java, "sites.db")
            .fallbackToDestructiveMigration()
            .build()
    }

    @AuthScope
    @Provides
    fun providesTagsDatabase(app: CynoVioApplication): TagsDatabase {
        return Room.databaseBuilder(app, TagsDatabase::class.java, "tags.db")
            .fallbackToDestructiveMigration()
            .build()
    }

    @AuthScope
    @Provides
    fun providesTimeOffBalancesDatabase(app: CynoVioApplication): TimeOffBalancesDatabase {
        return Room.databaseBuilder(app, TimeOffBalancesDatabase::class.java, "time_off_balances.db")
            .fallbackToDestructiveMigration()
            .build()
    }

    @AuthScope
    @Provides
    fun providesTimeOffRequestsDatabase(app: CynoVioApplication): TimeOffRequestsDatabase {
        return Room.databaseBuilder(app, TimeOffRequestsDatabase::class.java, "time_off_requests.db")
            .fallbackToDestructiveMigration()
            .build()
    }

    /**
     * This builder differs from the plain pattern because it stacks three fallback settings. No
     * addMigrations call appears here, so a version change in either direction drops and recreates
     * "times.db".
     */
    @AuthScope
    @Provides
    fun providesUserTimesDatabase(app: CynoVioApplication): UserTimesDatabase {
        return Room.databaseBuilder(app, UserTimesDatabase::class.java, "times.db")
            .fallbackToDestructiveMigrationFrom(1, 2, 3, 4)
            .fallbackToDestructiveMigrationOnDowngrade()
            .fallbackToDestructiveMigration()
            .build()
    }

    @AuthScope
    @Provides
    fun providesUserTimesStatsDatabase(app: CynoVioApplication): UserTimesStatsDatabase {
        // The file name "time_stats" has no ".db" suffix. Room uses the string as is, so renaming
        // it would open a new, empty file and leave the old one on disk.
        return Room.databaseBuilder(app, UserTimesStatsDatabase::class.java, "time_stats")
            .fallbackToDestructiveMigrationFrom(1)
            .fallbackToDestructiveMigrationOnDowngrade()
            .fallbackToDestructiveMigration()
            .build()
    }

    @AuthScope
    @Provides
    fun providesTasksDatabase(app: CynoVioApplication): TasksDatabase {
        // The same three fallback settings appear here in another order. Each builder call only
        // sets a flag, so the order has no effect on the result.
        return Room.databaseBuilder(app, TasksDatabase::class.java, "tasks.db")
            .fallbackToDestructiveMigration()
            .fallbackToDestructiveMigrationOnDowngrade()
            .fallbackToDestructiveMigrationFrom(1)
            .build()
    }

    /**
     * Gets the DAO from the scoped TasksDatabase, so Dagger must resolve the database first.
     * Because this provider is scoped too, every consumer shares one DAO bound to that single
     * database instance.
     */
    @AuthScope
    @Provides
    fun providesTasksDao(tasksDatabase: TasksDatabase): TasksDao = tasksDatabase.tasksDao()

    @AuthScope
    @Provides
    fun providesWorkchatDatabase(app: CynoVioApplication): WorkChatDatabase {
        return Room.databaseBuilder(app, WorkChatDatabase::class.java, "workchat.db")
            .fallbackToDestructiveMigration()
            .build()
    }

    @AuthScope
    @Provides
    fun providesWorkchatParticipantFilterDatabase(app: CynoVioApplication): ParticipantFiltersDatabase {
        return Room.databaseBuilder(app, ParticipantFiltersDatabase::class.java, "participantfilters.db")
            .fallbackToDestructiveMigration()
            .build()
    }

    @AuthScope
    @Provides
    fun providesPaystubsDatabase(app: CynoVioApplication): PaystubsDatabase {
        return Room.databaseBuilder(app, PaystubsDatabase::class.java, "paystubs.db")
            .fallbackToDestructiveMigration()
            .build()
    }

    @AuthScope
    @IntoSet
    @Provides
    fun providesAbsencesDatabaseIntoSet(absencesDatabase: AbsencesDatabase): RoomDatabase = absencesDatabase

    /**
     * AccountsDatabase is not built in this module. Dagger resolves the parameter from another
     * binding in the component graph, and compilation fails if no such binding exists. This entry
     * has no scope, so it is valid in any component that can see that binding.
     */
    @IntoSet
    @Provides
    fun providesAccountsDatabase(accountsDatabase: AccountsDatabase): RoomDatabase = accountsDatabase

    @AuthScope
    @IntoSet
    @Provides
    fun providesAnnotationsDatabaseIntoSet(annotationsDatabase: AnnotationsDatabase): RoomDatabase = annotationsDatabase

    @AuthScope
    @IntoSet
    @Provides
    fun providesAutoImportDatabaseIntoSet(autoImportDatabase: AutoImportDatabase): RoomDatabase = autoImportDatabase

    @AuthScope
    @IntoSet
    @Provides
    fun providesAvailabilityDatabaseForSet(availabilityDatabase: AvailabilityDatabase): RoomDatabase = availabilityDatabase

    @AuthScope
    @IntoSet
    @Provides
    fun providesDocumentsDatabaseForSet(documentsDatabase: DocumentsDatabase): RoomDatabase = documentsDatabase

    @IntoSet
    @Provides
    fun providesIdentityDatabaseForSet(identityDatabase: IdentityDatabase): RoomDatabase = identityDatabase

    @AuthScope
    @IntoSet
    @Provides
    fun providesLocationsDatabaseForSet(locationsDatabase: LocationsDatabase): RoomDatabase = locationsDatabase

    @AuthScope
    @IntoSet
    @Provides
    fun providesLocationsLiteDatabaseForSet(locationsLiteDatabase: LocationsLiteDatabase): RoomDatabase = locationsLiteDatabase

    @IntoSet
    @Provides
    fun providesLoginTokenDatabase(loginTokenDatabase: LoginTokenDatabase): RoomDatabase = loginTokenDatabase

    @AuthScope
    @IntoSet
    @Provides
    fun providesMetaDataDatabaseForSet(metaDataDatabase: MetaDataDatabase): RoomDatabase = metaDataDatabase

    @AuthScope
    @IntoSet
    @Provides
    fun providesOpenShiftRequestsDatabaseForSet(openShiftRequestsDatabase: OpenShiftRequestsDatabase): RoomDatabase = openShiftRequestsDatabase

    @AuthScope
    @IntoSet
    @Provides
    fun providesOpenShiftRequestsShiftsDatabaseForSet(
        openShiftRequestsShiftsDatabase: OpenShiftRequestsShiftsDatabase
    ): RoomDatabase = openShiftRequestsShiftsDatabase

    @AuthScope
    @IntoSet
    @Provides
    fun providesPayrollDatabaseForSet(payrollDatabase: PayrollDatabase): RoomDatabase = payrollDatabase

    @IntoSet
    @Provides
    fun providesPaystubsDatabaseForSet(paystubsDatabase: PaystubsDatabase): RoomDatabase = paystubsDatabase

    /**
     * This method takes a PeopleDatabase, despite its name, and contributes it unscoped. The
     * instance comes from another binding in the graph.
     */
    @IntoSet
    @Provides
    fun providesPersonDatabase(personDatabase: PeopleDatabase): RoomDatabase = personDatabase

    @AuthScope
    @IntoSet
    @Provides
    fun providesPositionsDatabaseForSet(positionsDatabase: PositionsDatabase): RoomDatabase = positionsDatabase

    @AuthScope
    @IntoSet
    @Provides
    fun providesRequestFiltersDatabaseForSet(requestFiltersDatabase: RequestFiltersDatabase): RoomDatabase = requestFiltersDatabase

    /**
     * The parameter is named just "database", but Dagger matches by type, so
     * SchedulerFiltersDatabase decides which provider feeds it.
     */
    @AuthScope
    @IntoSet
    @Provides
    fun providesScheduleFiltersDatabaseForSet(database: SchedulerFiltersDatabase): RoomDatabase = database

    @AuthScope
    @IntoSet
    @Provides
    fun providesScheduledBreaksDatabaseForSet(scheduledBreaksDatabase: ScheduledBreaksDatabase): RoomDatabase = scheduledBreaksDatabase

    @AuthScope
    @IntoSet
    @Provides
    fun providesShiftChainsDatabaseForSet(shiftChainsDatabase: ShiftChainsDatabase): RoomDatabase = shiftChainsDatabase

    @AuthScope
    @IntoSet
    @Provides
    fun providesShiftMessagesDatabaseForSet(messagesDatabase: ShiftMessagesDatabase): RoomDatabase = messagesDatabase

    @AuthScope
    @IntoSet
    @Provides
    fun providesShiftRequestsDatabaseForSet(shiftRequestsDatabase: ShiftRequestsDatabase): RoomDatabase = shiftRequestsDatabase

    @AuthScope
    @IntoSet
    @Provides
    fun providesShiftRequestsShiftsDatabaseForSet(
        shiftRequestsShiftsDatabase: ShiftRequestsShiftsDatabase
    ): RoomDatabase = shiftRequestsShiftsDatabase

    @AuthScope
    @IntoSet
    @Provides
    fun providesShiftsDatabaseForSet(shiftsDatabase: ShiftsDatabase): RoomDatabase = shiftsDatabase

    @AuthScope
    @IntoSet
    @Provides
    fun providesSitesDatabaseForSet(sitesDatabase: SitesDatabase): RoomDatabase = sitesDatabase

    @IntoSet
    @Provides
    fun providesStepUpTokenDatabase(stepUpTokenDatabase: StepUpTokenDatabase): RoomDatabase = stepUpTokenDatabase

    @AuthScope
    @IntoSet
    @Provides
    fun providesTagsDatabaseForSet(tagsDatabase: TagsDatabase): RoomDatabase = tagsDatabase

    /**
     * The tasks entry is unscoped while providesTasksDatabase is scoped. The set element and the
     * instance behind providesTasksDao are therefore the same database.
     */
    @IntoSet
    @Provides
    fun providesTasksDatabaseForSet(tasksDatabase: TasksDatabase): RoomDatabase = tasksDatabase

    @AuthScope
    @IntoSet
    @Provides
    fun providesTimeOffBalancesDatabaseForSet(timeOffBalancesDatabase: TimeOffBalancesDatabase): RoomDatabase = timeOffBalancesDatabase

    @AuthScope
    @IntoSet
    @Provides
    fun providesTimeOffMessagesDatabaseForSet(messagesDatabase: TimeOffMessagesDatabase): RoomDatabase = messagesDatabase

    @AuthScope
    @IntoSet
    @Provides
    fun providesTimeOffRequestsDatabaseForSet(timeOffRequestsDatabase: TimeOffRequestsDatabase): RoomDatabase = timeOffRequestsDatabase

    @AuthScope
    @IntoSet
    @Provides
    fun providesTimeToLiveDatabaseForSet(timeToLiveDatabase: TimeToLiveDatabase): RoomDatabase = timeToLiveDatabase

    @AuthScope
    @IntoSet
    @Provides
    fun providesUserTimesDatabaseForSet(userTimesDatabase: UserTimesDatabase): RoomDatabase = userTimesDatabase

    @AuthScope
    @IntoSet
    @Provides
    fun providesUsersDatabaseForSet(usersDatabase: UsersDatabase): RoomDatabase = usersDatabase

    @AuthScope
    @IntoSet
    @Provides
    fun providesUsersLiteDatabaseForSet(usersLiteDatabase: UsersLiteDatabase): RoomDatabase = usersLiteDatabase

    /**
     * The work chat token database joins the set unscoped, next to the chat database contributed
     * below.
     */
    @IntoSet
    @Provides
    fun providesWorkChatTokenDatabase(workChatTokenDatabase: WorkChatTokenDatabase): RoomDatabase = workChatTokenDatabase

    @IntoSet
    @Provides
    fun providesWorkchatDatabseForSet(workChatDatabase: WorkChatDatabase): RoomDatabase = workChatDatabase

    @IntoSet
    @Provides
    fun providesWorkchatParticipantFiltersDatabaseForSet(filtersDatabase: ParticipantFiltersDatabase): RoomDatabase = filtersDatabase
}
