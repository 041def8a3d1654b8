/*
 * Runs as a WorkManager coroutine worker that writes the contents of one Room database table to
 * CrashlyticsLog, Timber and trace logging. The companion builds a one-time request whose input
 * data holds a name string chosen from the database class. doWork injects its fields from the user
 * component, then maps that string back to one of six log methods. Each log method takes the
 * matching database from the injected set and reads it either on a coroutine scope or through an
 * Rx single kept in disposables, and returns success without waiting for the read.
 */
package com.valnotix.wiw

import android.content.Context
import androidx.room.RoomDatabase
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkerParameters
import com.valnotix.wiw.account.AccountsDatabase
import com.valnotix.wiw.account.AccountsDatabase_Impl
import com.valnotix.wiw.data.people.PeopleDatabase
import com.valnotix.wiw.data.people.PeopleDatabase_Impl
import com.valnotix.wiw.data.user.UsersDatabase
import com.valnotix.wiw.data.user.UsersDatabase_Impl
import com.valnotix.wiw.data.user.UsersLiteDatabase
import com.valnotix.wiw.data.user.UsersLiteDatabase_Impl
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.login.logintoken.data.LoginTokenDatabase
import com.valnotix.wiw.login.logintoken.data.LoginTokenDatabase_Impl
import com.valnotix.wiw.requests.data.OpenShiftRequestsDatabase
import com.valnotix.wiw.requests.data.OpenShiftRequestsDatabase_Impl
import com.valnotix.wiw.rx.SchedulerProviderV2
import com.valnotix.wiw.util.CrashlyticsLog
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.valnotix.wiw.util.logging.LoggingUtils
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.rxSingle
import timber.log.Timber

class DbLoggingWorker(appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams) {


    // Potential Databases Requirements
    @Inject
    lateinit var dbSet: Set<@JvmSuppressWildcards RoomDatabase>

    @Inject
    lateinit var schedulerProviderV2: SchedulerProviderV2

    @Inject
    lateinit var contextProvider: CoroutineContextProvider

    @Inject
    lateinit var currentUser: User

    @Inject
    lateinit var account: Account

    /**
     * Assigned in doWork and used by the coroutine-based log methods, so it must be set before any
     * of them runs.
     */
    private lateinit var scope: CoroutineScope

    /**
     * Holds the Rx subscriptions made by the user-lite, open-shift and accounts log methods.
     */
    private val disposables = CompositeDisposable()

    override suspend fun doWork(): Result {

        // Injection must come before any other step, because every lateinit field below is read
        // afterwards and would throw UninitializedPropertyAccessException if unset.
        Injector.getUserComponent().inject(this@DbLoggingWorker)
        scope = contextProvider.defaultScope()

        // The name comes from newWorker, so newWorker(PeopleDatabase::class.java) stores
        // "soylentGreen" and selects logPeopleDb; a missing key gives null, and null or "" both
        // fall to the else branch and succeed without logging.
        return when (inputData.getString(KEY_DB_NAME)) {
            ACCOUNT_DB -> logAccountDb()
            LOGINTOKEN_DB -> logLoginTokenDb()
            OPENSHIFT_DB -> logOpenShiftRequestDb()
            PEOPLE_DB -> logPeopleDb()
            USER_DB -> logUserDb()
            USER_LITE_DB -> logUserLiteDb()
            else -> Result.success()
        }

    }

    /**
     * Logs only whether a token row exists, never the token value.
     */
    private fun logLoginTokenDb(): Result {
        // first throws NoSuchElementException when the set holds no LoginTokenDatabase_Impl; the
        // cast to the abstract type exposes getToken.
        dbSet.first { it is LoginTokenDatabase_Impl }
            .let { it as LoginTokenDatabase }
            .apply {
                // The launched job is not awaited, so success is returned before the query runs or
                // completes.
                scope.launch {
                    getToken().let { token ->
                        CrashlyticsLog.i("Dumping LoginToken Table: present=${token != null}")
                        Timber.d("Dumping LoginToken Table: present=${token != null}")
                        LoggingUtils.logToTrace("Dumping LoginToken table: present=${token != null}", currentUser, account)
                    }
                }
            }
        return Result.success()
    }

    /**
     * Same shape as logLoginTokenDb, but the whole people list is written into each log message.
     */
    private fun logPeopleDb(): Result {
        dbSet.first { it is PeopleDatabase_Impl }
            .let { it as PeopleDatabase }
            .apply {
                scope.launch {
                    peopleDao().getAllPeople().let { people ->
                        CrashlyticsLog.i("Dumping People Table: $people")
                        Timber.d("Dumping People Table: $people")
                        LoggingUtils.logToTrace("Dumping People table: $people", currentUser, account)
                    }
                }
            }
        return Result.success()
    }

    private fun logUserLiteDb(): Result {
        dbSet.first { it is UsersLiteDatabase_Impl }
            .let { it as UsersLiteDatabase }
            .apply {
                // rxSingle turns the suspend DAO call into a Single, and the subscriber gets
                // either the value or a throwable. If getAllUsers returns null, the !! throws
                // inside the block, so the subscriber receives null with the error and logs "null"
                // before reporting it.
                disposables.add(
                    rxSingle { usersLiteDao().getAllUsers()!! }
                        .compose(schedulerProviderV2.singleScheduler())
                        .subscribe { usersLite, throwable ->
                            CrashlyticsLog.i("Dumping UsersLite Table: $usersLite")
                            Timber.d("Dumping UsersLite Table: $usersLite")
                            LoggingUtils.logToTrace("Dumping UsersLite table: $usersLite", currentUser, account)
                            throwable?.let { Timber.e(it) }
                        }
                )
            }
        return Result.success()
    }

    /**
     * Coroutine path like logPeopleDb; the users list is read on scope and logged without a null
     * check.
     */
    private fun logUserDb(): Result {
        dbSet.first { it is UsersDatabase_Impl }
            .let { it as UsersDatabase }
            .apply {
                scope.launch {
                    usersDao().getAllUsers().let { users ->
                        CrashlyticsLog.i("Dumping Users Table: $users")
                        Timber.d("Dumping Users Table: $users")
                        LoggingUtils.logToTrace("Dumping Users table: $users", currentUser, account)
                    }
                }
            }
        return Result.success()
    }

    /**
     * Rx path like logUserLiteDb, but without !!; requests?.let means an error logs only the
     * throwable.
     */
    private fun logOpenShiftRequestDb(): Result {
        dbSet.first { it is OpenShiftRequestsDatabase_Impl }
            .let { it as OpenShiftRequestsDatabase }
            .apply {
                disposables.add(
                    rxSingle { openShiftRequestsDao().getAllRequests() }
                        .compose(schedulerProviderV2.singleScheduler())
                        .subscribe { requests, throwable ->
                            requests?.let {
                                CrashlyticsLog.i("Dumping OpenShiftsRequests Table: $requests")
                                Timber.d("Dumping OpenShiftsRequests Table: $requests")
                                LoggingUtils.logToTrace("Dumping OpenShiftRequests table: $requests", currentUser, account)
                            }
                            throwable?.let { Timber.e(it) }
                        }
                )
            }
        return Result.success()
    }

    private fun logAccountDb(): Result {
        dbSet.first { it is AccountsDatabase_Impl }
            .let { it as AccountsDatabase }
            .apply {
                // The DAO already returns a reactive type here, so no rxSingle wrapper is needed
                // before the scheduler transform.
                disposables.add(
                    accountsDao().getAllAccounts()
                        .compose(schedulerProviderV2.singleScheduler())
                        .subscribe { accounts, throwable ->
                            accounts?.let {
                                CrashlyticsLog.i("Dumping Accounts Table: $accounts")
                                Timber.d("Dumping Accounts Table: $accounts")
                                LoggingUtils.logToTrace("Dumping Accounts table: $accounts", currentUser, account)
                            }

                            throwable?.let { Timber.e(it) }
                        }
                )
            }
        return Result.success()
    }

    companion object {

        /**
         * Input-data key shared by newWorker when writing and doWork when reading.
         */
        const val KEY_DB_NAME = "dbName"

        /**
         * Only six of these names are produced by getDbNameForDatabase and handled in doWork; the
         * others are used by neither.
         */
        const val ACCOUNT_DB = "accounts"
        const val AVAILABILITY_DB = "availability"
        const val DOCUMENTS_DB = "documents"
        const val LOCATIONS_DB = "locations"
        const val LOCATIONS_LITE_DB = "locations_lite"
        const val LOGINTOKEN_DB = "login_token"
        const val MESSAGES_DB = "messages"
        const val METADATA_DB = "meta_data"
        const val OPENSHIFT_DB = "openshift_requests"
        const val PEOPLE_DB = "soylentGreen"
        const val POSITIONS_DB = "positions"
        const val SCHEDULERFILTERS_DB = "filters"
        const val SHIFTS_DB = "shifts"
        const val SITES_DB = "sites"
        const val TAGS_DB = "tags"
        const val TIMEOFFREQUESTS_DB = "time_off_requests"
        const val TIMETOLIVE_DB = "time_to_live"
        const val USER_DB = "users"
        const val USER_LITE_DB = "users_lite"
        const val USERTIMES_DB = "times"

        /**
         * Each call builds a fresh request carrying one database name; enqueueing it is left to
         * the caller.
         */
        fun <T : RoomDatabase> newWorker(dbClass: Class<T>): OneTimeWorkRequest {
            return OneTimeWorkRequest.Builder(DbLoggingWorker::class.java)
                .setInputData(
                    Data.Builder()
                        .putString(KEY_DB_NAME, getDbNameForDatabase(dbClass))
                        .build()
                )
                .build()
        }

        /**
         * Matching uses Class equality, so the abstract database class must be passed. Passing
         * AccountsDatabase_Impl::class.java, for example, matches no branch and yields "", which
         * doWork treats as a no-op.
         */
        fun <T : RoomDatabase> getDbNameForDatabase(dbClass: Class<T>): String =
            when (dbClass) {
                AccountsDatabase::class.java -> ACCOUNT_DB
                LoginTokenDatabase::class.java -> LOGINTOKEN_DB
                OpenShiftRequestsDatabase::class.java -> OPENSHIFT_DB
                PeopleDatabase::class.java -> PEOPLE_DB
                UsersDatabase::class.java -> USER_DB
                UsersLiteDatabase::class.java -> USER_LITE_DB
                else -> ""
            }
    }
}
