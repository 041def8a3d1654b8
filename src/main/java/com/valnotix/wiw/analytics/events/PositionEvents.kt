/*
 * Enumerates position screen analytics events as singletons with dotted names, and groups the
 * create and edit form events under a nested sealed class.
 */
package com.valnotix.wiw.analytics.events

sealed class PositionEvents(override val value: String) : AnalyticsEvents {
    data object Select : PositionEvents("position.select")
    data object List : PositionEvents("positions.list")
    data object CreateSelect : PositionEvents("position.create.select")
    data object DeleteCancel : PositionEvents("position.delete.cancel")
    data object DeleteConfirm : PositionEvents("position.delete.confirm")
    data object DeleteSelect : PositionEvents("position.delete.select")
    data object EditSelect : PositionEvents("position.edit.select")
    /**
     * The three objects below extend PositionEvents directly, so a `when` over PositionEvents must
     * handle them. They are written as PositionEvents.PositionCreateEditEvents.SaveSelect but are
     * not instances of this class.
     */
    sealed class PositionCreateEditEvents(override val value: String) : PositionEvents(value) {
        data object CancelSelect : PositionEvents("position.create_or_edit.cancel.select")
        data object FormInteraction : PositionEvents("position.create_or_edit.form.interaction")
        data object SaveSelect : PositionEvents("position.create_or_edit.save.select")
    }
}
