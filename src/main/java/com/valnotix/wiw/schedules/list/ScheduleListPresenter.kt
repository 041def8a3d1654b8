/*
 * Shows the user's schedule locations. On attach it either fetches them from the repository or
 * re-renders the state it already has. A fetch filters the list to the user's assigned locations
 * unless the user can manage, sorts it by name and renders it as a data state. RxBus2 events open
 * a schedule's detail or trigger a quiet reload until detach clears the subscription.
 */
package com.valnotix.wiw.schedules.list

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle

import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.analytics.AnalyticsDispatcher
import com.valnotix.wiw.analytics.values.FreePlanValues
import com.valnotix.wiw.bus.RxBus2
import com.valnotix.wiw.data.location.LocationsRepository
import com.valnotix.wiw.sites.CloseSearchViewState
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.RenderableViewPresenter
import com.cynovio.core.util.ui.ViewState

import io.reactivex.disposables.CompositeDisposable

import java.util.Locale

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

@SuppressLint("MissingSuperCall")
class ScheduleListPresenter(
    private val locationsRepository: LocationsRepository,
    private val currentUser: User,
    private val account: Account,
    private val featureRouter: FeatureRouter,
    private val analyticsDispatcher: AnalyticsDispatcher,
    private val contextProvider: CoroutineContextProvider
) : RenderableViewPresenter(contextProvider) {

    /**
     * Cleared, not disposed, on detach, so the next attach can add a new subscription.
     */
    private val disposables = CompositeDisposable()

    override fun attachView(view: RenderableView, savedState: Bundle?) {
        super.attachView(view, savedState)
        registerListeners()
        // Only a state still at initial loading starts a fetch; any other state goes back through
        // updateState without refetching.
        when (state) {
            is ViewState.LoadingState.InitialLoadingState -> getData()
            else -> updateState(state)
        }
    }

    override fun detachView() {
        // With the view gone, renders from fetches still in flight become no-ops.
        view = null
        disposables.clear()
    }

    private fun registerListeners() {
        disposables.add(
            RxBus2.toObservable()
                .subscribe {
                    // Unmatched event types are ignored; a list update reloads without the full
                    // loading state.
                    when (it) {
                        is ScheduleItemClickedEvent -> view?.render(LaunchScheduleDetailState(it.locationId))
                        is ScheduleListUpdatedEvent -> getData(showLoading = false)
                    }
                }
        )
    }

    fun onSwipeRefresh() {
        // Passes forceRefresh true to the repository and shows action loading instead of initial
        // loading.
        view?.render(ViewState.LoadingState.ActionLoadingState)
        getData(forceRefresh = true, showLoading = false)
    }

    fun addLocation() {
        view?.render(LaunchCreateScheduleState)
    }

    fun isAddVisible(): Boolean {
        // With role settings on, the account decides; otherwise the user's own manage flag does.
        return if (featureRouter.isRoleSettingsEnabled()) {
            account.canManageWorkplaceObjects(currentUser)
        } else {
            currentUser.canManage()
        }
    }

    fun onSearchFocusChanged(focused: Boolean) {
        if (!focused) {
            view?.render(CloseSearchViewState)
        }
    }

    private fun getData(forceRefresh: Boolean = false, showLoading: Boolean = true) {
        if (showLoading) {
            view?.render(ViewState.LoadingState.InitialLoadingState)
        }
        scope.launch {
            // Any thrown error becomes a failure that is logged and rendered as an error state.
            val result = runCatching {
                locationsRepository.listAllLocations(forceRefresh)
            }
            result.onFailure { error ->
                Timber.e(error, "Error fetching locations")
                withContext(contextProvider.main) {
                    view?.render(ViewState.ErrorState(error))
                }
            }.onSuccess { locations ->
                // Non-managers only see the locations they are assigned to
                val userLocations = if (currentUser.canManage()) {
                    locations
                } else {
                    // A user whose location list is null sees nothing, since the comparison yields
                    // null rather than true.
                    locations.filter { currentUser.locations?.contains(it.id) == true }
                }
                // Case-insensitive order under the default locale, e.g. "alpha" sorts before
                // "Beta".
                val sortedLocations = userLocations.sortedBy { it.name.lowercase(Locale.getDefault()) }
                withContext(contextProvider.main) {
                    updateState(ScheduleListDataState(sortedLocations))
                }
            }
        }
    }

    fun shouldUpsellMultiSchedule(): Boolean {
        return featureRouter.canShowMultiScheduleUpsell(currentUser)
    }

    fun trackScheduleUpsellClicked(context: Context) {
        analyticsDispatcher.trackViewedPayGate(FreePlanValues.ViewedPayGateValues.Schedules, context)
    }
}
