/*
 * Names the dashboard analytics events as singletons of one sealed class, each fixing the
 * dot-separated string it exposes through the overridden value property.
 */
package com.valnotix.wiw.analytics.events

sealed class DashboardEvents(override val value: String) : AnalyticsEvents {
    data object MainTabDashboard : DashboardEvents("main_tab.dashboard")

    data object TrialBannerSelect : DashboardEvents("dashboard.trial_banner.select")

    data object TrialBannerTrialAwarenessCtaSelect:
            DashboardEvents("dashboard.trial_banner.trial_awareness.cta.select")

    data object TrialBannerTrialAwarenessClose:
            DashboardEvents("dashboard.trial_banner.trial_awareness.close")
}
