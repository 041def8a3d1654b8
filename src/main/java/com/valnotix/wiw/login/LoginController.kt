/*
 * Handles password, MFA, Google and autologin sign-in, plus account registration, against the
 * login, monolith and autologin APIs. Each flow stores what the API returns through
 * authenticationDataStorage before it reads the workgroup or current person, so those reads run
 * with the new credentials. Each public suspend method wraps its work in runCatching and turns the
 * outcome into a LoginResult or a Boolean instead of throwing. Only autologin goes on to set
 * crash-reporting identity, request an FCM token for device registration and start periodic jobs.
 */
package com.valnotix.wiw.login

import android.util.Log
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.valnotix.wiw.CynoVioApplication
import com.valnotix.wiw.account.workgroup.WorkgroupRepository
import com.valnotix.wiw.data.people.PeopleRepository
import com.valnotix.wiw.fcm.RegistrationIntentService
import com.valnotix.wiw.mfa.MfaRepository
import com.valnotix.wiw.util.OpenForTesting
import com.cynovio.core.api.AutologinApi
import com.cynovio.core.api.LoginApi
import com.cynovio.core.api.LoginApiMonolith
import com.cynovio.core.model.Account
import com.cynovio.core.model.AutoLoginRequestBody
import com.cynovio.core.model.User
import com.cynovio.core.model.auth.google.GoogleSsoRequest
import com.cynovio.core.model.login.LoginRequestDM
import com.cynovio.core.model.mfa.MfaRequiredErrorResponseWrapper
import com.cynovio.core.model.registration.RegisterNewAccountRequest
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.HttpException
import retrofit2.Response
import timber.log.Timber

@OpenForTesting
class LoginController(
    private val loginApi: LoginApi,
    private val loginApiMonolith: LoginApiMonolith,
    private val autologinApi: AutologinApi,
    private val workgroupRepository: WorkgroupRepository,
    private val authenticationDataStorage: AuthenticationDataStorage,
    private val mfaRepository: MfaRepository,
    private val peopleRepository: PeopleRepository,
    private val crashlytics: FirebaseCrashlytics,
    private val fcMessaging: FirebaseMessaging,
    private val application: CynoVioApplication
) {

    /**
     * A failed login can still yield an MFA result. This happens when the HTTP error body parses
     * as an MFA wrapper whose first error code is MFA_CODE_REQUIRED. Its mfaToken is then handed
     * back for a later authenticateWithMfa call.
     */
    suspend fun login(email: String, password: String): LoginResult = runCatching {
        val loginResult = loginApi.login(application.appKey, LoginRequestDM(email, password))

        val person = loginResult.person
        val token = loginResult.token

        // Must run before the repository reads below, since those come after the returned login
        // data is stored.
        authenticationDataStorage.storeData(loginResult)

        val workgroup = workgroupRepository.getWorkgroup()
        val loggedInUser = workgroupRepository.getWorkgroup()
        val loggedInPerson = peopleRepository.getCurrentPerson()

        loggedInUser to loggedInPerson
    }.fold(
        onSuccess = { (workgroup, person) ->
            LoginResult.SuccessfulLoginResult.SuccessfulLoginResult(workgroup, person)
        },
        onFailure = { t ->
            Timber.e(t, "Failed to login")

            val statusCode = (t as? HttpException)
                ?.response()
                ?.errorBody()
                ?.string()

            val inputAsJson = runCatching {
                // The raw error body text (held in statusCode) is parsed here. A non-HTTP failure,
                // an empty body or malformed JSON gives null, which leads to the failed branch.
                Gson().fromJson(statusCode, MfaRequiredErrorResponseWrapper::class.java)
            }.getOrNull()

            if (inputAsJson?.errors?.firstOrNull()?.code == "MFA_CODE_REQUIRED") {
                LoginResult.SuccessfulLoginResult.SuccessfulLoginResultMfa(inputAsJson.data.mfaToken)
            } else {
                // Other failures are rewrapped as an HTTP 500 that keeps the original error body,
                // or an empty JSON body if there was none. For example, an IOException has no body
                // and becomes a 500 with an empty body, and a 401 with a JSON body becomes a 500
                // with that same body.
                val body = statusCode?.toResponseBody("application/json".toMediaTypeOrNull())
                val error = HttpException(
                    Response.error<Any>(
                        500,
                        body ?: "".toResponseBody("application/json".toMediaTypeOrNull())
                    )
                )

                LoginResult.FailedLoginResult(error)
            }
        }
    )

    /**
     * Stores the MFA token first so the verification call runs with it. The token returned by
     * verifyCodeForLogin then replaces it before the workgroup and person are loaded.
     */
    suspend fun authenticateWithMfa(mfaToken: String, verificationCode: String): LoginResult = runCatching {
        authenticationDataStorage.storeData(token = mfaToken)
        val loginResult = mfaRepository.verifyCodeForLogin(verificationCode)

        authenticationDataStorage.storeData(token = loginResult)

        val workgroup = workgroupRepository.getWorkgroup()
        val loggedInPerson = peopleRepository.getCurrentPerson()

        workgroup to loggedInPerson
    }.fold(
        onSuccess = { (workgroup, person) ->
            LoginResult.SuccessfulLoginResult.SuccessfulLoginResult(workgroup, person)
        },
        onFailure = { t ->
            Timber.e(t, "Error authenticating with MFA")
            LoginResult.FailedLoginResult(t)
        }
    )

    /**
     * The password is passed twice, as both fields of the request. Success stores the response and
     * returns SuccessfulRegistrationResult without loading a workgroup or person.
     */
    suspend fun register(firstName: String, lastName: String, email: String, password: String, phone: String): LoginResult {
        return runCatching {
            val registerResult = loginApiMonolith.registerNewAccount(
                application.appKey,
                RegisterNewAccountRequest(
                    firstName,
                    lastName,
                    email,
                    password,
                    password,
                    phone
                )
            )
            authenticationDataStorage.storeData(registerResult)
        }.onFailure {
            // Only logs the error; the fold below still maps it to FailedLoginResult.
            Timber.e(it, "Failed to register")
        }.fold(
            onSuccess = {
                LoginResult.SuccessfulRegistrationResult
            },
            onFailure = {
                LoginResult.FailedLoginResult(it)
            }
        )
    }

    /**
     * Uses the appKey argument rather than application.appKey. Returns false if the call throws or
     * if storing the response does not give DataStorageResult.Success.
     */
    suspend fun autologin(autologinHash: String, appKey: String): Boolean {
        return runCatching {
            autologinApi.autoLogin(appKey, AutoLoginRequestBody(autologinHash)).let {
                handleAutologin(AutologinResponseVM(it))
            }
        }.onFailure { Timber.e(it, "Failed to autologin") }.getOrDefault(false)
    }

    /**
     * Unlike password login, only the workgroup is loaded and passed to the success result; no
     * current person is fetched.
     */
    suspend fun loginWithGoogle(idToken: String): LoginResult = runCatching {
        loginApi.loginWithGoogle(application.appKey, GoogleSsoRequest(idToken))
            .let { authenticationDataStorage.storeData(it) }

        workgroupRepository.getWorkgroup()
    }.fold(
        onSuccess = { workgroup ->
            LoginResult.SuccessfulLoginResult.SuccessfulLoginResult(workgroup)
        },
        onFailure = { t ->
            Timber.e(t, "Failed to login")

            LoginResult.FailedLoginResult(t)
        }
    )

    private suspend fun handleAutologin(autologinResponseVM: AutologinResponseVM): Boolean {
        // Only a Success result, which carries the user and account, triggers initialization; any
        // other result means false.
        return when (val result = authenticationDataStorage.storeData(autologinResponseVM)){
            is DataStorageResult.Success -> {
                initializeReportingAndDeviceRegistration(result.user, result.account)

                true
            }
            else -> false
        }
    }

    fun initializeReportingAndDeviceRegistration(user : User, account: Account) {
        // A timezoneId of 0 is taken as unset, so the account's time zone is copied onto the user.
        if (user.timezoneId == 0L)
            user.setTimezone(account.timeZone)

        FirebaseCrashlytics.getInstance().setUserId("" +user.id)
        FirebaseCrashlytics.getInstance().setCustomKey("Account ID", user.accountId)

        // Fetch the FCM token and register it with the server
        fcMessaging.token
            .addOnCompleteListener(object: OnCompleteListener<String> {
                override fun onComplete(task: Task<String>) {
                    // If fetching the token fails, the failure is logged and device registration
                    // is skipped for this login.
                    if (!task.isSuccessful) {
                        Log.w("FCM", "Fetching FCM registration token failed", task.exception)
                        return;
                    }

                    // Get new FCM registration token
                    val token = task.result;
                    // The token is sent to the server by queuing registration work on
                    // RegistrationIntentService.
                    val intent = RegistrationIntentService.newRegisterIntent(application, token)

                    RegistrationIntentService.enqueueWork(application, intent);
                }

            })
        // Runs right away, without waiting for the token callback, so periodic jobs start even
        // when token retrieval fails.
        application.initializePeriodicJobs();
    }
}
