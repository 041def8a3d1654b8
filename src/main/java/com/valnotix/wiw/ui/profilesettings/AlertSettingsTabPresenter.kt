/*
 * Runs the alerts settings tab: it works out feature and role flags once at construction, renders
 * the current user and account on the first attach, checks the reminder-hours field, and saves
 * alert settings in a coroutine. Results reach the view through updateState or view?.render from
 * RenderableViewPresenter. A save runs the repository update first. On success it starts a
 * separate user refresh and posts AlertsSavedState on the main context. On failure it logs the
 * error and posts an ErrorState instead.
 */
package com.valnotix.wiw.ui.profilesettings

import android.os.Bundle
import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.R
import com.valnotix.wiw.CynoVioApplication
import com.valnotix.wiw.account.CurrentUserProvider
import com.valnotix.wiw.analytics.AnalyticsDispatcher
import com.valnotix.wiw.analytics.properties.PermissionsValues
import com.valnotix.wiw.data.user.UsersRepository
import com.valnotix.wiw.util.FormUtils
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import com.cynovio.core.model.settings.UserAlertSettings
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.RenderableViewPresenter
import com.cynovio.core.util.ui.ViewState
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class AlertSettingsTabPresenter(
    private val application: CynoVioApplication,
    internal val account: Account,
    internal val currentUserProvider: CurrentUserProvider,
    private val usersRepository: UsersRepository,
    private val featureRouter: FeatureRouter,
    private val analyticsDispatcher: AnalyticsDispatcher,
    private val contextProvider: CoroutineContextProvider
) : RenderableViewPresenter(contextProvider) {

    /**
     * Elvis binds tighter than &&, so this needs the feature flag, the account's trackAbsences and
     * the user's isSMAH all to be true; a null settings, schedule or user counts as false.
     */
    val isAbsencesEnabled: Boolean = featureRouter.isAbsencesEnabled()
            && account.settings?.schedule?.trackAbsences ?: false
            && currentUserProvider.getCurrentUser()?.isSMAH() ?: false

    val isAttendanceEnabled: Boolean = featureRouter.isAttendanceEnabled()
    val isShiftBiddingEnabled: Boolean = featureRouter.isShiftBiddingEnabled()
    /**
     * A null availability setting counts as off, and a null current user passes the role check
     * because its null role is not EMPLOYEE.
     */
    val isAvailabilityEnabled = account.settings?.availability?.isEnabled == true
            && currentUserProvider.getCurrentUser()?.role != User.Role.EMPLOYEE

    override fun attachView(view: RenderableView, savedState: Bundle?) {
        super.attachView(view, savedState)

        // Any state other than initial loading is re-applied to the newly attached view; only the
        // initial load renders fresh data, and nothing renders when there is no current user.
        if (state !is ViewState.LoadingState.InitialLoadingState) {
            updateState(state)
        } else {
            currentUserProvider.getCurrentUser()?.let { getAlertsData(it, account) }
        }
    }
    private fun getAlertsData(user: User, account: Account){
        // Does nothing when no view is attached.
        view?.render(AlertsTabDataState(user, account))
    }

    /**
     * Recomputed on every read: scheduling plus attendance gives COMBINED, scheduling alone gives
     * SCHEDULING, and anything else, even neither, gives ATTENDANCE.
     */
    val accountType: AccountType get() {
        if (this.account.hasScheduling()) {
            return if (this.account.hasAttendance()) AccountType.COMBINED else AccountType.SCHEDULING
        }
        return AccountType.ATTENDANCE
    }

    private fun refreshUser() {
        // Runs as its own coroutine, so saveAlerts does not wait for the refresh.
        scope.launch {
            usersRepository.refreshCurrentUser()
        }
    }

    fun isDataReadyForSubmission(reminderTime: String): Boolean {
        // Only accounts with scheduling need a reminder time; for example "" or "2h" posts a
        // REMINDER_TIME error and returns false, "3" passes, and attendance-only accounts always
        // pass.
        if (accountType == AccountType.COMBINED || accountType == AccountType.SCHEDULING) {
            if (FormUtils.isEmpty(reminderTime) || reminderTime.toIntOrNull() == null) {
                updateState(
                    AlertsFormErrorState(
                        AlertsErrorType.REMINDER_TIME,
                        application.resources.getString(R.string.hours_before_shift_cannot_be_empty)
                    )
                )
                return false
            }
        }
        return true
    }

    fun saveAlerts(userAlertSettings: UserAlertSettings) {
        scope.launch {
            // The failure is captured rather than thrown, so both outcomes can post a state.
            val result = kotlin.runCatching { usersRepository.updateUserAlertSettings(userAlertSettings) }
            if (result.isSuccess) {
                refreshUser()
                withContext(contextProvider.main) {
                    updateState(AlertsSavedState)
                }
            }
            result.exceptionOrNull()?.let {
                Timber.e(it, "Failed to save alert settings.")
            }
            result.exceptionOrNull()?.run {
                withContext(contextProvider.main) {
                    updateState(ViewState.ErrorState(this@run))
                }
            }
        }
    }

    fun trackSettingChanged(
        setting: PermissionsValues.MobileAlertsSettingsSource,
        enabled: Boolean
    ) {
        // Arguments go in the reverse order of this method's parameters.
        analyticsDispatcher.trackChangeMobileAlertsSetting(enabled, setting)
    }
}
