/*
 * Holds the integer IDs for dashboard card types and the event classes the dashboard passes
 * around. The IDs are not listed in numeric order; new ones must not reuse a value.
 */
package com.valnotix.wiw.ui.dashboard

interface DashboardContract {

    interface Cards {
        companion object {
            /**
             * -1 lies outside every real card ID and marks the absence of a card.
             */
            const val NONE = -1
            const val NEXT_SHIFT = 0
            const val MY_TIMESHEET = 5
            const val MY_SHIFTS = 1
            const val OPEN_SHIFTS = 2
            const val ONBOARDING = 4
            const val ON_DEMAND_PAY = 6
            const val NEW_HIRE_ONBOARDING = 22
            const val ANNOTATIONS = 9
            const val TASKS_COMPLETED = 10
            const val TIME_OFF_REQUESTS = 11
            const val SHIFT_REQUESTS = 12
            const val FEEDBACK_REQUEST = 13
            const val TRIAL_AWARENESS = 14
            const val CATEGORY_TODAY = 15
            const val CATEGORY_REQUESTS = 16
            const val CATEGORY_MY_SCHEDULE = 17
            const val CATEGORY_UPCOMING_DATES = 18
            const val EMPLOYEE_ACTIVITY = 19
            const val ATTENDANCE_NOTICES = 20
            const val OPEN_SHIFT_REQUESTS = 21
            const val EMPLOYEE_ONBOARDING = 23
            const val RIPPLING_MIGRATION_STATUS = 24
        }
    }
    /**
     * cardId holds one of the Cards constants for the card with nothing to show.
     */
    class CardHasNoContentEvent(val cardId: Int)
    class PayrollOnboardingClickedEvent
    class PayrollOnboardingClosedEvent
}
