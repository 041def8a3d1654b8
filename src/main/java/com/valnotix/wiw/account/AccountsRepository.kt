/*
 * Keeps the current account in step across an in-memory holder, a local database and saved
 * preferences, all fed from the remote accounts API. Reads fall through those layers in order
 * (memory, then database, then network). A successful refresh or login is written back to each of
 * them, so the next read stops earlier. Account creation, workplace edits and chat-setting changes
 * are suspend calls on the API, while refresh and login caching use RxJava on the io scheduler. A
 * failed lookup is marked by returning InvalidAccountVM rather than null.
 */
package com.valnotix.wiw.account

import android.annotation.SuppressLint
import com.valnotix.wiw.CynoVioApplication
import com.valnotix.wiw.chat.WorkChatPreferences
import com.valnotix.wiw.data.user.UsersRepository
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.util.OpenForTesting
import com.valnotix.wiw.util.analytics.AnalyticsLogger
import com.valnotix.wiw.util.logging.LoggingUtils.Companion.logToTrace
import com.cynovio.core.api.AccountsApi
import com.cynovio.core.model.Account
import com.cynovio.core.model.UpdateWorkplaceBody
import com.cynovio.core.model.User
import com.cynovio.core.model.settings.WorkchatAccountSettingsRequestBody
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.util.TimeZone

@OpenForTesting
class AccountsRepository(
    private val app: CynoVioApplication,
    private val accountsApi: AccountsApi,
    private val accountsDatabase: AccountsDatabase,
    private val usersRepository: UsersRepository,
    private val workChatPreferences: WorkChatPreferences,
    private val appPreferences: AppPreferences,
    private val accountProvider: CurrentAccountProvider,
    private val analyticsLogger: AnalyticsLogger
) {
    private val LOGTAG = javaClass.simpleName

    /**
     * HTTP failures are mapped rather than thrown: a non-2xx code, a missing body or an id of -1
     * all become InvalidAccountVM, so only transport or parsing errors reach doOnError. The side
     * effects in doOnSuccess run only for a valid account, so a 401 leaves the stored account and
     * preferences untouched.
     */
    @SuppressLint("CheckResult")
    fun refreshCurrentAccount(): Single<Account> {
        logToTrace("AccountsRepository.refreshCurrentAccount: refreshing current account (not passing account id to api)")
        return accountsApi.getCurrentAccount()
            .map { accountResponse ->
                val tmpAccount = accountResponse.body()?.account
                val tmpId = tmpAccount?.id
                val code = accountResponse.code()
                logToTrace(
                    "AccountsRepository.refreshCurrentAccount.map: got response back from API; " +
                            "tmpAccount.id=$tmpId, code=$code"
                )
                // An id of -1 means "no account". createAccount uses the same value as its
                // fallback account id.
                if (accountResponse.isSuccessful && tmpAccount != null && tmpAccount.id != -1L) {
                    // The cast lets both return points of the map lambda share the Account type.
                    return@map AccountImpl.AccountVM(tmpAccount) as Account
                } else {
                    // A 401 is only logged; it then falls through to the same invalid result as
                    // any other failure.
                    if (accountResponse.code() == 401) {
                        logToTrace(
                            "AccountsRepository.refreshCurrentAccount.map: got 401 back from API when querying for account",
                        )
                    }
                }
                return@map AccountImpl.InvalidAccountVM()
            }
            .doOnSuccess { account ->
                logToTrace(
                    "AccountsRepository.refreshCurrentAccount.doOnSuccess: " +
                            "successfully refreshed account from API", account = account
                )
                // A missing settings or schedule block saves false, meaning a 12-hour clock.
                if (account !is AccountImpl.InvalidAccountVM && account.id != -1L) {
                    val useTwentyFourHourFormat = account.settings?.schedule?.uses24HourClock ?: false
                    appPreferences.saveAccountTimeFormat(useTwentyFourHourFormat)
                    accountsDatabase.insert(account)
                    accountProvider.setAccount(account)
                }
            }
            .doOnError { e ->
                logToTrace(
                    "AccountsRepository.refreshCurrentAccount.doOnError: " +
                            "failed to refresh account from API", throwable = e
                )
            }
            .cast(Account::class.java)
    }

    /**
     * Blocks the caller while it tries memory, then the database row for the remembered id, then
     * the API. Exceptions from the database and API steps are logged and the next step is tried.
     * If all three fail, it returns InvalidAccountVM.
     */
    fun getCurrentAccountBlocking(): Account {
        logToTrace("AccountsRepository.getCurrentAccountBlocking: enter")
        // An account held in memory returns just below, so by the database lookup this id has come
        // from preferences.
        val currentAccountId = accountProvider.getAccount()?.id ?: appPreferences.getCurrentAccountId()

        // check currently cached account
        var account = accountProvider.getAccount()
        if (account != null) {
            logToTrace("AccountsRepository.getCurrentAccountBlocking: " +
                    "returning account from CurrentAccountProvider",
                account = account)
            return account
        }

        // check db cached account
        try {
            // Entities that map to InvalidAccountVM are filtered out, and an empty result becomes
            // InvalidAccountVM, so a missing row yields the invalid marker rather than null.
            account = accountsDatabase.getAccount(currentAccountId)
                .subscribeOn(Schedulers.io())
                .map { accountEntity -> accountEntity.toAccountVM() as Account }
                .filter { it !is AccountImpl.InvalidAccountVM }
                .defaultIfEmpty(AccountImpl.InvalidAccountVM())
                .blockingGet()
        } catch (e: Exception) {
            logToTrace("AccountsRepository.getCurrentAccountBlocking: error when getting cached account from DB",
                throwable = e)
        }
        if (account != null && account !is AccountImpl.InvalidAccountVM) {
            logToTrace("AccountsRepository.getCurrentAccountBlocking: got cached account from DB",
                account = account)
            // Promotes the database copy into memory so later calls return at the first check.
            accountProvider.setAccount(account)
            return account
        }

        // query API for current account
        try {
            // For a valid result, refreshCurrentAccount has already stored it in the database and
            // memory, so no setAccount is needed here.
            account = refreshCurrentAccount()
                .subscribeOn(Schedulers.io())
                .blockingGet()
        } catch (e: Exception) {
            logToTrace("AccountsRepository.getCurrentAccountBlocking: error when getting account from API",
                throwable = e)
        }
        if (account != null && account !is AccountImpl.InvalidAccountVM) {
            logToTrace("AccountsRepository.getCurrentAccountBlocking: got fresh account from API",
                account = account)
            return account
        }

        logToTrace("AccountsRepository.getCurrentAccountBlocking: " +
                "exhausted all options, returning invalid account")
        return AccountImpl.InvalidAccountVM()
    }

    /**
     * Sends only the name, employee count and week start; nothing local is updated from the call.
     */
    suspend fun updateWorkplace(workplaceName: String, employeeCount: Int, startOfWeek: Int) {
        // The workplace name is sent as the company.
        val updateWorkplaceBody = UpdateWorkplaceBody(
            company = workplaceName,
            ref_employees = employeeCount,
            start_of_week = startOfWeek
        )
        accountsApi.updateWorkplace(updateWorkplaceBody)
    }

    /**
     * Sends the signup body with the device's default time-zone id and calls the API with
     * ldContextKey, where null becomes an empty string. The response must contain both user and
     * account. Only then are analytics logged, the user and account ids saved, the account held in
     * memory and the user cached.
     */
    suspend fun createAccount(
        phoneNumber: String? = null,
        companyName: String = "",
        numEmployees: Int? = null,
        startOfWeek: Int = 0,
        ldContextKey: String?,
        industryId: Long? = null
    ): Pair<Account, User> {
        val timezone = TimeZone.getDefault().id

        val createAccountPayload = UpdateWorkplaceBody(
            company = companyName,
            ref_employees = numEmployees,
            timezone_id = timezone,
            start_of_week = startOfWeek,
            phone_number = phoneNumber,
            industry_id = industryId
        )

        val createAccountResponse = accountsApi.createAccount(ldContextKey.orEmpty(), createAccountPayload)
        val user = createAccountResponse.user
            ?: throw IllegalArgumentException("invalid user on response")
        // A missing account likewise throws before anything is written.
        createAccountResponse.account
            ?: throw IllegalArgumentException("invalid account on response")

        // Log the event before saving account to prefs
        analyticsLogger.logCreateAccountEvent(createAccountResponse)
        appPreferences.saveCurrentUserId(user.id)
        // The account was checked above; -1 is only a fallback id.
        appPreferences.saveCurrentAccountId(createAccountResponse.account?.id ?: -1)
        // The account is held in memory here, but unlike refresh and login it is not written to
        // the database or the time-format preference.
        if (createAccountResponse.account != null) {
            accountProvider.setAccount(createAccountResponse.account!!)
        }
        usersRepository.cacheCurrentUser(createAccountResponse.user!!)

        return createAccountResponse.account!! to user
    }

    /**
     * Writes the id, time format and memory holder at once, then inserts into the database on the
     * io scheduler without waiting. The method returns before the insert finishes. An insert error
     * is only logged, and the preferences and memory copy already written stay in place.
     */
    @SuppressLint("CheckResult")
    fun cacheAccountOnLogin(account: Account) {
        appPreferences.saveCurrentAccountId(account.id)

        val useTwentyFourHourFormat = account.settings?.schedule?.uses24HourClock ?: false
        appPreferences.saveAccountTimeFormat(useTwentyFourHourFormat)
        accountProvider.setAccount(account)
        Single.fromCallable {
            accountsDatabase.insert(account)
        }
            .subscribeOn(Schedulers.io())
            .subscribe { unit, error ->
                if (unit != null) {
                    Timber.tag(LOGTAG).d("successful Cache!: %s", unit.toString())
                }
                error?.run {
                    Timber.tag(LOGTAG).d(error, "cacheAccountOnLogin: error inserting new account; error=$error")
                }
            }
    }

    /**
     * Returns the account the API sends back, saving it to the chat preferences and inserting a
     * new AccountEntity through the DAO. The memory holder is not updated here.
     */
    suspend fun updateWorkChatSettings(workChatEnabled: Boolean): Account {
        val workchatAccountSettingsRequestBody =
            WorkchatAccountSettingsRequestBody.create(workChatEnabled)
        val accountDataModel = accountsApi.updateWorkChatSettings(workchatAccountSettingsRequestBody)
        return AccountImpl.AccountVM(accountDataModel).also { account ->
            workChatPreferences.save(account)
            accountsDatabase.accountsDao().insert(AccountEntity(accountDataModel))
        }
    }

    /**
     * Passes every entity field positionally to the AccountVM constructor, so this order must
     * match that constructor's parameter order; a mismatch between same-typed fields would compile
     * but swap values.
     */
    private fun AccountEntity.toAccountVM(): AccountImpl.AccountVM {
        return AccountImpl.AccountVM(
            id,
            masterId,
            masterPlanId,
            countryId,
            logo,
            company,
            subdomain,
            enabled,
            planId,
            planExpires,
            planType,
            type,
            features,
            attendanceExpires,
            timeZoneId,
            billingType,
            refEmployees,
            settings,
            attendanceAlertManager,
            attendanceAlertEmployee,
            industryId,
            payrollDate,
            isDemo,
            trialLength,
            createdAt,
            convertedAt,
            isDeactivated,
            isDeleted,
            timeZoneName,
            toggles,
            employeeCount,
            userCount,
            subscriptions,
            place,
            locationCount,
            country,
            referredBy,
            refStatus
        )
    }
}
