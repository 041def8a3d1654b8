/*
 * Shows time-off requests in a pull-to-refresh list that redraws itself from view states sent by
 * an injected presenter. onCreateView inflates the binding and injects the presenter.
 * onViewCreated wires the list, swipe, load-older and help links to presenter calls, then attaches
 * this view with the arguments or saved state. Each of the six states sets which of the loader,
 * list and empty views show. The adapter is built once and then given new data, and the presenter
 * is detached in onDestroyView to pair with the attach.
 */
package com.valnotix.wiw.requests.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.valnotix.wiw.APIErrorHelper
import com.valnotix.wiw.R
import com.valnotix.wiw.databinding.FragmentTimeOffRequestsListBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.ui.ConfigurationRetainer
import javax.inject.Inject

/**
 * Path suffix handed to the help-center helper when learnMoreTrial is tapped.
 */
const val TIMEOFF_REQUESTS_HELPCENTER_SUFFIX = "articles/time-off-types/"

class TimeOffRequestsListFragment : Fragment(), TimeOffRequestsListView {

    private val logtag = TimeOffRequestsListFragment::class.java.simpleName

    @Inject
    lateinit var presenter: TimeOffRequestsListPresenter

    /**
     * Kept on the fragment rather than the view, so it outlives onDestroyView and is reused when
     * the view is rebuilt.
     */
    private var adapter: TimeOffRequestsListAdapter? = null

    private lateinit var binding: FragmentTimeOffRequestsListBinding

    //--------------------------------------------------------------------------------------------------------
    // Fragment Lifecycle
    //--------------------------------------------------------------------------------------------------------

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        binding = FragmentTimeOffRequestsListBinding.inflate(inflater, container, false)

        // requireActivity throws if the fragment is not attached, and the cast throws if the host
        // is not a ConfigurationRetainer, so the let below always runs once this line passes.
        val activityConfigurationRetainer = requireActivity() as ConfigurationRetainer
        activity?.let {
            // Injection must finish here, before onViewCreated touches the presenter.
            Injector.userComponent.plus(RequestsListModule(activityConfigurationRetainer)).inject(this)
        }

        return binding.root
    }

    /**
     * Called after onCreateView. Sets up the views and attaches the presenter,
     * passing it the fragment arguments, or the saved state if there are none.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            recycler.apply {
                layoutManager = LinearLayoutManager(context)

                val itemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
                // If the drawable cannot be loaded, the divider keeps its default look.
                ContextCompat.getDrawable(context, R.drawable.gray_divider)?.let {
                    itemDecoration.setDrawable(it)
                }

                addItemDecoration(itemDecoration)
            }

            swipe.setOnRefreshListener { presenter.onSwipeRefresh() }

            loadOlderRequests.setOnClickListener { presenter.onClickLoadOlderRequests() }

            learnMoreTrial.setOnClickListener {
                val requestsSuffex: String = TIMEOFF_REQUESTS_HELPCENTER_SUFFIX
                presenter.helpCenterHelper.launchHelpCenter(requestsSuffex, requireActivity())
            }
        }

        // Arguments win; saved state is used only when there are no arguments, and both may be
        // null.
        val bundleOrState = arguments ?: savedInstanceState

        presenter.attachView(this, bundleOrState)

    }

    override fun onDestroyView() {
        super.onDestroyView()

        presenter.detachView()
    }

    /**
     * An exhaustive when over the states, so a new state type must be handled here to compile.
     */
    override fun render(state: TimeOffRequestsListViewState) = when (state) {
        is TimeOffRequestsListViewState.InitialLoadingState -> renderInitialLoading()
        is TimeOffRequestsListViewState.LoadingState -> renderLoading(state)
        is TimeOffRequestsListViewState.ErrorState -> renderError(state)
        is TimeOffRequestsListViewState.DataState -> renderData(state)
        is TimeOffRequestsListViewState.NoDataState -> renderNoData()
        is TimeOffRequestsListViewState.NoDataStateFiltered -> renderNoDataFiltered()
    }

    /**
     * Asks the presenter to refresh the requests, if it has been injected yet.
     */
    fun refreshRequests() {
        // A parent may call this before onCreateView has injected the presenter; the check skips
        // the refresh instead of throwing.
        if (this::presenter.isInitialized) {
            presenter.onParentRefresh()
        }
    }

    private fun renderInitialLoading() = with(binding) {
        lottieLoading.visibility = View.VISIBLE

        recycler.visibility = View.GONE
        emptyRequests.visibility = View.GONE
        emptyRequestsTrial.visibility = View.GONE
        emptyStateFiltersContainer.visibility = View.GONE
    }

    private fun renderLoading(state: TimeOffRequestsListViewState.LoadingState) {
        binding.lottieLoading.visibility = View.GONE
        // Only the swipe spinner follows the loading flag; the list and empty views keep their
        // state.
        binding.swipe.isRefreshing = state.loading
    }

    private fun renderError(state: TimeOffRequestsListViewState.ErrorState) {
        binding.lottieLoading.visibility = View.GONE

        binding.swipe.isRefreshing = false
        // The error is shown as a snackbar anchored to the swipe layout, leaving whatever list was
        // last shown.
        APIErrorHelper.defaultHandlingWithSnackbar(logtag, state.error, binding.swipe)
    }

    private fun renderData(state: TimeOffRequestsListViewState.DataState): Unit = with(binding) {
        lottieLoading.visibility = View.GONE

        emptyRequests.visibility = View.GONE
        emptyRequestsTrial.visibility = View.GONE
        emptyStateFiltersContainer.visibility = View.GONE

        recycler.visibility = View.VISIBLE

        swipe.isRefreshing = false

        if (adapter == null) {
            // With no context the adapter stays null, and the next data state tries again.
            context?.let {
                adapter = TimeOffRequestsListAdapter(it, state.vm, presenter)
                recycler.adapter = adapter
            }
        } else {
            adapter!!.setData(state.vm)
            // A rebuilt view has a fresh RecyclerView with no adapter, so the kept one is set
            // again; the identity check avoids resetting it otherwise.
            if (recycler.adapter !== adapter) recycler.adapter = adapter
        }

    }

    private fun renderNoData() = with(binding) {
        lottieLoading.visibility = View.GONE
        recycler.visibility = View.GONE
        emptyStateFiltersContainer.visibility = View.GONE

        swipe.isRefreshing = false

        loadOlderRequests.visibility = View.VISIBLE

        // Trial accounts get their own empty view; exactly one of the two is shown.
        if (!presenter.isAccountTrial()) {
            emptyRequests.visibility = View.VISIBLE
            emptyRequestsTrial.visibility = View.GONE
        } else {
            emptyRequestsTrial.visibility = View.VISIBLE
            emptyRequests.visibility = View.GONE
        }

    }

    private fun renderNoDataFiltered(): Unit = with(binding) {
        // Starts from the plain empty layout, then hides load-older and shows the filter reset
        // box.
        renderNoData()
        loadOlderRequests.visibility = View.GONE
        emptyStateFiltersContainer.visibility = View.VISIBLE
        // The listener is replaced each time this state renders; invalidating the options menu
        // makes the activity rebuild its menu after the reset.
        resetFiltersButton.setOnClickListener {
            presenter.resetFilters()
            requireActivity().invalidateOptionsMenu()
            emptyStateFiltersContainer.visibility = View.GONE
        }
    }

}
