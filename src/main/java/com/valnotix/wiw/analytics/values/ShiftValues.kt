package com.valnotix.wiw.analytics.values

import androidx.compose.runtime.Stable

@Stable
sealed class ShiftValues(override val value: String): AnalyticsValues {

    /** Sources used for creating a shift.
     */
    @Stable
    sealed class ShiftSourceValues(override val value: String) : ShiftValues(value) {
        companion object {
            /**
             * Returns the object whose string equals the argument, or null for a null or unknown
             * string. Each new ShiftSourceValues object needs its own branch here, or it can be
             * sent but never parsed back. This when compares strings rather than types, so the
             * compiler won't flag a missing branch.
             */
            fun fromValue(value: String?): ShiftSourceValues? = when (value) {
                // Branches are checked from top to bottom, so if two objects shared a string the
                // earlier one would always win. Keep every string unique.
                PushNotificationTime.value -> PushNotificationTime
                PushNotificationShift.value -> PushNotificationShift
                DashItemNextShift.value -> DashItemNextShift
                AbsenceDetail.value -> AbsenceDetail
                ShiftDropCreate.value -> ShiftDropCreate
                ShiftSwapCreate.value -> ShiftSwapCreate
                DropShiftSuccess.value -> DropShiftSuccess
                ShiftRequestDetail.value -> ShiftRequestDetail
                SwapShiftSuccess.value -> SwapShiftSuccess
                OpenShiftRequestDetail.value -> OpenShiftRequestDetail
                ShiftConfirmation.value -> ShiftConfirmation
                Scheduler.value -> Scheduler
                ShiftCreate.value -> ShiftCreate
                else -> null
            }
        }

        /**
         * Next shift card entered from push notification that works as a onTime reminder
         */
        data object PushNotificationTime : ShiftSourceValues("push_notification.time")

        /**
         * Shift Detail entered from push notification
         */
        data object PushNotificationShift : ShiftSourceValues("push_notification.shift")

        /**
         * Next Shift card in the home dashboard
         */
        data object DashItemNextShift : ShiftSourceValues("dashboard.next_shift")

        /**
         * Shift Drop creation from Absence Detail
         */
        data object AbsenceDetail : ShiftSourceValues("absence_detail")

        /**
         * Shift Drop creation from Shift Detail
         */
        data object ShiftDropCreate : ShiftSourceValues("shift.drop_create")

        /**
         * Shift Swap creation from Shift Detail
         */
        data object ShiftSwapCreate : ShiftSourceValues("shift.swap_create")

        /**
         * Shift Drop creation success state
         */
        data object DropShiftSuccess : ShiftSourceValues("modal.drop_shift_success")

        /**
         * Request Detail entered from ShiftRequest item in Shift Detail
         */
        data object ShiftRequestDetail : ShiftSourceValues("shift.request_detail")

        /**
         * Swap Shift creation success state
         */
        data object SwapShiftSuccess : ShiftSourceValues("modal.swap_shift_success")

        /**
         * Request Detail entered from OpenShift item in Shift Create
         */
        data object OpenShiftRequestDetail : ShiftSourceValues("openshift.request_detail")

        /**
         * Modal asking to create a shift when leaving creation workflow
         */
        data object ShiftConfirmation : ShiftSourceValues("modal.shift_confirmation")

        /**
         * Shift creation from Scheduler
         */
        data object Scheduler : ShiftSourceValues("scheduler")

        /**
         * ShiftCreation from shift create button in Shift Detail
         */
        data object ShiftCreate : ShiftSourceValues("shift.create")
    }

    /**
     * Form interaction analytics values in Shift Detail main information.
     */
    @Stable
    sealed class FormInteractionValues(override val value: String): ShiftValues(value) {
        /**
         * Section: Shift Detail main Information
         *
         */
        data object Message: FormInteractionValues("message")

    }

    /**
     * Menu option values inside actions drop down menu
     */
    @Stable
    sealed class ActionMenuOptionValues(override val value:String): ShiftValues(value) {

        /**
         * These strings are the reported values for each menu choice, so changing one changes what
         * is recorded for that option.
         */
        data object SelectAll: ActionMenuOptionValues("select_all")
        data object DeselectAll: ActionMenuOptionValues("deselect_all")

        data object DeselectMaxOT: ActionMenuOptionValues("deselect_max_ot")
        data object DeselectFlagged: ActionMenuOptionValues("deselect_flagged")
    }
}
