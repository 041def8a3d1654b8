package com.valnotix.wiw.requests.filtering

/**
 * Re-applies the presenter's current state
 */
internal class LocationsStateUpdater(private val presenter: RequestFiltersPresenter) {
    /**
     * Hands the presenter its own current state, read when invoked.
     */
    suspend operator fun invoke() = presenter.updateState(presenter.state)
}
