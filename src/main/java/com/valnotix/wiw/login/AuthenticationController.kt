/*
 * Signs users in by password, MFA code, Google token, autologin hash or invite token; it also
 * registers users and creates workplaces. Each sign-in path calls the API first, stores the
 * returned token or credentials in AuthenticationDataStorage, and only then fetches the workgroup
 * or profile. Most public methods turn every exception into
 * AuthenticationResult.FailedLoginResult, so callers branch on the result type. The exceptions are
 * authenticateForInvite, handleInviteAuthentication and setLoginInformation, which let exceptions
 * propagate. The autologin and invite paths finish in initializeReportingAndDeviceRegistration,
 * which sets up analytics, crash reporting and push topics.
 */
package com.valnotix.wiw.login

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.valnotix.wiw.CynoVioApplication
import com.valnotix.wiw.account.AccountsRepository
import com.valnotix.wiw.account.workgroup.WorkgroupRepository
import com.valnotix.wiw.analytics.AnalyticsDispatcher
import com.valnotix.wiw.data.people.PeopleRepository
import com.valnotix.wiw.mfa.MfaRepository
import com.valnotix.wiw.util.OpenForTesting
import com.valnotix.wiw.util.RetryStrategy
import com.valnotix.wiw.util.initializeStreamClient
import com.valnotix.wiw.util.runRetryable
import com.cynovio.core.api.AutologinApi
import com.cynovio.core.api.LoginApi
import com.cynovio.core.api.LoginApiMonolith
import com.cynovio.core.api.UsersApi
import com.cynovio.core.model.Account
import com.cynovio.core.model.ApiErrorResponse
import com.cynovio.core.model.AutoLoginRequestBody
import com.cynovio.core.model.InviteType
import com.cynovio.core.model.MobileInviteAuthenticationRequest
import com.cynovio.core.model.User
import com.cynovio.core.model.auth.google.GoogleSsoRequest
import com.cynovio.core.model.login.LoginRequestDM
import com.cynovio.core.model.login.NewPasswordRequest
import com.cynovio.core.model.login.MobileInviteAuthenticationResponseDM
import com.cynovio.core.model.mfa.MfaRequiredErrorResponseWrapper
import com.cynovio.core.model.registration.RegisterNewAccountRequest
import io.sentry.Sentry
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.HttpException
import retrofit2.Response
import timber.log.Timber

// Firebase topics every signed-in device joins, also per API environment.
private const val FCM_PROPERTY_MOBILE = "mobile"
private const val FCM_PROPERTY_ANDROID = "android"

/**
 * Members that tests replace or stub are declared open.
 */
@OpenForTesting
class AuthenticationController(
    private val loginApi: LoginApi,
    private val loginApiMonolith: LoginApiMonolith,
    private val autologinApi: AutologinApi,
    private val usersApi: UsersApi,
    private val workgroupRepository: WorkgroupRepository,
    private val accountRepository: AccountsRepository,
    private val authenticationDataStorage: AuthenticationDataStorage,
    private val mfaRepository: MfaRepository,
    private val peopleRepository: PeopleRepository,
    private val fcMessaging: FirebaseMessaging,
    private val analyticsDispatcher: AnalyticsDispatcher,
    private val application: CynoVioApplication
) {

    /**
     * Stays null until the first initializeReportingAndDeviceRegistration call fills it from
     * FirebaseCrashlytics.getInstance(). A value assigned beforehand is kept and used instead.
     */
    internal var crashlytics: FirebaseCrashlytics? = null

    /**
     * On success, returns the workgroup and current profile, fetched after the login token is
     * stored. On failure, the error body is examined for MFA or Rippling codes before the method
     * gives up.
     */
    suspend open fun login(
        email: String,
        password: String,
    ): AuthenticationResult = runCatching {
        loginApi.login(
            application.appKey,
            LoginRequestDM(
                email = email,
                password = password
            )
        ).let { loginResponse ->
            authenticationDataStorage.storeData(loginResponse)
        }
        val workgroup = workgroupRepository.getWorkgroup()
        val currentProfile = peopleRepository.getCurrentPerson()
        AuthenticationResult.SuccessfulResult.SuccessfulLoginResult.SuccessfulLoginResult(
            workgroup, currentProfile
        )
    }.onFailure {
        Timber.e(it, "Failed to login")
    }.getOrElse {
        // Only an HttpException yields a body. For any other throwable the body is null, both Gson
        // parses below give null, and the method ends in the synthetic 401 failure.
        val errorResponseBody = (it as? HttpException)?.response()?.errorBody()?.string()
        val mfaErrorResponse =
            runCatching { Gson().fromJson(errorResponseBody, MfaRequiredErrorResponseWrapper::class.java) }.getOrNull()
        // The Rippling code is checked only when the body has no MFA data. An MFA-shaped body
        // therefore never yields the migration result.
        val accountRequired = if (mfaErrorResponse == null || mfaErrorResponse.data == null) {
            val errorResponse =
                runCatching { Gson().fromJson(errorResponseBody, ApiErrorResponse::class.java) }.getOrNull()
            if (errorResponse?.errors?.firstOrNull()?.code == "RIPPLING_LOGIN_REQUIRED") {
                AuthenticationResult.SuccessfulResult.SuccessfulLoginResult.SuccessfulLoginResultRipplingMigration
            } else {
                null
            }
        } else {
            null
        }
        when {
            // MFA needs both a data block and MFA_CODE_REQUIRED as the first error code. For
            // example, a body with data but code X falls through to accountRequired, which is null
            // here, and so to the failure. Every unmatched case is wrapped as a 401 HttpException
            // that carries the original body, or an empty body. Callers therefore see 401 even for
            // network errors.
            mfaErrorResponse != null && mfaErrorResponse.errors.firstOrNull()?.code == "MFA_CODE_REQUIRED" -> {
                AuthenticationResult.SuccessfulResult.SuccessfulLoginResult.SuccessfulLoginResultMfa(
                    mfaErrorResponse.data.mfaToken
                )
            }
            else -> accountRequired
        } ?: AuthenticationResult.FailedLoginResult(
            HttpException(
                Response.error<Nothing>(
                    401,
                    (errorResponseBody ?: "").toResponseBody("application/json".toMediaTypeOrNull())
                )
            )
        )
    }

    /**
     * Two-step token swap: the MFA token is stored first, the code is verified, and the resulting
     * login token then replaces it.
     */
    suspend open fun authenticateWithMfa(
        mfaToken: String,
        verificationCode: String,
        isCreateWorkplace: Boolean = false
    ): AuthenticationResult = runCatching {
        // Must run before verifyCodeForLogin, which is called with no token argument of its own.
        authenticationDataStorage.storeData(
            token = mfaToken
        )
        mfaRepository.verifyCodeForLogin(verificationCode)
            .also { loginResponse ->
                authenticationDataStorage.storeData(
                    token = loginResponse
                )
            }

        // Workgroup and profile are fetched even when isCreateWorkplace is true. A failure here
        // still produces FailedLoginResult in that case.
        workgroupRepository.getWorkgroup() to peopleRepository.getCurrentPerson()
    }.map {wspaceAndProfile ->
        if (isCreateWorkplace) {
            // The fetched workgroup and profile are discarded on this branch.
            AuthenticationResult.SuccessfulResult.SuccessfulLoginResult.SuccessfulLoginResultWithMfaCreateWorkplace
        } else {
            AuthenticationResult.SuccessfulResult.SuccessfulLoginResult.SuccessfulLoginResult(
                wspaceAndProfile.first,
                wspaceAndProfile.second
            )
        }
    }.onFailure {
        Timber.e(it, "Error authenticating with MFA")
    }.getOrElse {
        AuthenticationResult.FailedLoginResult(it)
    }

    /**
     * Stores the registration response and reports success without fetching a workgroup or
     * profile.
     */
    suspend open fun register(
        firstName: String,
        lastName: String,
        email: String,
        password: String,
        phone: String?,
        ldContextKey: String?
    ): AuthenticationResult = runCatching {

        // The same password is sent in two positions of the request.
        loginApiMonolith.registerNewAccount(
            application.appKey,
            RegisterNewAccountRequest(
                firstName,
                lastName,
                email,
                password,
                password,
                phone
            )
        ).let { registerResponse ->
            authenticationDataStorage.storeData(registerResponse)
            AuthenticationResult.SuccessfulResult.SuccessfulRegistrationResult
        }
    }.onFailure {
        Timber.e(it, "Failed to register")
    }.getOrElse {
        AuthenticationResult.FailedLoginResult(it)
    }

    /**
     * Unlike the other methods, failures here are not logged before being wrapped.
     */
    suspend open fun createWorkplace(
        phoneNumber: String?,
        numEmployees: Int,
        startOfWeek: Int,
        companyName: String,
        ldContextKey: String?,
        industryId: Long? = null
    ): AuthenticationResult = runCatching {
        // createAccount returns a pair; fold maps first to account and second to user.
        accountRepository.createAccount(
            phoneNumber,
            companyName,
            numEmployees,
            startOfWeek,
            ldContextKey,
            industryId
        )
    }.fold(
        onSuccess = {
            AuthenticationResult.SuccessfulResult.SuccessfulWorkplaceCreationResult(
                account = it.first,
                user = it.second
            )
        },
        onFailure = {
            AuthenticationResult.FailedLoginResult(it)
        }
    )

    /**
     * Stores the token, then looks for the account with the id the server returned in the
     * workgroup, along with the user whose accountId matches it.
     */
    suspend fun autologin(autologinHash: String, appKey: String): AuthenticationResult = runCatching {
        val autologinResponse =
            autologinApi.autoLogin(appKey, AutoLoginRequestBody(autologinHash))
        authenticationDataStorage.storeData(
            token = autologinResponse.token
        )
        val workgroup = workgroupRepository.getWorkgroup()

        // A workgroup without an accounts list yields NoWorkSpace rather than a failure.
        workgroup.accounts?.let {
            // If no account matches, the user search compares against the string "null". The
            // branch below still fails because account is null.
            it.firstOrNull { it.id == autologinResponse.account.id }.let { account ->
                val user = account?.id.let { accountId ->
                    workgroup.users?.firstOrNull { it.accountId == "$accountId" }
                }

                // Both the account and its user must be found; otherwise the result is a failure
                // carrying an empty Throwable.
                if (account != null && user != null) {
                    handleAutologin(
                        autologinResponseVM = AutologinResponseVM(
                            account = account.toAccount(),
                            user = user.toUser(),
                            token = autologinResponse.token
                        ),
                        isXray = true
                    ).let {
                        // If storage failed, the result is a failure. If it succeeded, a pending
                        // user gets MultipleWorkspaces with the whole workgroup, and any other
                        // user gets SingleWorkspace.
                        when {
                            it && user.isPending() ->
                                AuthenticationResult.SuccessfulResult.SuccessfulAutoLoginResult.MultipleWorkspaces(
                                    workgroup
                                )

                            it && !user.isPending() ->
                                AuthenticationResult.SuccessfulResult.SuccessfulAutoLoginResult.SingleWorkspace

                            else -> AuthenticationResult.FailedLoginResult(Throwable())
                        }
                    }
                } else {
                    AuthenticationResult.FailedLoginResult(Throwable())
                }
            }

        } ?: AuthenticationResult.SuccessfulResult.SuccessfulAutoLoginResult.NoWorkSpace
    }.onFailure {
        Timber.e(it, "Failed to autologin")
    }.getOrElse {
        AuthenticationResult.FailedLoginResult(it)
    }

    /**
     * Returns true only when storage reports DataStorageResult.Success. Reporting is then started
     * with the user and account from that result, not with the arguments passed in. The autologin
     * path passes isXray as true; the invite path uses the default false.
     */
    private suspend fun handleAutologin(autologinResponseVM: AutologinResponseVM, isXray: Boolean? = false): Boolean {

            when(val result = authenticationDataStorage.storeData(autologinResponseVM, isXray)) {
                is DataStorageResult.Success -> {
                    initializeReportingAndDeviceRegistration(result.user, result.account)
                    return true
                }
                else -> return false
            }

    }

    /**
     * Any exception from storage or reporting setup propagates to the caller.
     */
    suspend fun handleInviteAuthentication(mobileInviteAuthenticationResponseDM: MobileInviteAuthenticationResponseDM): Boolean {
        with(mobileInviteAuthenticationResponseDM) {
            return handleAutologin(
                autologinResponseVM = AutologinResponseVM(
                    account = account,
                    user = user,
                    token = token
                )
            )
        }
    }

    /**
     * Not wrapped in runCatching, so network and HTTP errors reach the caller as exceptions.
     */
    suspend fun authenticateForInvite(
        token: String,
        appKey: String,
        inviteType: InviteType
    ): MobileInviteAuthenticationResponseDM = autologinApi.authenticateForInvite(appKey, MobileInviteAuthenticationRequest(token, inviteType))

    /**
     * The success result carries only the workgroup. No current profile is fetched on this path,
     * unlike password login.
     */
    suspend fun loginWithGoogle(idToken: String): AuthenticationResult = runCatching {
        loginApi.loginWithGoogle(
            application.appKey,
            GoogleSsoRequest(idToken)
        ).let { loginResponse ->
            authenticationDataStorage.storeData(loginResponse)
            AuthenticationResult.SuccessfulResult.SuccessfulLoginResult.SuccessfulLoginResult(workgroupRepository.getWorkgroup())
        }
    }.onFailure {
        Timber.e(it, "Failed to login")
    }.getOrElse {
        AuthenticationResult.FailedLoginResult(it)
    }

    /**
     * Stores the token returned by the change together with the new password under the user's
     * account. Exceptions propagate.
     */
    open suspend fun setLoginInformation(user: User, password: String, email: String? = null) {
        val changePasswordResponse =
            usersApi.changePasswordAndEmail(user.id, NewPasswordRequest(password, email))
        authenticationDataStorage.storeData(
            accountId = user.accountId,
            token = changePasswordResponse.token,
            password = password
        )
    }

    /**
     * Safe to call repeatedly for the crash reporter, since it is fetched only once. Analytics and
     * push topics are registered again on each call.
     */
    suspend open fun initializeReportingAndDeviceRegistration(
        user: User,
        account: Account,
        enableDebugging: Boolean = false
    ) {
        // Runs before the setUserId and setCustomKey calls below, so those calls are not skipped
        // when no instance was injected.
        if (crashlytics == null) {
            crashlytics = FirebaseCrashlytics.getInstance()
        }

        // Fall back to the account's time zone when the user has none
        if (user.timezoneId == 0L) {
            // Mutates the passed User, so the analytics calls below already see the fallback zone.
            user.setTimezone(account.timeZone)
        }

        // The user and account are set before registerPerson, which also reads the user.
        analyticsDispatcher.setUser(user)
        analyticsDispatcher.setAccount(account)
        analyticsDispatcher.registerPerson(
            application,
            user,
            application.apiEnvironment
        )
        // The user id is stored as a string; the account id is set separately as a custom key.
        crashlytics?.setUserId("${user.id}")
        crashlytics?.setCustomKey("Account ID", user.accountId)

        // Fetches the push token with up to five exponential retries; onError sends failures to
        // Sentry.
        runRetryable(
            strategy = RetryStrategy.Exponential(5),
            onError = {
                Sentry.captureException(Throwable("Fetching FCM registration failed: ${it.message}"))
            },
            block = {
                application.fetchDevicePushToken()
            },
        ).onSuccess {
                // Topics are joined only for a non-empty token outside debugging mode. For an
                // environment named STAGING, the four topics are mobile, android, STAGING-mobile
                // and STAGING-android.
                if (it.isNotEmpty() && !enableDebugging) {
                    Timber.d("Subscribing to FirebaseMessaging topics")
                    fcMessaging.subscribeToTopic(FCM_PROPERTY_MOBILE)
                    fcMessaging.subscribeToTopic(FCM_PROPERTY_ANDROID)
                    fcMessaging.subscribeToTopic(
                        "${application.apiEnvironment.name}-$FCM_PROPERTY_MOBILE"
                    )
                    fcMessaging.subscribeToTopic(
                        "${application.apiEnvironment.name}-$FCM_PROPERTY_ANDROID"
                    )
                }
            }

        // Runs whether or not the push token fetch succeeded.
        application.initializeAuthenticatedServices()
        initializeStreamClient()
    }
}
