/*
 * Runs the accept-invite screen. On attach it reads an invite token and authenticates it, then
 * either sends a matching signed-in user to the workplace picker or starts a logout. When the
 * logout-concluded event arrives on the bus, it finishes invite authentication and shows a form
 * for setting a password, plus an email for SMS invites. Form callbacks update shared validity
 * flags and recompute submitEnabled on the AcceptInviteDataState. Password strength is checked
 * asynchronously, and setPasswordOrRegister submits the form and reports the error flags to
 * analytics.
 */
package com.valnotix.wiw.invite

import android.os.Bundle
import com.valnotix.wiw.APIErrorHelper
import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.LogoutConcludedEvent
import com.valnotix.wiw.LogoutIntentService
import com.valnotix.wiw.CynoVioApplication
import com.valnotix.wiw.account.CurrentUserProvider
import com.valnotix.wiw.analytics.AnalyticsDispatcher
import com.valnotix.wiw.analytics.values.DashboardValues
import com.valnotix.wiw.bus.RxBus2
import com.valnotix.wiw.data.user.UsersRepository
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.login.AuthenticationController
import com.valnotix.wiw.onboarding.fre.registration.PasswordRepository
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.registration.PasswordRequirementsState
import com.valnotix.wiw.registration.PasswordTooEasyLoadingState
import com.valnotix.wiw.rx.SchedulerProviderV2
import com.valnotix.wiw.util.FormUtils
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.ApiError
import com.cynovio.core.model.InviteType
import com.cynovio.core.model.User
import com.cynovio.core.model.login.MobileInviteAuthenticationResponseDM
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.RenderableViewPresenter
import com.cynovio.core.util.ui.ViewState
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class AcceptInvitePresenter(
    private val authenticationController: AuthenticationController,
    private val currentUserProvider: CurrentUserProvider,
    private val usersRepository: UsersRepository,
    private val passwordRepository: PasswordRepository,
    val application: CynoVioApplication,
    private val preferences: AppPreferences,
    private val schedulerProviderV2: SchedulerProviderV2,
    private val featureRouter: FeatureRouter,
    private val analyticsDispatcher: AnalyticsDispatcher,
    private val contextProvider: CoroutineContextProvider
) : RenderableViewPresenter(contextProvider) {

    /**
     * Holds the bus subscription made in maybeAuthorize; removing it from a CompositeDisposable
     * also disposes it, which stops the logout listener.
     */
    private val disposables = CompositeDisposable()
    /**
     * Set in attachView before maybeAuthorize reads it, so it is initialised before any
     * authentication call.
     */
    private lateinit var token: String
    /**
     * Set by maybeAuthorize's coroutine; authorize does nothing while it is null, for example when
     * authenticateForInvite threw.
     */
    private var autologinResponse: MobileInviteAuthenticationResponseDM? = null

    /**
     * Filled from the invite response and later by checkIsValidEmail; checkPasswordRequirements
     * compares the password against the part before "@".
     */
    private var email = ""
    private var emailValid = false
    private var confirmEmailValid = false

    private var isPasswordMinLength = false
    var isPasswordStrong = false
    private var latestPasswordCheck: String? = null
    /**
     * Starts true so the password counts as invalid until checkPasswordRequirements has run once.
     */
    private var passwordContainsEmail = true
    private var passwordValid = false

    /**
     * Both error flags only ever become true here and are sent to analytics after a successful
     * submit.
     */
    private var passwordStrengthError = false
    private var emailDidntMatchError = false

    var isSmsInvite: Boolean = false

    /**
     * A null savedState leaves token null and throws; a missing key gives the default, which is
     * not null. Only the initial loading state starts authentication, while any other state, such
     * as one kept across re-attachment, is re-rendered as it is.
     */
    override fun attachView(view: RenderableView, savedState: Bundle?) {
        super.attachView(view, savedState)
        val token = savedState?.getString("com.valnotix.wiw.invite.accept.args.token", "")
        if (token != null) {
            this.token = token
            isSmsInvite = savedState.getBoolean("com.valnotix.wiw.invite.accept.args.smsInvite", false)
            if (state is ViewState.LoadingState.InitialLoadingState) {
                maybeAuthorize()
            } else {
                updateState(state)
            }
        } else {
            throw RuntimeException("Use IntentBuilder to supply token")
        }
    }

    /**
     * Recombines the flags last set by checkPasswordRequirements rather than re-examining a
     * password; it does nothing when the state is not the data state.
     */
    fun checkIsValidPassword(password: String) = (state as? AcceptInviteDataState)?.let {
        passwordValid =
            isPasswordMinLength && isPasswordStrong && !passwordContainsEmail
        updateState(
            it.copy(
                submitEnabled = passwordValid && isEmailValid()
            )
        )
    }

    fun checkIsValidEmail(email: String, confirmEmail: String) = (state as? AcceptInviteDataState)?.let {
        this.email = email
        emailValid = FormUtils.isEmailValid(email)
        confirmEmailValid = FormUtils.isEmailValid(confirmEmail) && email == confirmEmail
        updateState(
            it.copy(
                submitEnabled = passwordValid && isEmailValid(),
                hasModifiedEmail = true,
                confirmEmailError = !confirmEmailValid && !email.isBlank()
            )
        )
        // Latches the flag the first time the email check fails; later valid input does not clear
        // it.
        if (!emailDidntMatchError && !isEmailValid()) {
            emailDidntMatchError = true
        }
    }

    /**
     * Unlike checkIsValidEmail, this leaves email and emailValid as they were and re-checks only
     * the confirmation.
     */
    fun checkIsValidConfirmEmail(email: String, confirmEmail: String) = (state as? AcceptInviteDataState)?.let {
        confirmEmailValid = FormUtils.isEmailValid(confirmEmail) && email == confirmEmail
        updateState(
            it.copy(
                submitEnabled = passwordValid && isEmailValid(),
                hasModifiedEmail = true,
                confirmEmailError = !confirmEmailValid && !email.isBlank()
            )
        )
    }

    fun isEmailVerificationEnabled(): Boolean =
        featureRouter.isEmailVerificationEnabled()

    fun checkPasswordRequirements(password: String) = (state as? AcceptInviteDataState)?.let {
        isPasswordMinLength = password.length >= 10
        latestPasswordCheck = password
        passwordContainsEmail =
            password.isNotBlank() && password.contains(email.substringBefore("@"))
        view?.render(
            PasswordRequirementsState(
                isPasswordMinLength,
                !passwordContainsEmail
            )
        )
        if (isPasswordMinLength) {
            view?.render(PasswordTooEasyLoadingState(true, false))
            // A failed request or a null response counts as not strong.
            scope.launch {
                var strong = false
                runCatching {
                    passwordRepository.checkPassword(password)
                }.onFailure {
                    strong = false
                }.onSuccess {
                    strong = it?.strong ?: false
                }
                withContext(contextProvider.main) {
                    // A check for an older password must not overwrite the latest one's result.
                    if (password != latestPasswordCheck) return@withContext
                    isPasswordStrong = strong
                    view?.render(PasswordTooEasyLoadingState(false, isPasswordStrong))
                }
            }
        }
        // Uses whatever isPasswordStrong was last set, because the launched check has not finished
        // yet; when it finishes, it updates only that flag and the strength indicator.
        passwordValid =
            isPasswordMinLength && isPasswordStrong && !passwordContainsEmail
        updateState(
            it.copy(
                submitEnabled = passwordValid && isEmailValid()
            )
        )
    }

    /**
     * Non-SMS invites need no email. SMS invites need a valid email, and also a matching
     * confirmation when email verification is on. The result is false whenever the state is not
     * the data state.
     */
    private fun isEmailValid(): Boolean {
        return (state as? AcceptInviteDataState)?.let {
            if (it.inviteType == InviteType.SMS) {
                if (isEmailVerificationEnabled()) {
                    emailValid && confirmEmailValid
                } else {
                    emailValid
                }
            } else {
                true
            }
        } ?: false
    }

    /**
     * Subscribes to the bus before the authentication call, so the LogoutConcludedEvent that
     * follows LogoutIntentService is not missed; take(1) makes authorize run once per
     * subscription.
     */
    private fun maybeAuthorize() {
        view?.render(ViewState.LoadingState.InitialLoadingState)
        val disposable = RxBus2.toObservable()
            .map {
                Timber.v("AUTOLOGIN EventBus Events $it")
                it
            }
            .filter { it is LogoutConcludedEvent }
            .take(1)
            .compose(schedulerProviderV2.appScheduler())
            .subscribe {
                authorize()
            }
        disposables.add(disposable)

        scope.launch {
            runCatching {
                autologinResponse = authenticationController.authenticateForInvite( token, application.appKey, if (isSmsInvite) InviteType.SMS else InviteType.EMAIL )
                // A stored id of zero or below means no signed-in user is known, so no redirect is
                // possible.
                val currentUser = if (preferences.currentUserId <= 0) {
                    null
                } else {
                    usersRepository.getUserById(preferences.currentUserId)
                }
                email = autologinResponse?.user?.email ?: ""
                // Redirect only when the signed-in user matches the invited user by email or phone and has a login
                when {
                    currentUser == null -> false
                    (currentUser.email != autologinResponse?.user?.email
                            && (currentUser.phoneNumber.isNullOrBlank() || currentUser.phoneNumber != autologinResponse?.user?.phoneNumber)
                            ) -> false
                    // A positive loginId means the matching user already has login credentials, so
                    // the flow goes straight to the workplace picker instead of the password form.
                    currentUser.loginId > 0 -> true
                    else -> false
                }
            }.onFailure { error ->
                Timber.e(error, "failed to autologin with invite token")
            }.onSuccess { canAutologin ->
                withContext(contextProvider.main) {
                    // On true, the logout listener is dropped and the user is redirected.
                    // Otherwise a logout is enqueued, and its concluded event triggers authorize.
                    if (canAutologin) {
                        disposables.remove(disposable)
                        view?.render(RedirectToWorkplacePicker)
                    } else {
                        LogoutIntentService.enqueueWork(application)
                    }
                }
            }.onFailure {
                // Runs for the same failed Result as the logging handler above, so a failed
                // authentication is both logged and shown as an error state.
                withContext(contextProvider.main) {
                    view?.render(FailedToAutologinErrorState)
                }
            }
        }
    }

    /**
     * Waits AUTOLOGIN_DELAY and rebuilds the injected components before handling the stored
     * response.
     */
    private fun authorize() {
        if (autologinResponse != null) {
            scope.launch {
                delay(AUTOLOGIN_DELAY)
                Injector.refreshComponents(application)
                val response = authenticationController.handleInviteAuthentication(autologinResponse!!)

                if (response) {
                    val currentUser = currentUserProvider.getCurrentUser()
                    withContext(contextProvider.main) {
                        if (currentUser != null) {
                            // Users without a login get the form, typed by isSmsInvite so that
                            // isEmailValid knows whether an email is required.
                            if (currentUser.loginId > 0) {
                                view?.render(RedirectToWorkplacePicker)
                            } else {
                                val type = if (!isSmsInvite) InviteType.EMAIL else InviteType.SMS
                                updateState(AcceptInviteDataState(currentUser, type))
                            }
                        } else {
                            view?.render(ViewState.ErrorState(Throwable("Failed to fetch user following authentication.")))
                        }
                    }
                } else {
                    withContext(contextProvider.main) {
                        view?.render(FailedToAutologinErrorState)
                    }
                }
            }
        }
    }

    /**
     * Submits with the user held in the current data state, then refreshes the current user;
     * nothing happens unless the state is the data state.
     */
    fun setPasswordOrRegister(password: String, email: String? = null) =
        (state as? AcceptInviteDataState)?.let { state ->
            view?.render(ViewState.LoadingState.ActionLoadingState)
            scope.launch {
                var apiError: ApiError? = null
                runCatching {
                    authenticationController.setLoginInformation(state.user, password, email)
                    usersRepository.refreshCurrentUser()
                }.onFailure { error ->
                    apiError = APIErrorHelper.getError(error)
                    // Any of these API error codes marks the attempt as a password-strength
                    // failure for analytics.
                    when (apiError?.code) {
                        AcceptInviteKeys.ERROR_CODE_PASSWORD_STRENGTH,
                        "PASSWORD_CONTAINS_EMAIL",
                        "PASSWORD_TOO_WEAK",
                        "PASSWORD_TOO_COMMON",
                        "PASSWORD_LACKS_VARIATION" -> {
                            passwordStrengthError = true
                        }
                    }
                    Timber.e(error, "Error setting a new password")
                }.onSuccess {
                    view?.render(SuccessfullyAcceptedInviteState)
                    // Analytics are sent only after a successful submit, with whichever error
                    // flags were latched earlier in the session.
                    analyticsDispatcher.trackAcceptInviteErrorMessages(emailDidntMatchError, passwordStrengthError)
                }.onFailure { error ->
                    view?.render(ViewState.ErrorState(apiError ?: error))
                }
            }
        }

    fun trackDashboardShown(){
        analyticsDispatcher.trackDashboardShown(DashboardValues.DashboardTabSourceValues.AcceptInvite)
    }

    companion object {
        /**
         * Delay in milliseconds before authorize handles the invite response.
         */
        const val AUTOLOGIN_DELAY = 250L
    }
}
