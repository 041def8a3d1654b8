/*
 * Defines the fixed analytics strings for dashboard events, in two groups: the choice made on the
 * trial-awareness call to action, and the source that led to the dashboard tab. Each data object
 * is a singleton that passes its lowercase snake_case string up through its sealed parent to the
 * value that AnalyticsValues requires.
 */
package com.valnotix.wiw.analytics.values

sealed class DashboardValues(override val value: String): AnalyticsValues {

    sealed class TrialAwarenessCtaValues(override val value: String): DashboardValues(value) {
        data object UpgradeToday: TrialAwarenessCtaValues("upgrade_today")
        data object KeepMySchedule: TrialAwarenessCtaValues("keep_my_schedule")
    }

    /**
     * Because the class is sealed, a when without an else branch must list every source, so adding
     * a source makes each such when handle it.
     */
    sealed class DashboardTabSourceValues(override val value: String): DashboardValues(value) {
        data object GSS: DashboardTabSourceValues("guided_schedule_setup")
        data object WorkplaceSwitcher: DashboardTabSourceValues("workplace_switcher")
        data object UserJoinedWorkplace: DashboardTabSourceValues("user_joined_workplace")
        data object AcceptInvite: DashboardTabSourceValues("accept_invite")
        data object AppLaunch: DashboardTabSourceValues("app_launch")
        data object LoginSuccess: DashboardTabSourceValues("login_success")
        data object LoginSuccessMfa: DashboardTabSourceValues("login_success_mfa")
        data object CreateWorkplaceSuccess: DashboardTabSourceValues("create_workplace_success")
        data object AccountSetupNext: DashboardTabSourceValues("account_setup_next")
    }
}
