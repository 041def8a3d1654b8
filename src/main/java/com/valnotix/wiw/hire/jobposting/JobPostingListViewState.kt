package com.valnotix.wiw.hire.jobposting

/**
 * ViewState for both active and inactive tabs
 */
sealed class JobPostingListViewState {

    /**
     * InitialLoadingState is a single object, so the presenter's type check on attach tells
     * whether the first load has started.
     */
    sealed class LoadingState : JobPostingListViewState() {
        object InitialLoadingState : LoadingState()
        data class SwipeLoadingState(val loading: Boolean) : LoadingState()
    }

    /**
     * The user has no job postings
     */
    object NoDataState : JobPostingListViewState()

    /**
     * The user has job postings to display
     */
    data class DataState(val viewModel: JobPostingListFragmentViewModel) : JobPostingListViewState()

    /**
     * Something went wrong while fetching data
     */
    data class ErrorState(val error: Throwable) : JobPostingListViewState()
}
