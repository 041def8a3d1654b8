/*
 * Answers yes-or-no questions about which app features to offer by combining three sources: the
 * current account's settings and feature list from the accounts repository, boolean flags kept in
 * a local preferences file, and LaunchDarkly flag evaluations. Nothing is cached in the router:
 * account, ldClient and featureFlags are getters that go back to the repository, the factory or
 * the preferences on every access, so each check reflects the state at call time. Many checks
 * build on others, and because && short-circuits, later sources are only consulted when earlier
 * conditions pass. A null anywhere along a settings chain reads as off.
 */
package com.valnotix.wiw

import android.content.Context

import com.launchdarkly.sdk.android.LDClient
import com.valnotix.wiw.account.AccountsRepository
import com.valnotix.wiw.launchdarkly.LDClientFactory
import com.valnotix.wiw.util.CrashlyticsLog
import com.valnotix.wiw.util.OpenForTesting
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import com.cynovio.core.model.settings.Feature
import com.cynovio.core.pref.APIEnvironment

import org.joda.time.Days
import org.joda.time.LocalDate

/**
 * Takes the application for preferences, the accounts repository for the current account, and an
 * optional LaunchDarkly client factory; with no factory, every LaunchDarkly check returns false.
 */
@OpenForTesting
class FeatureRouter(
    private val application: CynoVioApplication,
    private val apiEnvironment: APIEnvironment,
    private val accountRepository: AccountsRepository,
    private val ldClientFactory: LDClientFactory? = null,
    private val environment: APIEnvironment
) {

    /**
     * Produced only by getWorkchatBroadcastMode, which picks a constant from the account's
     * workchat settings.
     */
    enum class WorkchatBroadcastMode {
        DISABLED,
        BROADCAST_ONLY,
        MANAGED_CONVERSATIONS_ALLOWED,
        CUSTOM_CHANNELS_ALLOWED,
        ALL_ALLOWED
    }

    companion object {
        /**
         * Tag passed to CrashlyticsLog for each LaunchDarkly evaluation.
         */
        private val LOGTAG = FeatureRouter::class.java.simpleName
    }

    /**
     * Asks the factory on every read; a null factory or a null client sends flag checks down the
     * false path.
     */
    private val ldClient: LDClient?
        get() = ldClientFactory?.create()

    /**
     * Passes the flag's key and default value to the string overload, which does the lookup and
     * logging.
     */
    fun isEnabledInLaunchDarkly(flag: Flag): Boolean {
        return isEnabledInLaunchDarkly(flag.key, flag.defaultValue)
    }

    fun isAvailabilityEnabled() =
        account.settings?.availability?.isEnabled == true

    fun isShiftBiddingEnabled() = account.isFeatureEnabled(Feature.SHIFT_BIDDING)

    fun isUnpaidBreaksEnabled() =
        account.settings?.breaks?.unpaidBreaks?.enabled == true

    /**
     * Requires both unpaid breaks and manual recording; either one missing or null gives false.
     */
    fun isUnpaidBreakButtonEnabled() =
        account.settings?.breaks?.unpaidBreaks?.enabled == true &&
                account.settings?.breaks?.unpaidBreaks?.manuallyRecord == true

    fun isRecordingPaidBreaksEnabled() =
        account.settings?.breaks?.paidBreaks?.manuallyRecord == true

    /**
     * The local environment flag alone is enough, even when the account has tasks turned off.
     */
    fun isTasksEnabled() =
        isEnvironmentFlagOn(Flag.TASKS) || account.settings?.tasksSettings?.enabled == true

    fun isAccountGlobalPrivacyEnabled() =
        account.settings?.privacy?.enabled == true

    /**
     * The comparison is with false, so a missing schedule setting also gives false rather than
     * allowing viewing.
     */
    fun canViewEmployeesSchedules() =
        account.settings?.schedule?.cannotViewAllShifts() == false

    fun isShiftConfirmationEnabled() =
        account.settings?.schedule?.forcedShiftAcknowledgment == true

    fun isShareEnabled() = isEnvironmentFlagOn(Flag.SHARE_APP)
    fun isPayrollCheckEnabled() = account.settings?.payrollCheck?.enabled == true

    fun isPayrollServiceEnabled() =
        isPayrollCheckEnabled() && account.settings?.payrollCheck?.isOnboarded == true

    /**
     * Needs an onboarded payroll service, a non-contractor user and the LaunchDarkly flag, checked
     * in that order.
     */
    fun isNewHireOBEnabled(user: User) =
        isPayrollServiceEnabled() && !user.isContractor() && isEnabledInLaunchDarkly(
            Flag.LD_NEW_HIRE_ONBOARDING
        )

    fun isPaystubsEnabled(user: User) = isPayrollServiceEnabled() && !user.isContractor()

    /**
     * Unlike isNewHireOBEnabled, this only needs payroll check enabled, not onboarded, behind the
     * same LaunchDarkly flag.
     */
    fun isPayTabEnabled(user: User) =
        isPayrollCheckEnabled() && !user.isContractor() && isEnabledInLaunchDarkly(Flag.LD_NEW_HIRE_ONBOARDING)

    fun isMoreFromWiwEnabled() = isEnabledInLaunchDarkly(Flag.LD_MORE_FROM_WIW)

    fun isPayGatesWPOEnabled() = isEnvironmentFlagOn(Flag.PAY_GATES_WPO)

    fun isAttendanceItemVisibleInMoreMenu(user: User) =
        isMoreFromWiwEnabled() && user.role == User.Role.ADMIN && !account.hasAttendance()

    /**
     * All four conditions must hold; the LaunchDarkly lookup only runs for admins when the local
     * flag is on.
     */
    fun canUpsellWPO(user: User) =
        isPayGatesWPOEnabled() &&
                user.role == User.Role.ADMIN &&
                isEnabledInLaunchDarkly(Flag.LD_FREE_PLAN_GATING) &&
                isReverseTrial()

    fun canShowMultiScheduleUpsell(user: User) =
        user.canManage() && (account.planId == 4000L || account.planId == 4005L)

    fun isStepUpAuthEnabled() = isEnabledInLaunchDarkly(Flag.LD_STEP_UP_AUTH)

    // Guided schedule setup and its AI import are off unless LaunchDarkly turns them on.
    fun isGuidedScheduleSetupEnabled() = isEnabledInLaunchDarkly("guided-schedule-setup", false)

    fun isAutoImportEnabled() = isEnabledInLaunchDarkly("ai-import", false)

    fun isDocumentStorageEnabled() = account.isFeatureEnabled(Feature.DOC_STORAGE)

    fun isOtVisibilityEnabled() = account.isFeatureEnabled(Feature.OT_VISIBILITY)

    /**
     * && binds tighter than ||, so this reads as (unpaid breaks enabled and paid missed-break
     * tracking on) or the local flag, and then the user must not be exempt; for example, with the
     * local flag on and an exempt user the result is false.
     */
    fun isPaidBreakRemindersEnabled(user: User): Boolean =
        (account.settings?.breaks?.unpaidBreaks?.enabled == true && account.settings?.breaks?.paidBreaks?.trackMissedBreaksEnabled == true ||
                isEnvironmentFlagOn(Flag.TRACK_PAID_BREAKS)) && !user.isExempt()

    fun isUnpaidBreakRemindersEnabled(user: User) =
        account.settings?.breaks?.unpaidBreaks?.enabled == true &&
                account.settings?.breaks?.unpaidBreaks?.trackMissedBreaksEnabled == true &&
                !user.isExempt()

    fun isLaborShareEnabled() = account.settings?.schedule?.sharedOpenShifts == true

    fun isSchedulingRulesAccountSettingEnabled(): Boolean =
        account.isFeatureEnabled(Feature.SCHEDULING_RULES) &&
                account.settings?.scheduleRules?.enabled == true

    /**
     * Uses AND of attendance and onboarding, while hasAttendanceSettingChanged below uses OR of
     * the same two, so either one alone is enough there.
     */
    fun isAttendanceEnabled(): Boolean =
        account.hasAttendance() && account.settings?.payroll?.isOnboarded == true && !isReverseTrial()

    fun hasAttendanceSettingChanged(): Boolean =
        account.hasAttendance() || account.settings?.payroll?.isOnboarded == true

    fun isReverseTrial(): Boolean = account.planId == 3160L

    /**
     * The result reduces to: attendance on (and not a reverse trial) and either manager-or-above
     * or onboarded; for example, a non-manager on an account with attendance and a payrollDate but
     * no onboarded flag still sees it.
     */
    fun isAttendanceVisibleToUser(user: User): Boolean {

        // Determine if the user is at least a manager
        val managerOrAbove =
            user.role == User.Role.ADMIN || (user.canManage() && account.canManageAccountSettings(
                user
            ))

        // Determine if the account has attendance
        val accountHasAttendance = account.hasAttendance() && !isReverseTrial()

        // Determine if the payroll has been onboarded or has a payroll date
        val isOnboarded =
            account.settings?.payroll?.isOnboarded == true || account.payrollDate != null

        // Attendance is visible if the user is at least a manager and the account has attendance, OR
        // the user is not a manager, the account has attendance and the payroll is onboarded
        return (managerOrAbove && accountHasAttendance) || (!managerOrAbove && isOnboarded && accountHasAttendance)
    }

    fun isSchedulingEnabled() = account.hasScheduling()

    fun isWorkchatEnabled() = account.settings?.workchat?.enabled == true

    fun isWorkchatBroadcastEnabled() =
        account.settings?.workchat?.isAccountWorkchatBroadcastEnabled() == true

    /**
     * Reads the four workchat inputs once so every branch sees the same values.
     */
    fun getWorkchatBroadcastMode(): WorkchatBroadcastMode {
        val workchatEnabled = account.settings?.workchat?.enabled == true
        val setupBroadcast =
            account.settings?.workchat?.managedChannelConversationsAllowed == true
        val customBroadcast = account.settings?.workchat?.customChannelsAllowed == true
        val managedWorkchatBroadcastEnabled = isWorkchatBroadcastEnabled()

        // Branch order matters: with workchat on but managed broadcast off, the first branch
        // returns ALL_ALLOWED whatever the channel flags say. With broadcast on, managed true and
        // custom false the result is MANAGED_CONVERSATIONS_ALLOWED. Workchat off always ends at
        // DISABLED.
        return when {
            workchatEnabled && !managedWorkchatBroadcastEnabled -> WorkchatBroadcastMode.ALL_ALLOWED
            workchatEnabled && !setupBroadcast && !customBroadcast -> WorkchatBroadcastMode.BROADCAST_ONLY
            workchatEnabled && setupBroadcast && !customBroadcast -> WorkchatBroadcastMode.MANAGED_CONVERSATIONS_ALLOWED
            workchatEnabled && !setupBroadcast && customBroadcast -> WorkchatBroadcastMode.CUSTOM_CHANNELS_ALLOWED
            workchatEnabled && setupBroadcast && customBroadcast -> WorkchatBroadcastMode.ALL_ALLOWED
            else -> WorkchatBroadcastMode.DISABLED
        }
    }

    fun isTagsEnabled() = account.settings?.schedule?.tagsEnabled == true

    fun isShiftReleaseEnabled() = account.isFeatureEnabled(Feature.SHIFT_RELEASE)
    fun isCustomTimeOffTypesEnabled() = account.isFeatureEnabled(Feature.CUSTOM_TIME_OFF_TYPES)

    fun isRoleSettingsEnabled() =
        account.isFeatureEnabled(Feature.ROLE_PERMISSIONS)

    fun isTasksManagementEnabled() = isTasksEnabled() && account.isFeatureEnabled(Feature.TASKS)

    /**
     * The account feature is checked first in every case; featureOnly skips the per-account swap
     * setting.
     */
    fun isPartialOpenShiftsEnabled(featureOnly: Boolean = false): Boolean {
        if (!account.isFeatureEnabled(Feature.OVERLAPPING_OPENSHIFTS)) return false
        if (featureOnly) return true
        // A null swaps setting or a null partialOpenShiftsEnabled returns false through the elvis.
        val partialOpenShiftsEnabledAccount = account.settings?.swaps?.partialOpenShiftsEnabled ?: return false
        return partialOpenShiftsEnabledAccount
    }

    /**
     * A null user gives false; the payroll service check runs first.
     */
    fun isSalariedOrShareholder(user: User?): Boolean =
        isPayrollServiceEnabled() && user != null && user.isSalariedOrShareholder()

    fun isAbsencesEnabled(): Boolean =
        account.isFeatureEnabled(Feature.ABSENCE_TRACKING) && account.settings?.schedule?.trackAbsences == true

    fun isMfaRecaptchaEnabled() = isEnabledInLaunchDarkly(Flag.LD_MFA_RECAPTCHA)

    fun isDashboardAttendanceNoticesEnabled() =
        isEnabledInLaunchDarkly(Flag.LD_DASH_ATTENDANCE_NOTICES_ABSENCES)

    fun isHideAddressTestEnabled() = isEnabledInLaunchDarkly(Flag.LD_WORKPLACE_ADDRESS_TEST)

    fun isTimeOffBalancesEnabled() = account.isFeatureEnabled(Feature.TIMEOFF_ACCRUAL)

    fun isUpdatedPTOBalancesEnabled() = isEnabledInLaunchDarkly(Flag.LD_UPDATE_PTO_BALANCE_TABLE)

    fun isSunsetClairEnabled() = isEnabledInLaunchDarkly(Flag.LD_SUNSET_CLAIR)

    fun isWebLinksEnabled() = isEnabledInLaunchDarkly(Flag.LD_WEB_LINK)

    /**
     * Matches raw feature strings, where "all" also turns sites on.
     */
    fun isSitesEnabled() = account.features.contains("sites") || account.features.contains("all")

    fun isFREEnabled() = isEnabledInLaunchDarkly(Flag.LD_FRE)

    fun isEmbeddedRipplingEnabled() = isEnabledInLaunchDarkly(Flag.LD_EMBEDDED_RIPPLING)

    fun isFCMRegDebuggingOn() = isEnvironmentFlagOn(Flag.FCM_REG_DEBUG)

    fun isUpdatedAssignToEnabled() = isEnabledInLaunchDarkly(Flag.LD_ASSIGN_TO_UPDATE)

    fun isRepeatingShiftsEnabled() = isEnvironmentFlagOn(Flag.REPEATING_SHIFTS)

    fun isTipsTrackingEnabled() =
        isEnabledInLaunchDarkly(Flag.LD_TIPS_TRACKING) && account.settings?.payroll?.tipsTracking == true

    fun isWorkChatDeleteEnabled() = isEnabledInLaunchDarkly(Flag.LD_WORKCHAT_DELETE)

    fun isWorkChatUIUpdatesEnabled() = isEnabledInLaunchDarkly(Flag.LD_WORKCHAT_DELETE)

    fun isWorkchatEmojiPickerEnabled() = isEnabledInLaunchDarkly(Flag.LD_WORKCHAT_REACTIONS)

    fun isStreamWorkChatEnabled() = isEnvironmentFlagOn(Flag.STREAM_WORKCHAT)

    /**
     * Both LaunchDarkly flags must be on, and each evaluation is logged on its own.
     */
    fun isTypingIndicatorEnabled() =
        isEnabledInLaunchDarkly(Flag.LD_WORKCHAT_DELETE) && isEnabledInLaunchDarkly(
            Flag.LD_TYPING_INDICATOR
        )

    fun isScheduledBreaksEnabled() = account.isFeatureEnabled(Feature.SCHEDULED_BREAKS)

    fun isNewTimeHistoryEnabled() = isEnabledInLaunchDarkly(Flag.LD_NEW_TIME_HISTORY_ENDPOINT)

    fun isBreakAttestationsEnabled() = isEnabledInLaunchDarkly(Flag.LD_BREAK_ATTESTATIONS)

    /**
     * Returns true only while the LaunchDarkly flag is on, the dashboard item has not been
     * dismissed in prefs, and the user was created fewer than 21 days ago.
     */
    fun isEmployeeOnboardingEnabled(user: User): Boolean {
        if (isEnabledInLaunchDarkly(Flag.LD_EMPLOYEE_ONBOARDING) &&
            !application.prefs.hasDismissedEmployeeOnboardingDashItem()
        ) {
            val keepShowingItemWithinThisManyDays = 21
            // A user with no creation date never sees the item.
            val createdDate = user.createdAt?.toLocalDate() ?: return false
            // For a user created 20 days ago, daysBetween is 20, which is below 21, so the item
            // shows; from day 21 on it does not.
            if (!haveNDaysElapsed(createdDate, keepShowingItemWithinThisManyDays)) {
                return true
            }
        }
        return false
    }

    /**
     * Depends only on the constructor's API environment, not on the account or on any flag.
     */
    fun isPosthogEnabled() = apiEnvironment != APIEnvironment.ACCEPTANCE_ENVIRONMENT

    fun isSessionReplayEnabled() = isEnabledInLaunchDarkly(Flag.LD_SESSION_REPLAY)

    fun isScratchpadEnabled(): Boolean = isEnvironmentFlagOn(Flag.SCRATCHPAD)

    fun isClockInUiUpdatesEnabled(): Boolean = isEnabledInLaunchDarkly(Flag.LD_NEW_CLOCK_IN_UI)

    fun isClockInOutOfPaidBreaksEnabled(): Boolean = isEnabledInLaunchDarkly(Flag.LD_CLOCK_IN_OUT_PAID_BREAKS)

    fun isEmailVerificationEnabled() = isEnabledInLaunchDarkly(Flag.LD_EMAIL_CONFIRMATION)

    fun isEditingTimeOffRequestsEnabled() = isEnabledInLaunchDarkly(Flag.LD_EDIT_TIMEOFF_REQUESTS)

    /**
     * Returns true without consulting the account or any flag source.
     */
    fun isPunchStateRefactorEnabled() = true

    /**
     * Every reference calls the repository again, so a check that names account several times
     * fetches it several times.
     */
    private val account: Account
        get() = accountRepository.getCurrentAccountBlocking()

    private fun haveNDaysElapsed(fromDate: LocalDate?, daysElapsed: Int): Boolean {
        // Joda counts whole days from fromDate up to today's local date, so a date later than
        // today gives a negative count.
        val dateDiff = Days.daysBetween(fromDate, LocalDate.now())
        return dateDiff.days >= daysElapsed
    }

    private fun setEnvironmentFlag(featureFlag: Flag, turnOnFlag: Boolean) {
        featureFlags.set(featureFlag, turnOnFlag)
    }

    /**
     * Reads the boolean for this flag through a wrapper built fresh on each call.
     */
    private fun isEnvironmentFlagOn(featureFlag: Flag): Boolean {
        return featureFlags.get(featureFlag)
    }

    /**
     * Builds a new FeatureFlags on each read over the private "feature_flags" preferences file,
     * kept apart from the app's other preferences.
     */
    private val featureFlags: FeatureFlags
        get() {
            // keep feature flags in their own prefs
            val prefs = application.getSharedPreferences("feature_flags", Context.MODE_PRIVATE)
            return FeatureFlags(prefs)
        }

    private fun isEnabledInLaunchDarkly(feature: String, defaultValue: Boolean): Boolean {
        // The default is only passed to the client; with no client the result is false even when
        // defaultValue is true.
        val enabled = ldClient?.boolVariation(feature, defaultValue) ?: false
        // Logs the key, the result and the default on every evaluation, so frequent checks add
        // frequent log lines.
        CrashlyticsLog.d(LOGTAG, "$feature was $enabled with a default value of $defaultValue")
        return enabled
    }
}
