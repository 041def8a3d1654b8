/*
 * Supplies the string values tracked when a shift is created: where creation began, and whether a
 * custom shift or a template was used.
 */
package com.valnotix.wiw.analytics.values

sealed class ShiftManagementValues(
    override val value: String
) : AnalyticsValues {
    sealed class CreateSourceValues(
        override val value: String
    ) : ShiftManagementValues(
        value = value
    ) {
        /**
         * Scheduler is the sole CreateSourceValues object, so its value is the only source this
         * type can carry.
         */
        data object Scheduler : CreateSourceValues(
            value = "main_tab.scheduler"
        )
    }

    sealed class CreateTypeValues(
        override val value: String
    ) : ShiftManagementValues(
        value = value
    ) {
        data object CustomShift : CreateTypeValues(
            value = "custom_shift"
        )

        data object ShiftTemplate : CreateTypeValues(
            value = "shift_template"
        )
    }
}
