/*
 * Drives the posting's application list screen by turning a posting loaded from HireRepository
 * into view states and rendering them on the attached view. attachView either replays the last
 * state or, on a first attach with saved state, reads the posting id and starts a load. Results
 * arrive through displayData or as an ErrorState, and both pass through updateState, which renders
 * and remembers the state. detachView drops the view and disposes pending loads.
 */
package com.valnotix.wiw.hire.applicationlist

import android.os.Bundle

import com.valnotix.wiw.bus.RxBus2
import com.valnotix.wiw.hire.HireRepository
import com.valnotix.wiw.hire.applicationlist.HireApplicationListActivityViewState.DataState
import com.valnotix.wiw.hire.applicationlist.HireApplicationListActivityViewState.ErrorState
import com.valnotix.wiw.hire.applicationlist.HireApplicationListActivityViewState.InitialLoadingState
import com.valnotix.wiw.hire.applicationlist.HireApplicationListActivityViewState.NoDataState
import com.valnotix.wiw.hire.jobposting.JobPostingViewModel
import com.valnotix.wiw.rx.SchedulerProviderV2
import com.valnotix.wiw.ui.SimplePresenter
import com.valnotix.wiw.util.OpenForTesting
import com.cynovio.core.model.User
import com.cynovio.core.model.friendlyName

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiConsumer

@OpenForTesting
open class HireApplicationListActivityPresenter(private val hireRepository: HireRepository, private val schedulerProviderV2: SchedulerProviderV2, private val currentUser: User) : SimplePresenter<HireApplicationListActivityView>() {

    internal var postingId: String? = null
    internal var view: HireApplicationListActivityView? = null
    internal var state: HireApplicationListActivityViewState = InitialLoadingState
    private var viewModel = HireApplicationListActivityViewModel()
    private var disposables = CompositeDisposable()

    override fun attachView(view: HireApplicationListActivityView, savedState: Bundle?) {
        this.view = view
        // On re-attach the cached state is rendered again without reloading; with no cached state
        // and no saved bundle, nothing is rendered.
        if (state !is InitialLoadingState) {
            updateState(state)
        } else if (savedState != null) {
            updateState(InitialLoadingState)
            // A missing or blank id becomes null.
            postingId = savedState.getString("posting_id").let { if(it?.isBlank() ?: false) null else it}
            if (postingId != null) {
                refreshData(false)
            } else {
                // No posting to load, so render the default model with an empty title and
                // location.
                updateState(DataState(viewModel))
            }
        }
    }

    fun onSwipeRefresh() {
        // Refreshing is requested through a bus event rather than by calling refreshData here.
        RxBus2.send(HireApplicationListActivity.RefreshApplicationsEvent)
    }

    fun getUserRoleForMercuryLogging(): String = currentUser.role.friendlyName

    private fun refreshData(forceRefresh: Boolean) {
        postingId?.let {
            disposables.add(hireRepository.getJobPosting(forceRefresh, it)
                    .compose(schedulerProviderV2.singleScheduler())
                    .subscribe(object : BiConsumer<JobPostingViewModel, Throwable> {
                        // The BiConsumer gets either the posting or the error; whichever is
                        // non-null is handled.
                        override fun accept(t1: JobPostingViewModel?, t2: Throwable?) {
                            t1?.let { displayData(it) }
                            t2?.let { updateState(ErrorState(it)) }
                        }
                    }))
        }
    }

    internal fun displayData(posting: JobPostingViewModel) {
        val model = viewModel.copy(postingTitle = posting.title, postingLocation = posting.schedule?.name ?: "")
        // A count of 0 shows the empty state, and any other count, e.g. 3, shows DataState.
        val state = if (posting.applicationCount == 0) NoDataState(model) else DataState(model)
        updateState(state)
    }

    internal fun updateState(viewState: HireApplicationListActivityViewState) {
        // The state is stored even when no view is attached, so the next attachView can replay it.
        view?.render(viewState)
        state = viewState
    }

    override fun detachView() {
        super.detachView()
        this.view = null
        disposables.clear()
    }
}
