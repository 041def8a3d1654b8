/*
 * Presenter for a profile settings tab. When a view attaches, it either replays the last state or
 * loads the current user, the Rippling match flag, the workgroup size and then MFA status; it also
 * listens on RxBus2 for avatar upload results. Form input is validated, email changes may be
 * routed through a step-up token check, and saveProfile is the only call here that writes the
 * profile. Address edits are tracked in hasAddressChanged and placeId, which setSelectedPlaceId
 * sets and a successful save clears.
 */
package com.valnotix.wiw.ui.profilesettings

import android.net.Uri
import android.os.Bundle

import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.R
import com.valnotix.wiw.CynoVioApplication
import com.valnotix.wiw.account.CurrentUserProvider
import com.valnotix.wiw.account.workgroup.WorkgroupRepository
import com.valnotix.wiw.attendance.paystubs.RequiresReAuthDataState
import com.valnotix.wiw.bus.RxBus2
import com.valnotix.wiw.data.people.PeopleRepository
import com.valnotix.wiw.data.user.UsersRepository
import com.valnotix.wiw.integrations.IntegrationsRepository
import com.valnotix.wiw.login.stepuptoken.StepUpTokenRepository
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.services.UserIntentService
import com.valnotix.wiw.util.FormUtils
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.Account
import com.cynovio.core.model.GooglePlace
import com.cynovio.core.model.MfaStatus
import com.cynovio.core.model.User
import com.cynovio.core.model.UserProfile
import com.cynovio.core.model.paystubs.PayrollAddressUpdateRequest
import com.cynovio.core.model.paystubs.PayrollHomeAddress
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.RenderableViewPresenter
import com.cynovio.core.util.ui.ViewState

import io.reactivex.disposables.CompositeDisposable

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

class ProfileSettingsTabPresenter(
    private val application: CynoVioApplication,
    private val account: Account,
    private val currentUserProvider: CurrentUserProvider,
    private val usersRepository: UsersRepository,
    private val peopleRepository: PeopleRepository,
    private val stepUpTokenRepository: StepUpTokenRepository,
    private val integrationsRepository: IntegrationsRepository,
    private val workgroupRepository: WorkgroupRepository,
    private val appPreferences: AppPreferences,
    private val featureRouter: FeatureRouter,
    private val contextProvider: CoroutineContextProvider,
) : RenderableViewPresenter(contextProvider) {

    private val disposables = CompositeDisposable()
    /**
     * Read once at construction, whereas saveProfile asks featureRouter again, so the two checks
     * can disagree if the router's answer changes.
     */
    private val isStepUpAuthEnabled = featureRouter.isStepUpAuthEnabled()

    /**
     * Set by setSelectedPlaceId and cleared only after a successful save; hasUnsavedChanges ORs it
     * in.
     */
    private var hasAddressChanged = false
    /**
     * Empty when no place is selected, because a null id is stored as an empty string.
     */
    internal var placeId = ""

    /**
     * Stays null until refreshMfa succeeds.
     */
    var mfa: MfaStatus? = null
    /**
     * Captured from the user each time getProfileData runs.
     */
    var wasPhoneNumberEmpty = false

    override fun attachView(view: RenderableView, savedInstanceState: Bundle?) {
        super.attachView(view, savedInstanceState)

        // if we are not in the initial state, send the last state immediately to the newly attached view
        if (state !is ViewState.LoadingState.InitialLoadingState) {
            updateState(state)
        } else {
            // With no current user nothing is loaded and the state stays initial.
            currentUserProvider.getCurrentUser()?.let {
                getProfileData(it, account)
            }
        }

        // Clearing first disposes the subscription from an earlier attach, so repeated attaches
        // never stack listeners.
        disposables.clear()
        disposables.add(RxBus2.toObservable()
            .filter { it is UserIntentService.AvatarUploadCompletedEvent }
            .map { it as UserIntentService.AvatarUploadCompletedEvent }
            .subscribe {
                if (it.isSuccessful) {
                    refreshUserAvatar()
                } else {
                    updateState(AvatarUploadFailedState)
                }
            })
    }

    private fun getProfileData(user: User, account: Account) {
        scope.launch {
            // A thrown error, a null result and a disabled integration all end up as "not matched"
            // on the next line.
            val matchResult = runCatching { getRipplingIntegrationUserMatch(user.id) }
            val ripplingUserMatched = matchResult.getOrNull() == true
            // For example, a matched user with one workplace gets email disabled; the same user
            // with two accounts in the workgroup keeps email editable.
            val emailDisabled = ripplingUserMatched && !hasMultipleWorkplaces()

            wasPhoneNumberEmpty = user.phoneNumber.isNullOrEmpty()

            // Renders directly on Dispatchers.Main rather than going through updateState or
            // contextProvider.main.
            withContext(Dispatchers.Main) {
                view?.render(
                    ProfileTabDataState(
                        user,
                        account,
                        ripplingUserMatched,
                        emailDisabled
                    )
                )
            }

            // Starts its own coroutine, so MFA loads after the profile data has been rendered.
            refreshMfa()
        }
    }

    /**
     * Returns false when the preference is off, null when the fetch fails and otherwise the
     * repository's matched flag.
     */
    suspend fun getRipplingIntegrationUserMatch(userId: Long): Boolean? {
        val enabled = appPreferences.isRipplingIntegrationEnabled()
        if (!enabled) return false

        val result = runCatching { integrationsRepository.getRipplingIntegrationUserMatch(userId) }
        result.onFailure { Timber.e(it, "Error fetching Rippling integration user match for userId=$userId") }

        return result.getOrNull()?.matched
    }

    suspend fun hasMultipleWorkplaces(): Boolean {
        val wg = runCatching { workgroupRepository.getWorkgroup() }
            .onFailure { Timber.e(it, "Failed to fetch workgroup") }
            .getOrNull()

        // A failed fetch or missing accounts counts as 0, giving false.
        val accountsCount = wg?.accounts?.size ?: 0
        return accountsCount > 1
    }

    fun refreshMfa() {
        scope.launch {
            val result = runCatching { peopleRepository.getCurrentPerson() }

            result.onFailure {
                Timber.e(it, "Something went wrong while initializing MFA.")
            }

            // On success the MFA status is cached before the state is emitted; on failure the MFA
            // section state becomes HideMfaState.
            result.onSuccess { vm ->
                withContext(contextProvider.main) {
                    mfa = vm.mfa
                    updateState(LoadMfaDataState(vm))
                }
            }.onFailure {
                withContext(contextProvider.main) {
                    updateState(HideMfaState)
                }
            }
        }
    }

    /**
     * Triggered by a successful AvatarUploadCompletedEvent; a failed refresh hides the avatar
     * progress instead of reporting an error.
     */
    fun refreshUserAvatar() {
        scope.launch {
            val result = runCatching { usersRepository.refreshCurrentUser() }

            result.onSuccess { updatedUser ->
                withContext(contextProvider.main) {
                    updateState(LoadAvatarState(updatedUser))
                }
            }.onFailure {
                withContext(contextProvider.main) {
                    updateState(HideAvatarProgressState)
                }
            }
        }
    }

    /**
     * Empty string when the user has no avatar.
     */
    fun getAvatarUrl(user: User): String {
        return user.avatar?.getUrlForGivenFormat(avatarDiameter, false).orEmpty()
    }

    fun uploadAvatar(data: Uri) {
        // Passes the current avatar URL, or null when there is no current user.
        val intent = UserIntentService.newUploadAvatarIntent(application, data, currentUserProvider.getCurrentUser()?.let {
            getAvatarUrl(it)
        })
        UserIntentService.enqueueWork(application, intent)
    }

    /**
     * Fire-and-forget: the result is ignored and any failure is not caught here.
     */
    private fun refreshUser() {
        scope.launch {
            usersRepository.refreshCurrentUser()
        }
    }

    /**
     * Recomputed from resources on every access; the pixel dimension is truncated to an Int.
     */
    private val avatarDiameter: Int
        get() = application.resources.getDimension(R.dimen.nav_drawer_avatar_diameter).toInt()

    private fun hasEmailChanged(email: String): Boolean {
        // With no current user, null never equals the given string, so this reports a change.
        return currentUserProvider.getCurrentUser()?.email != email
    }

    fun mayBeSaveProfile(email: String) {
        // Only an email change with step-up enabled goes through the token check; every other save
        // is approved at once.
        if (isStepUpAuthEnabled && hasEmailChanged(email)) {
            checkStepUpToken()
            return
        }
        updateState(SaveProfileDataState)
    }

    private fun checkStepUpToken() {
        updateState(ViewState.LoadingState.ActionLoadingState)
        // When no refresh is needed the save is approved straight away. Otherwise the auth status
        // is fetched: the "authorized-impersonator" method approves the save, any other method
        // list asks for re-auth, and a failed fetch becomes an error state.
        if (stepUpTokenRepository.shouldRefreshToken()) {
            scope.launch {
                val result = runCatching { stepUpTokenRepository.getStepUpAuthStatus() }
                result
                    .onSuccess { vm ->
                        if (vm.methods.contains("authorized-impersonator")) {
                            withContext(contextProvider.main) { updateState(SaveProfileDataState) }
                        } else {
                            withContext(contextProvider.main) {
                                updateState(RequiresReAuthDataState(ArrayList(vm.methods)))
                            }
                        }
                    }
                    .onFailure { e ->
                        withContext(contextProvider.main) { updateState(ViewState.ErrorState(e)) }
                    }
            }
        } else {
            updateState(SaveProfileDataState)
        }
    }

    fun isDataReadyForSubmission(name: String, email: String): Boolean {

        var errorType: ProfileErrorType
        var errorMessage: String

        // Checks run in order and the first failure wins. For example, a non-empty name without a
        // last name reports a NAME error and the email is never checked.
        if (name.isEmpty()) {
            errorType = ProfileErrorType.NAME
            errorMessage = application.resources.getString(R.string.name_cannot_be_empty)
            updateState(ProfileFormErrorState(errorType, errorMessage))
            return false
        }

        if (!FormUtils.hasLastName(name)) {
            errorType = ProfileErrorType.NAME
            errorMessage = application.resources.getString(R.string.last_name_must_be_included)
            updateState(ProfileFormErrorState(errorType, errorMessage))
            return false
        }

        if (!FormUtils.isEmailValid(email)) {
            errorType = ProfileErrorType.EMAIL
            errorMessage = application.resources.getString(R.string.email_is_incorrect)
            updateState(ProfileFormErrorState(errorType, errorMessage))
            return false
        }

        return true
    }

    fun hasUnsavedChanges(name: String, phoneNumber: String, email: String): Boolean {
        val user = currentUserProvider.getCurrentUser()
        // With no current user every non-null input differs from null, so this returns true.
        return (name != user?.fullName
                || phoneNumber != user?.formattedPhoneNumber
                || email != user?.email) || hasAddressChanged
    }

    fun saveProfile(userProfile: UserProfile) {
        // Renders loading directly instead of through updateState.
        view?.render(ViewState.LoadingState.ActionLoadingState)

        scope.launch {
            val result = runCatching {
                // Reads the flag fresh rather than using isStepUpAuthEnabled.
                usersRepository.updateUserProfile(featureRouter.isStepUpAuthEnabled(), userProfile)
            }

            result.onSuccess {
                // Cleared before the state is emitted, so a later hasUnsavedChanges check only
                // looks at the text fields.
                hasAddressChanged = false
                refreshUser()
                withContext(contextProvider.main) { updateState(ProfileSavedState) }
            }

            result.onFailure { e ->
                Timber.e(e, "Failed to save profile settings.")
                withContext(contextProvider.main) { updateState(ViewState.ErrorState(e)) }
            }
        }
    }

    fun getCurrentUserProfile(): UserProfile? {
        return currentUserProvider.getCurrentUser()?.profile
    }

    fun setSelectedPlaceId(id: String?) {
        // Any call marks the address as changed, even with a null id.
        hasAddressChanged = true
        this.placeId = id.orEmpty()
    }

    /**
     * Returns null for a null place. Street number "12" and street name "Main St" give "12 Main
     * St"; a blank number gives just the street name. Fields are passed as city, country, street,
     * subpremise, postal code and state.
     */
    private fun createRequestObject(place: GooglePlace?): PayrollAddressUpdateRequest? {
        place ?: return null

        val streetName = buildString {
            if (place.streetNumber.isNotBlank()) {
                append(place.streetNumber)
                append(" ")
            }
            append(place.streetName)
        }

        val home = PayrollHomeAddress(
            place.city,
            place.country,
            streetName,
            place.subpremise,
            place.postalCode,
            place.state
        )

        return PayrollAddressUpdateRequest(home)
    }
}
