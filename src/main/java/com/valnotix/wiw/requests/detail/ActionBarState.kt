/*
 * Holds the visibility flags for the action row and its buttons, plus whether accept is enabled.
 * Each flag defaults to false, so a state built without arguments hides and disables everything.
 */
package com.valnotix.wiw.requests.detail

import com.cynovio.core.util.ui.ViewState

data class ActionBarState(
    val actionRowVisible: Boolean = false,
    val acceptButtonVisible: Boolean = false,
    val declineButtonVisible: Boolean = false,
    val denyButtonVisible: Boolean = false,
    val approveVisible: Boolean = false,
    val denyVisible: Boolean = false,
    val acceptVisible: Boolean = false,
    val declineVisible: Boolean = false,
    val cancelVisible: Boolean = false,
    val acceptButtonEnabled: Boolean = false
) : ViewState()
