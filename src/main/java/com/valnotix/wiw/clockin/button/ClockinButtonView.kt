package com.valnotix.wiw.clockin.button

interface ClockinButtonView {

    /**
     * When the parent view is refreshed.
     */
    fun onParentRefreshed()

    /**
     * Also receives a break timer update on every tick.
     */
    fun render(state: ClockinButtonViewState)
}
