/*
 * Defines the fixed string values recorded with position analytics. They are grouped by where the
 * position list or detail screen was opened from, and by which field of the create/edit form was
 * used. Each nested sealed class passes its value up to the parent, so a parameter typed to one
 * group, such as PositionDetailSourceValues, accepts only that group's objects.
 */
package com.valnotix.wiw.analytics.values

sealed class PositionValues(
    override val value: String
) : AnalyticsValues {
    sealed class PositionListSourceValues(
        override val value: String
    ) : PositionValues(
        value = value
    ) {
        data object MainTabMore : PositionListSourceValues(
            value = "main_tab.more"
        )
        data object AdminDashboard : PositionListSourceValues(
            value = "admin_dashboard"
        )
    }
    sealed class PositionDetailSourceValues(
        override val value: String
    ) : PositionValues(
        value = value
    ) {
        data object PositionList : PositionDetailSourceValues(
            value = "position.list"
        )
        data object AddPosition : PositionDetailSourceValues(
            value = "add_position"
        )
    }
    sealed class PositionCreateEditFormValues(
        override val value: String
    ): PositionValues(
        value = value
    ) {
        /**
         * Values in this group put the kind of control first, as "text.", "view." or "switch.",
         * and then the field it belongs to.
         */
        data object Name: PositionCreateEditFormValues(
            value = "text.position_name"
        )
        data object PositionColor: PositionCreateEditFormValues(
            value = "view.position_color"
        )
        data object TipsTracking: PositionCreateEditFormValues(
            value = "switch.tips_tracking"
        )
    }
}
