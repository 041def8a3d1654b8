/*
 * Fetches all locations from LocationsRepository, caches the result as a LocationListViewState and
 * pushes it to the attached view; attachView fetches or replays the cache, detachView drops the
 * view and cancels pending fetches.
 */
package com.valnotix.wiw.schedules.list

import android.os.Bundle
import com.valnotix.wiw.data.location.LocationsRepository
import com.valnotix.wiw.rx.SchedulerProviderV2
import com.valnotix.wiw.schedules.LocationViewModel
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import io.reactivex.disposables.CompositeDisposable

class LocationListPresenter(
    private val locationsRepository: LocationsRepository,
    private val currentUser: User,
    private val account: Account,
    private val schedulerProviderV2: SchedulerProviderV2 = SchedulerProviderV2()
) {

    internal var view: LocationListView? = null
    internal var state: LocationListViewState = LocationListViewState.InitialState

    private val disposables = CompositeDisposable()

    /**
     * Only the untouched InitialState triggers a fetch; any other cached state, e.g. DataState
     * after recreation, is re-rendered without loading.
     */
    fun attachView(view: LocationListView, savedState: Bundle?) {
        this.view = view
        if (state == LocationListViewState.InitialState) {
            getData()
        } else {
            view.render(state)
        }
    }

    fun detachView() {
        view = null
        // Cancels an unfinished fetch so its result never reaches updateState; a state still
        // InitialState makes the next attach fetch again.
        disposables.clear()
    }

    fun onSwipeRefresh() {
        getData()
    }

    private fun getData() {
        disposables.add(locationsRepository.listAllLocationsSingle()
                .subscribe { locations, throwable ->
                    if (locations != null) {
                        displayLocations(locations)
                    }
                    if (throwable != null) {
                        handleError(throwable)
                    }
                })
    }

    private fun displayLocations(locations: List<LocationViewModel>) = updateState(LocationListViewState.DataState(locations))

    private fun handleError(throwable: Throwable) = updateState(LocationListViewState.ErrorState(throwable))

    /**
     * With no view attached the state is only stored, and it gets rendered on the next attachView.
     */
    private fun updateState(state: LocationListViewState) {
        view?.render(state)
        this.state = state
    }

    fun saveState(outState: Bundle) {

    }
}
