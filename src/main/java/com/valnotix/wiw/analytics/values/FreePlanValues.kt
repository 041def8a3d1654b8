/*
 * Supplies the analytics strings for free-plan events: which feature's splash page was viewed and
 * which feature's pay gate was reached. Each one is a singleton carrying a fixed lowercase value.
 */
package com.valnotix.wiw.analytics.values

sealed class FreePlanValues(override val value: String): AnalyticsValues {

    sealed class ViewedSplashPageValues(override val value: String): FreePlanValues(value) {
        data object Payroll : ViewedSplashPageValues("payroll")
        data object WorkChat : ViewedSplashPageValues("workchat")
        data object Attendance : ViewedSplashPageValues("attendance")
    }
    sealed class ViewedPayGateValues(override val value: String): FreePlanValues(value) {
        data object TaskLists : ViewedPayGateValues("tasks")
        data object JobSites : ViewedPayGateValues("sites")
        data object Documents : ViewedPayGateValues("documents")
        /**
         * This object logs the string locations, not schedules, so events from it appear under
         * locations.
         */
        data object Schedules : ViewedPayGateValues("locations")
        data object Tags : ViewedPayGateValues("worktag")
    }
}
