/*
 * Renders an API error state for the given throwable on the presenter's view, and does nothing
 * when view is null.
 */
package com.valnotix.wiw.shift.read

internal class ShiftDetailPresenterRefreshError(
    private val presenter: ShiftDetailPresenter,
    private val throwable: Throwable,
) {
    suspend fun run() = with(presenter) {
        view?.render(ShiftDetailsViewState.ErrorState.ApiErrorState(throwable))
    }
}
