/*
 * Declares a closed set of shift-related analytics events, each a singleton object that carries
 * its dotted key string in value. Because the parent is sealed, a when over ShiftEvents can cover
 * every case without an else branch. Adding an object here makes every such exhaustive check
 * require the new case.
 */
package com.valnotix.wiw.analytics.events

/**
 * value is the event key, and no two objects here share the same key.
 */
sealed class ShiftEvents(val value: String) {
    data object Select : ShiftEvents("shift.select")
    data object DropShift : ShiftEvents("shift.drop_shift.select")
    data object SwapShift : ShiftEvents("shift.swap_shift.select")
    data object ConfirmShift : ShiftEvents("shift.confirm_shift")
    data object ContactManager : ShiftEvents("shift.contact_manager")
    /**
     * Drop request events share the shift.drop_request prefix and mirror the swap request group
     * below, suffix for suffix.
     */
    data object DropRequestActionsMenu : ShiftEvents("shift.drop_request.actions_menu")
    data object DropRequestActionsMenuOptionSelect : ShiftEvents("shift.drop_request.actions_menu.option_select")
    data object DropRequestFormInteraction : ShiftEvents("shift.drop_request.form.interaction")
    data object DropRequestUserSelect : ShiftEvents("shift.drop_request.user_select")
    data object DropRequestOfferShiftSelect : ShiftEvents("shift.drop_request.offer_shift.select")
    data object DropRequestOfferShiftCancel : ShiftEvents("shift.drop_request.offer_shift.cancel")
    data object DropRequestOfferShiftAcknowledgement : ShiftEvents("shift.drop_request.offer_shift.acknowledgement")
    data object DropRequestCancel : ShiftEvents("shift.drop_request.cancel")
    /**
     * Swap request keys use the prefix shift.swap_shift_request, so matching on shift.swap_shift.
     * with its trailing dot selects SwapShift but none of these.
     */
    data object SwapShiftRequestActionsMenu : ShiftEvents("shift.swap_shift_request.actions_menu")
    data object SwapShiftRequestActionsMenuOptionSelect : ShiftEvents("shift.swap_shift_request.actions_menu.option_select")
    data object SwapShiftRequestFormInteraction : ShiftEvents("shift.swap_shift_request.form.interaction")
    data object SwapShiftRequestUserSelect : ShiftEvents("shift.swap_shift_request.user_select")
    data object SwapShiftRequestOfferShiftSelect : ShiftEvents("shift.swap_shift_request.offer_shift.select")
    data object SwapShiftRequestOfferShiftCancel : ShiftEvents("shift.swap_shift_request.offer_shift.cancel")
    data object SwapShiftRequestOfferShiftAcknowledgement : ShiftEvents("shift.swap_shift_request.offer_shift.acknowledgement")
    data object SwapShiftRequestCancel : ShiftEvents("shift.swap_shift_request.cancel")
}
