/*
 * Loads a user's job postings from HireRepository and turns the result into a
 * JobPostingListViewState for the attached view. attachView picks the active or inactive list from
 * the saved bundle and starts a load. Swipe refresh forces a reload, while archive refresh does
 * not. Each outcome is also broadcast on RxBus2, so the activity learns whether the refresh
 * worked.
 */
package com.valnotix.wiw.hire.jobposting

import android.os.Bundle

import com.valnotix.wiw.bus.RxBus2
import com.valnotix.wiw.hire.HireRepository
import com.valnotix.wiw.rx.SchedulerProviderV2
import com.valnotix.wiw.ui.SimplePresenter
import com.cynovio.core.model.User
import com.cynovio.core.model.friendlyName

import io.reactivex.disposables.Disposable

class JobPostingListPresenter(private val hireRepository: HireRepository,
                              private val schedulerProviderV2: SchedulerProviderV2,
                              private val currentUser: User)
  : SimplePresenter<JobPostingListFragmentView>() {

  private var disposable: Disposable? = null

  internal var view: JobPostingListFragmentView? = null

  internal var state: JobPostingListViewState = JobPostingListViewState.LoadingState.InitialLoadingState
  private var showActive: Boolean = true

  override fun attachView(view: JobPostingListFragmentView, savedState: Bundle?) {
    this.view = view
    // A missing bundle and a missing "show_active" entry both mean the active list.
    showActive = savedState?.getBoolean("show_active", true) ?: true

    state.let {
      // Only the initial loading state is rendered before the load. Any other retained state is
      // not re-rendered here, so the view waits for the new result.
      if (it is JobPostingListViewState.LoadingState.InitialLoadingState) {
        // Set initial loading state just for initial load. Don't modify it for other cases
        updateState(it)
        refreshData(false, showActive)
      } else {
        refreshData(false, showActive)
      }
    }
  }

  override fun detachView() {
    super.detachView()
    this.view = null
  }

  fun onSwipeRefresh() {
    refreshData(true, showActive)
  }

  fun onArchiveRefresh() {
    refreshData(false, showActive)
  }

  fun getUserRoleForMercuryLogging(): String {
    return currentUser.role.friendlyName
  }

  internal fun refreshData(forceRefresh: Boolean = false, showActive: Boolean) {
    var current: Disposable? = null
    current = hireRepository.listJobPostings(showActive, forceRefresh)
            .compose(schedulerProviderV2.singleScheduler())
            .doFinally { current?.dispose() }
            .subscribe { list, error ->
              list?.let {
                RxBus2.send(JobPostingListActivity.PostingsRefreshedEvent.PostingsSuccessfullyRefreshedEvent)
                displayJobPostings(it) }
              error?.let {
                RxBus2.send(JobPostingListActivity.PostingsRefreshedEvent.PostingsFailedToRefreshEvent(it))
                updateState(JobPostingListViewState.ErrorState(it))
              }
            }
    disposable = current
  }

  private fun displayJobPostings(postings: List<JobPostingViewModel>) {
    val noResultsState = postings.isEmpty()

    // An empty list becomes NoDataState rather than a DataState holding no postings.
    val state = if (noResultsState) JobPostingListViewState.NoDataState else
      JobPostingListViewState.DataState(JobPostingListFragmentViewModel(postings))
    updateState(state)
  }

  private fun updateState(viewState: JobPostingListViewState) {
    // With no view attached, the new state is still stored in state, so the last result survives
    // detachView.
    view?.render(viewState)
    state = viewState
  }
}
