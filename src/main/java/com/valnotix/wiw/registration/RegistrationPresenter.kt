/*
 * Drives a registration screen: it checks name, email and phone input, tests the password locally
 * and against a password repository, then registers through the authentication controller or signs
 * the user in by email or Google. Results go back to one attached RenderableView as ViewState
 * values. updateState also records the last state so attachView can replay it, but direct renders
 * of loading and error states are not recorded. Name, email and phone come from the saved-state
 * bundle in attachView and must be set before checkPasswordRequirements or attemptRegistration
 * run. Network work runs in a scope from the coroutine provider, and some outcomes are sent as
 * SharedEventFlow events instead of view states.
 */
package com.valnotix.wiw.registration

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.ApiException
import com.valnotix.wiw.APIErrorHelper
import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.R
import com.valnotix.wiw.CynoVioApplication
import com.valnotix.wiw.account.AccountsRepository
import com.valnotix.wiw.analytics.AnalyticsDispatcher
import com.valnotix.wiw.bus.SharedEventFlow
import com.valnotix.wiw.login.AuthenticationController
import com.valnotix.wiw.login.AuthenticationDataStorage
import com.valnotix.wiw.login.AuthenticationRedirectLogic
import com.valnotix.wiw.login.AuthenticationRedirectState
import com.valnotix.wiw.login.AuthenticationResult
import com.valnotix.wiw.login.GoogleSignInWrapper
import com.valnotix.wiw.login.SuccessfulAuthenticationState
import com.valnotix.wiw.login.logintoken.LoginTokenRepository
import com.valnotix.wiw.onboarding.fre.registration.CloseDialogEvent
import com.valnotix.wiw.onboarding.fre.registration.HideLoadingEvent
import com.valnotix.wiw.onboarding.fre.registration.OnboardingRegistrationPasswordFragmentArgs
import com.valnotix.wiw.onboarding.fre.registration.PasswordRepository
import com.valnotix.wiw.onboarding.fre.registration.ShowErrorEvent
import com.valnotix.wiw.onboarding.fre.registration.ShowSSOEvent
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.ui.SimplePresenter
import com.valnotix.wiw.util.FormUtils
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState
import io.michaelrocks.libphonenumber.android.NumberParseException
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class RegistrationPresenter(
    private val authenticationController: AuthenticationController,
    private val accountsRepository: AccountsRepository,
    @Suppress("UNUSED")
    private val authenticationDataStorage: AuthenticationDataStorage,
    private val googleSignInClient: GoogleSignInClient,
    private val loginTokenRepository: LoginTokenRepository,
    private val passwordRepository: PasswordRepository,
    private val featureRouter: FeatureRouter,
    private val appPreferences: AppPreferences,
    @Suppress("UNUSED_PARAMETER")
    private val application: CynoVioApplication,
    private val analyticsDispatcher: AnalyticsDispatcher,
    private val coroutineContextProvider: CoroutineContextProvider
) : SimplePresenter<RenderableView>() {

    /**
     * Only view the presenter renders to. Every render uses a safe call, so results that arrive
     * while it is null are dropped.
     */
    internal var view: RenderableView? = null
    /**
     * Last state passed through updateState. attachView replays it, so a view that re-attaches
     * after a result still shows that result.
     */
    internal var state: ViewState = ViewState.InitialState
    /**
     * Filled only from the saved-state bundle in attachView. continueRegistration checks its own
     * arguments and does not write these fields.
     */
    internal var name: String? = null
    internal var mobileNumber: String? = null
    internal var email: String? = null
    /**
     * The three password flags together gate attemptRegistration: the password must be strong and
     * long enough, and must not contain the email's local part.
     */
    internal var isPasswordStrong: Boolean = false
    internal var isPasswordMinLength: Boolean = false
    internal var passwordContainsEmail: Boolean = false
    /**
     * Password given to the most recent checkPasswordRequirements call. It lets a slower, older
     * strength check see that it is stale and drop its result.
     */
    private var latestPasswordCheck: String? = null
    /**
     * Every network call launches here.
     */
    internal var scope: CoroutineScope = coroutineContextProvider.createScope()
    internal var googleSignIn: GoogleSignInWrapper = GoogleSignInWrapper()

    /** Currently not used. **/
    @Suppress("UNUSED")
    internal var workplaceSize: Int = -1

    @Suppress("UNUSED")
    internal val PHONE_NUMBER_THRESHOLD = 50

    fun getEmail() = email

    fun getMobileNumber() = mobileNumber

    fun getFullName() = name

    /**
     * Reads the three fields from the bundle on each call. A non-null bundle missing name or email
     * fails right away with a RuntimeException, so later email!! and name!! calls cannot hit null.
     * A null bundle keeps whatever values the fields already had.
     */
    override fun attachView(view: RenderableView, savedState: Bundle?) {
        this.view = view
        savedState?.let {
            name = OnboardingRegistrationPasswordFragmentArgs.fromBundle(savedState).name
            email = OnboardingRegistrationPasswordFragmentArgs.fromBundle(savedState).email
            mobileNumber = OnboardingRegistrationPasswordFragmentArgs.fromBundle(savedState).mobileNumber

            if (name == null || email == null){
                throw RuntimeException("Must make sure that name and email are passed in the safeargs and not null")
            }
        }
        // InitialState is never replayed, so a fresh presenter renders nothing until the first
        // result arrives.
        if (state !is ViewState.InitialState) {
            updateState(state)
        }
    }

    fun checkPasswordRequirements(password: String) {
        isPasswordMinLength = password.length >= 10
        latestPasswordCheck = password

        // A blank password counts as not containing the email. A non-blank one needs email set, or
        // email!! throws.
        passwordContainsEmail =
            if (password.isNotBlank()) password.contains(email!!.substringBefore("@")) else false

        view?.render(PasswordRequirementsState(isPasswordMinLength, !passwordContainsEmail))

        if (isPasswordMinLength) {
            updateState(
                PasswordTooEasyLoadingState(
                    loading = true,
                    isChecked = false
                )
            )

            // Each call starts its own check, and isPasswordStrong keeps only the result for
            // the latest password.
            scope.launch {
                // Any failure, and a null response, both count as not strong, so a network error
                // blocks registration and is not passed through.
                var strong = false
                runCatching {
                    passwordRepository.checkPassword(password)
                }.onFailure { strong = false }
                    .onSuccess { strong = it?.strong ?: false }
                withContext(coroutineContextProvider.main) {
                    // Drops the result if another check started after this one. For example,
                    // typing "abcdefghij" and then "abcdefghijk" keeps only the second verdict,
                    // even if the first response arrives last.
                    if (password != latestPasswordCheck) return@withContext
                    isPasswordStrong = strong
                    updateState(
                        PasswordTooEasyLoadingState(
                            false,
                            isPasswordStrong
                        )
                    )

                    // Input errors are cleared only when all three rules pass.
                    if (isPasswordStrong && isPasswordMinLength && !passwordContainsEmail) {
                        view?.render(ClearInputErrorsState)
                    }
                }
            }
        }
    }

    /**
     * Runs synchronously and ends in either ContinueRegistrationState or one InputErrorState that
     * lists every failing field at once. The activity is used only as the context for
     * PhoneNumberUtil.
     */
    fun continueRegistration(
        fullName: String,
        email: String,
        mobileNumber: String?,
        activity: AppCompatActivity
    ) {
        val errors = ArrayList<InputError>()
        if (!FormUtils.isNotEmpty(fullName)) {
            errors.add(InputError(RegistrationInput.FullName, R.string.name_registration_hint))
        }
        if (!FormUtils.isEmailValid(email)) {
            errors.add(
                InputError(RegistrationInput.Email, R.string.use_valid_email_registration_hint)
            )
        }

        // The phone number is optional, so an empty value skips phone checks entirely.
        if (!FormUtils.isEmpty(mobileNumber)) {
            val phoneUtil: PhoneNumberUtil = PhoneNumberUtil.createInstance(activity)
            try {
                // All non-digits are removed before parsing, with "US" as the default region. For
                // example, "(555) 123-4567" becomes "5551234567" and is then checked with
                // isPossibleNumber.
                val numberProto = phoneUtil.parse(
                    mobileNumber?.replace(
                        Regex("[^0-9]"),
                        ""
                    ), "US"
                )
                val isValid = phoneUtil.isPossibleNumber(numberProto)
                if (!isValid) {
                    errors.add(
                        InputError(
                            RegistrationInput.Phone,
                            R.string.use_valid_phone_number
                        )
                    )
                }
            } catch (e: NumberParseException) {
                errors.add(
                    InputError(
                        RegistrationInput.Phone,
                        R.string.use_valid_phone_number
                    )
                )
            }
        }

        if (errors.isEmpty()) {
            updateState(ContinueRegistrationState)
        } else {
            updateState(InputErrorState(errors))
        }
    }

    /**
     * Uses the flags left by the latest checkPasswordRequirements call, not the password passed
     * in. If no strength check has completed, isPasswordStrong is still false and this reports a
     * password error.
     */
    fun attemptRegistration(password: String) {
        val errors = ArrayList<InputError>()
        if (!isPasswordStrong || !isPasswordMinLength || passwordContainsEmail) {
            errors.add(
                InputError(
                    RegistrationInput.Password, R.string.valid_password_registration_hint
                )
            )
        }

        if (errors.isEmpty()) {
            // name and email must have come from attachView's bundle, or these non-null assertions
            // throw.
            register(name!!, email!!, password, mobileNumber)
        } else {
            updateState(InputErrorState(errors))
        }

    }

    /**
     * Any other result type falls through the when and shows nothing. A failure hides loading with
     * false, while handleSignInWithGoogle passes true.
     */
    fun attemptLogin(email: String, password: String) {
        scope.launch {
            val loginResult = authenticationController.login(email, password)
            when (loginResult) {
                is AuthenticationResult.SuccessfulResult -> {
                    handleAuthentication(loginResult)
                }
                is AuthenticationResult.FailedLoginResult -> {
                    SharedEventFlow.sendEvent(HideLoadingEvent(false))
                    SharedEventFlow.sendEvent(ShowErrorEvent(loginResult.error))
                }
            }
        }
    }

    /**
     * Registers a user with the given parameters.
     * A successful registration is handled as an authentication; failures are passed to [handleRegistrationError].
     */
    private fun register(name: String, email: String, password: String, phoneNumber: String?) {
        // If getFirstAndLastName gives a blank first name, only the loading state is rendered and
        // no request is launched.
        val fullNames = FormUtils.getFirstAndLastName(name)
        val firstName = fullNames.first
        val lastName = fullNames.second

        view?.render(ViewState.LoadingState.ActionLoadingState)

        if (firstName.isNotBlank()) {
            scope.launch {
                // The stored login token is removed before the request, whether registration
                // succeeds or not.
                loginTokenRepository.deleteCurrentLoginToken()
                val registrationResult = runCatching {
                    authenticationController.register(
                        firstName = firstName,
                        lastName = lastName,
                        email = email,
                        password = password,
                        phone = phoneNumber,
                        ldContextKey = appPreferences.getDeviceUUID()
                    )
                }.onFailure { throwable ->
                    Timber.e(throwable, "Failed to register user.")
                }

                // A thrown call and a returned failure take separate paths. Exceptions skip the
                // when and reach the exceptionOrNull line, while a returned FailedLoginResult is
                // mapped on the main context. Both paths end in handleRegistrationError.
                val authenticationResult = registrationResult.getOrNull()
                if (registrationResult.isSuccess) {
                    when (authenticationResult) {
                        is AuthenticationResult.SuccessfulResult.SuccessfulRegistrationResult -> {
                            handleAuthentication(authenticationResult)
                        }
                        is AuthenticationResult.FailedLoginResult -> {
                            Timber.e(authenticationResult.error, "Failed to register new user")
                            withContext(coroutineContextProvider.main) {
                                handleRegistrationError(authenticationResult.error)
                            }
                        }
                        else -> displayError(Throwable())
                    }
                }

                registrationResult.exceptionOrNull()?.let { handleRegistrationError(it) }
            }
        }
    }

    /**
     * Records the analytics click before handing back the Google sign-in intent, which the caller
     * must launch. Its result is then passed to handleSignUpWithGoogle.
     */
    fun signUpWithGoogle(): Intent {
        trackSignUpGoogleClicked()
        return googleSignInClient.signInIntent
    }

    /**
     * Success closes the dialog and goes straight to RegistrationSuccessfulState without redirect
     * logic, unlike handleSignInWithGoogle. showLoading lets a caller skip the loading render.
     */
    fun handleSignUpWithGoogle(resultIntent: Intent?, showLoading: Boolean = true) {
        if(showLoading)
            view?.render(ViewState.LoadingState.ActionLoadingState)
        val task = GoogleSignIn.getSignedInAccountFromIntent(resultIntent)
        scope.launch {
            runCatching {
                try {
                    // Reading the Task result throws when sign-in did not succeed. That exception
                    // goes to the catch below.
                    val account = task.result
                    if (account.serverAuthCode != null) {
                        val authenticationResult =
                            authenticationController.loginWithGoogle(account.serverAuthCode!!)
                        when (authenticationResult) {
                            is AuthenticationResult.SuccessfulResult -> {
                                SharedEventFlow.sendEvent(CloseDialogEvent)
                                withContext(coroutineContextProvider.main) {
                                    updateState(RegistrationSuccessfulState())
                                }
                            }
                            is AuthenticationResult.FailedLoginResult -> {
                                displayError(authenticationResult.error)
                            }
                            else -> {}
                        }
                    } else {
                        // Without a server auth code there is nothing to exchange with the
                        // backend, so this counts as a failure and follows the same logging path.
                        throw Exception("Google server auth code is null")
                    }
                } catch (e: Exception) {
                    // handleGoogleSSOErrors always rethrows, so runCatching's onFailure still
                    // shows the error state after the log line.
                    handleGoogleSSOErrors(e)
                }
            }.onFailure {
                displayError(it)
            }
        }
    }

    /**
     * Only logs, with the status code for ApiException and the class name otherwise, and then
     * rethrows e in every branch. The caller decides how the failure is shown.
     */
    @Throws(Exception::class)
    private fun handleGoogleSSOErrors(e: Exception) {
        if (e is ApiException) {
            val statusCode = e.statusCode
            val statusMessage = GoogleSignInStatusCodes.getStatusCodeString(statusCode)

            when (statusCode) {
                GoogleSignInStatusCodes.SIGN_IN_CANCELLED -> {
                    Timber.tag("SSO_LOGS").e(e, "User canceled sign-in or sign-in could not be started")
                }

                GoogleSignInStatusCodes.NETWORK_ERROR -> {
                    Timber.tag("SSO_LOGS").e(e, "Network connectivity issues prevented sign-in")
                }

                GoogleSignInStatusCodes.SIGN_IN_FAILED -> {
                    Timber.tag("SSO_LOGS").e(e, "Sign in failed for unknown reason")
                }

                else -> {
                    Timber.tag("SSO_LOGS").e(
                        e,
                        "Other Google Sign-In API Exception: code=$statusCode ($statusMessage)"
                    )
                }
            }
        } else {
            Timber.tag("SSO_LOGS").e(
                e,
                "Unexpected exception in Google sign-in: ${e::class.java.simpleName}"
            )
        }

        throw e
    }

    /**
     * Uses the replaceable googleSignIn wrapper instead of the static GoogleSignIn call. Success
     * goes through handleAuthentication, so MFA and workplace redirects apply. Exceptions,
     * including a missing auth code, become an error state.
     */
    fun handleSignInWithGoogle(resultIntent: Intent) {
        view?.render(ViewState.LoadingState.ActionLoadingState)
        val task = googleSignIn.getSignedInAccountFromIntent(resultIntent)
        scope.launch {
            runCatching {
                val account = task.result
                if (account.serverAuthCode != null) {
                    val authenticationResult =
                        authenticationController.loginWithGoogle(account.serverAuthCode!!)
                    when (authenticationResult) {
                        is AuthenticationResult.SuccessfulResult -> {
                            handleAuthentication(authenticationResult)
                        }
                        is AuthenticationResult.FailedLoginResult -> {
                            // Loading is hidden with true only when the feature router enables
                            // FRE. The error event is sent in either case.
                            if (featureRouter.isFREEnabled()) {
                                SharedEventFlow.sendEvent(HideLoadingEvent(true))
                            }
                            SharedEventFlow.sendEvent(ShowErrorEvent(authenticationResult.error))
                        }
                    }
                } else {
                    throw Exception("Google server auth code is null")
                }
            }.onFailure {
                displayError(it)
            }
        }
    }

    fun trackShowAlreadyRegisteredDialog(activity: AppCompatActivity) {
        analyticsDispatcher.trackViewEmailAlreadyInUseDialog(activity)
    }

    /**
     * Closes the dialog first, then lets AuthenticationRedirectLogic choose the next state. MFA
     * entry records nothing, so no state is rendered or replayed for it. Workplace creation gets
     * SuccessfulAuthenticationState, and every other redirect gets RegistrationSuccessfulState
     * with an empty argument.
     */
    private suspend fun handleAuthentication(result: AuthenticationResult.SuccessfulResult) {
        SharedEventFlow.sendEvent(CloseDialogEvent)

        val redirectionState = AuthenticationRedirectLogic(result).run()

        when (redirectionState) {
            is AuthenticationRedirectState.RedirectToMfaEntry -> {
                // No state update for MFA entry
            }
            is AuthenticationRedirectState.RedirectToCreateWorkplace ->
                updateState(SuccessfulAuthenticationState(redirectionState))
            else -> {
                updateState(RegistrationSuccessfulState(""))
            }
        }
    }

    /**
     * Every error is sent to analytics with its code and message before the code is mapped to a
     * view outcome. Password codes, 5002 and 5183 are stored as states, -1 and 5200 become
     * snackbar states, "SSO_ONLY" sends an event, and anything else renders ErrorState without
     * being recorded.
     */
    private fun handleRegistrationError(e: Throwable) {
        val irisError = APIErrorHelper.getError(e)
        val errors = ArrayList<InputError>()

        analyticsDispatcher.trackSignUpBusinessError(irisError.code.toString(), irisError.message.toString())

        when (irisError.code) {
            -1 -> updateState(
                ShowSnackbarState(
                    R.string.error_occurred_creating_account
                )
            )
            2812,
            "PASSWORD_LACKS_VARIATION",
            "PASSWORD_CONTAINS_EMAIL",
            "PASSWORD_MAX_LENGTH_VIOLATION",
            "PASSWORD_TOO_WEAK" -> {
                errors.add(
                    InputError(
                        RegistrationInput.Password, R.string.error_password_requirements
                    )
                )
                updateState(InputErrorState(errors))
            }
            5200 -> updateState(ShowSnackbarState(R.string.full_name_registration_hint))
            5002 -> {
                // This list shadows the outer one and holds only the phone error.
                val errors = ArrayList<InputError>()
                errors.add(
                    InputError(
                        RegistrationInput.Phone, R.string.use_valid_phone_number
                    )
                )
                updateState(InputErrorState(errors))
            }
            5183 -> updateState(AlreadyRegisteredState)
            "SSO_ONLY" -> SharedEventFlow.sendEvent(ShowSSOEvent)
            else -> displayError(irisError)
        }
    }

    /**
     * Renders without touching state, so the error is not replayed on re-attach.
     */
    private fun displayError(e: Throwable) {
        view?.render(ViewState.ErrorState(e))
    }

    /**
     * Renders first and then records, so the recorded state matches what the view was last told
     * even when no view is attached.
     */
    private fun updateState(viewState: ViewState) {
        view?.render(viewState)
        state = viewState
    }

    // region Analytics calls
    fun trackSignUpClicked() {
        analyticsDispatcher.trackSignUpBusinessEmailPassword()
    }

    fun trackSignUpGoogleClicked() {
        analyticsDispatcher.trackSignUpBusinessGoogle()
    }
    // endregion
}
