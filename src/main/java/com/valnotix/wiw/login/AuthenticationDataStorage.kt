/*
 * Saves the results of the login, SSO, registration, autologin, invite and workgroup flows into
 * the token, user, account and people repositories and the app preferences. Each storeData
 * overload takes one response shape and records the login token and the cached person, or the user
 * and account. Most overloads then queue a single-schedule selection job. Overloads that work from
 * an account id fetch an account auth token through getAndStoreAuthToken, which records that token
 * as the new login token. The workgroup and account/user overloads catch any Throwable and return
 * it as DataStorageResult.Failed.
 */
package com.valnotix.wiw.login

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.valnotix.wiw.SingleScheduleFilterSelectionWorker
import com.valnotix.wiw.CynoVioApplication
import com.valnotix.wiw.account.AccountsRepository
import com.valnotix.wiw.account.workgroup.WorkgroupAccountViewModel
import com.valnotix.wiw.analytics.AnalyticsDispatcher
import com.valnotix.wiw.data.people.PeopleRepository
import com.valnotix.wiw.data.people.PersonVM
import com.valnotix.wiw.data.user.UsersRepository
import com.valnotix.wiw.login.logintoken.AuthTokenRepository
import com.valnotix.wiw.login.logintoken.LoginTokenRepository
import com.valnotix.wiw.login.stepuptoken.StepUpTokenRepository
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.util.OpenForTesting
import com.valnotix.wiw.util.logging.LoggingUtils
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import com.cynovio.core.model.WorkgroupUser
import com.cynovio.core.model.login.LoginResponseDM
import com.cynovio.core.model.login.SsoLoginResponseDM
import com.cynovio.core.model.registration.RegistrationResponseDM
import com.cynovio.core.model.stepupauth.StepUpTokenRequest
import com.cynovio.core.test.base.NoSuchAccountException

import timber.log.Timber

@OpenForTesting
class AuthenticationDataStorage(
    private val application: CynoVioApplication,
    private val loginTokenRepository: LoginTokenRepository,
    private val authTokenRepository: AuthTokenRepository,
    private val accountsRepository: AccountsRepository,
    private val usersRepository: UsersRepository,
    private val peopleRepository: PeopleRepository,
    private val stepUpTokenRepository: StepUpTokenRepository,
    private val analyticsDispatcher: AnalyticsDispatcher,
    private val appPreferences: AppPreferences
) {

    fun storeData(loginResponseDM: LoginResponseDM) {
        peopleRepository.storePersonToCache(PersonVM(loginResponseDM.person))
        performSingleScheduleSelection()

        // A null token leaves the existing login token in place, and only the person cache and
        // schedule job are updated.
        loginResponseDM.token?.let {
            loginTokenRepository.onNewLoginToken(it)
        }
    }

    suspend fun storeData(
        accountId: Long? = 0,
        token: String,
        password: String? = null,
    ) {
        loginTokenRepository.onNewLoginToken(token)
        // Both a null accountId and the default 0 skip the auth-token fetch, so only the given
        // token is stored. A null password becomes "", which also skips the step-up request.
        if (accountId != 0L && accountId != null) {
            getAndStoreAuthToken(accountId, password ?: "")
        }
    }

    fun storeData(ssoLoginResponseDM: SsoLoginResponseDM) {
        peopleRepository.storePersonToCache(PersonVM(ssoLoginResponseDM.person))
        performSingleScheduleSelection()

        ssoLoginResponseDM.person.token?.let {
            loginTokenRepository.onNewLoginToken(it)
        }
    }

    suspend fun storeData(autologinResponseVM: AutologinResponseVM, isXray: Boolean? = false): DataStorageResult =
        processAutologinResponse(
            autologinResponseVM,
            autologinResponseVM.account.id,
            isXray
        )

    fun storeData(registrationResponse: RegistrationResponseDM) {
        // A missing registration token is stored as an empty string rather than skipped.
        loginTokenRepository.onNewLoginToken(registrationResponse.login.token.orEmpty())
        performSingleScheduleSelection()
    }

    suspend fun storeData(wgAccount: WorkgroupAccountViewModel, wgUser: WorkgroupUser): DataStorageResult {
        return try {
            // User info
            appPreferences.saveCurrentUserId(wgUser.id.toLong())
            val user = usersRepository.getUserById(wgUser.id.toLong())
            appPreferences.addPreviousEmail(user.email.orEmpty())
            usersRepository.cacheCurrentUser(user)

            // Account info
            getAndStoreAuthToken(wgAccount.id)
            appPreferences.saveCurrentAccountId(wgAccount.id)

            // The account is read back only after its id is saved, so the result carries the
            // account the repository now reports as current.
            val account = accountsRepository.getCurrentAccountBlocking()

            // Schedule data
            performSingleScheduleSelection()

            DataStorageResult.Success(user, account)

        } catch (e: Throwable) {
            Timber.e(e, "Error storing authentication data")
            DataStorageResult.Failed(e)
        }
    }

    suspend fun storeData(account: Account, user: User): DataStorageResult {
        return try {
            // User info
            appPreferences.saveCurrentUserId(user.id)
            val user2 = usersRepository.getUserById(user.id)
            appPreferences.addPreviousEmail(user2.email.orEmpty())
            usersRepository.cacheCurrentUser(user2)

            // Account info
            getAndStoreAuthToken(account.id)
            appPreferences.saveCurrentAccountId(account.id)

            val account2 = accountsRepository.getCurrentAccountBlocking()

            // Schedule data
            performSingleScheduleSelection()

            DataStorageResult.Success(user2, account2)

        } catch (e: Throwable) {
            Timber.e(e, "Error storing authentication data")
            DataStorageResult.Failed(e)
        }
    }

    private suspend fun getAndStoreAuthToken(id: Long, password: String? = ""): String {
        val response = authTokenRepository.getAuthToken(id)
        response?.let {
            loginTokenRepository.onNewLoginToken(it.token)
        }

        // A step-up token is requested only for a non-empty password. The default "" means the
        // account-switch callers never request one.
        if (!password.isNullOrEmpty()) {
            try {
                val request = StepUpTokenRequest(password = password)
                // A failed step-up token request is only logged
                stepUpTokenRepository.getStepUpToken(request)
            } catch (t: Throwable) {
                Timber.d("failed to issue step-up token on accepting invite")
            }
        }
        return response?.token.toString()
    }

    suspend fun storeData(user: User, account: Account, isInvite: Boolean? = false) {

        // Only an explicit false fetches the auth token. Both null and true skip the fetch and
        // cache the account as given.
        if(isInvite == false){
            getAndStoreAuthToken(account.id)
        }


        accountsRepository.cacheAccountOnLogin(account)
        appPreferences.addPreviousEmail(user.email.orEmpty())
        appPreferences.saveCurrentUserId(user.id)
        usersRepository.cacheCurrentUser(user)

        performSingleScheduleSelection()
    }


    private suspend fun processAutologinResponse(response: AutologinResponseVM, accountId: Long, isXray: Boolean? = false):
            DataStorageResult {
        try {
            val account = response.account
            // When no user matches the account id, the call returns Failed with a bare Throwable
            // and stores nothing.
            val user = response.getUserWithAccountId(accountId) ?: return DataStorageResult.Failed(Throwable())
            // A pending user returns Success without storing anything unless isXray is exactly
            // false. For example, isXray = null with a pending user returns early.
            if (user.isPending() && isXray != false) {
                return DataStorageResult.Success(user, account)
            }

            if(isXray == false){
                loginTokenRepository.onNewLoginToken(response.token)
            }

            // The invite flag is the inverse of the xray case. With isXray = false, the response
            // token was just stored and isInvite = true skips the auth-token fetch. With isXray =
            // true or null, isInvite = false, so an auth token is fetched instead.
            storeData(user, account, isXray == false)


            // storeData has already queued this job, so under REPLACE this second request
            // supersedes the first.
            performSingleScheduleSelection()

            return DataStorageResult.Success(user, account)
        } catch (e: NoSuchAccountException) {
            LoggingUtils.logToTrace(
                "LoginController.persistFirebaseAutologin: login response did not contain user matching account id; accountId=$accountId",
                account = response.account
            )
            return DataStorageResult.Failed(e)
        }
    }

    private fun performSingleScheduleSelection() {
        val wm = WorkManager.getInstance(application)
        val worker = OneTimeWorkRequest.Builder(SingleScheduleFilterSelectionWorker::class.java)
            .build()
        // The fixed unique name plus REPLACE means repeated calls keep just the latest request
        // rather than stacking workers.
        wm.enqueueUniqueWork(
            "SingleScheduleSelection",
            ExistingWorkPolicy.REPLACE,
            worker
        )
    }
}
