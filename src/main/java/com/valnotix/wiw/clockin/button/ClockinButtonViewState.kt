/*
 * Models every state a clock-in and break button can take as one sealed hierarchy, so a `when`
 * over it can be exhaustive; most variants are single events, while `DataState` carries a full
 * snapshot of visibility flags.
 */
package com.valnotix.wiw.clockin.button

sealed class ClockinButtonViewState {
    object InitialState : ClockinButtonViewState()
    /**
     * `shiftId` defaults to null, so these states can be built without a shift.
     */
    data class ShowClockInView(val shiftId: Long? = null) : ClockinButtonViewState()
    data class ShowClockOutView(val shiftId: Long? = null) : ClockinButtonViewState()
    object ShowTakeLunchView : ClockinButtonViewState()
    object ShowEndLunchView : ClockinButtonViewState()
    /**
     * `minutes` is a plain Int with no range check.
     */
    data class UpdateBreakTimer(val minutes: Int) : ClockinButtonViewState()
    object DisableClockInOutButton : ClockinButtonViewState()
    object DisableTakeEndLunchButton : ClockinButtonViewState()
    data class ErrorState(val throwable: Throwable) : ClockinButtonViewState()
    object ShowLunchStarted : ClockinButtonViewState()
    object ShowLunchEnded : ClockinButtonViewState()
    /**
     * Nesting these lets a `when` match any loading variant through `LoadingState`.
     */
    sealed class LoadingState : ClockinButtonViewState() {
        object TakeBreakButtonLoadingState : LoadingState()
        object ClockinButtonLoadingState : LoadingState()
        object NoLoadingState : LoadingState()
    }

    /**
     * The defaults show only the clock-in control, with clock-out, break buttons and timer hidden.
     */
    data class DataState(
        val clockInOutButtonVisible: Boolean = true,
        val clockInVisible: Boolean = true,
        val clockOutVisible: Boolean = false,
        val clockOutEnabled: Boolean = true,
        val breakButtonVisible: Boolean = false,
        val takeBreakVisible: Boolean = false,
        val endBreakVisible: Boolean = false,
        val breakTimerVisible: Boolean = false
    ) : ClockinButtonViewState()
}
