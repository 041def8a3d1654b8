/*
 * Shows open shift requests in a swipe-to-refresh list, driven by a presenter that pushes
 * ViewState objects into render. onCreateView inflates the binding and injects the presenter.
 * onViewCreated then sets up the recycler and swipe listener and attaches the view, so the
 * presenter starts only once the views exist. render sends each state to a helper that toggles the
 * loading animations, the recycler and the empty-state panels. The adapter is created on the first
 * data state and reused after that, and two flags record lifecycle progress for the log written
 * when a render arrives without a context.
 */
package com.valnotix.wiw.requests.list

import android.content.Context
import android.graphics.drawable.Drawable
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
import com.valnotix.wiw.databinding.FragmentOpenshiftRequestsListBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.requests.list.OpenShiftRequestsListViewState.DataState
import com.valnotix.wiw.requests.list.OpenShiftRequestsListViewState.LoadingBarState
import com.valnotix.wiw.requests.list.OpenShiftRequestsListViewState.NoDataState
import com.valnotix.wiw.requests.list.OpenShiftRequestsListViewState.NoDataStateFiltered
import com.valnotix.wiw.requests.list.OpenShiftRequestsListViewState.SwipeLoadingState
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.util.CrashlyticsLog
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState
import com.cynovio.core.util.ui.ViewState.LoadingState.InitialLoadingState
import javax.inject.Inject

/**
 * Implements RenderableView so the presenter can call render with each new state.
 */
class OpenShiftRequestsListFragment : Fragment(), RenderableView {
    private lateinit var binding: FragmentOpenshiftRequestsListBinding
    @Inject lateinit var presenter: OpenShiftRequestsListPresenter
    private var adapter: OpenShiftRequestsListAdapter? = null
    /**
     * Set when onCreateView finishes and only read when building the missing-context log message.
     */
    private var onCreateViewCalled: Boolean = false
    private var onViewCreatedCalled: Boolean = false
    private val logtag = OpenShiftRequestsListFragment::class.java.simpleName

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentOpenshiftRequestsListBinding.inflate(inflater, container, false)

        // The cast throws ClassCastException if the host activity does not implement
        // ConfigurationRetainer, and the retainer is handed to RequestsListModule for injection.
        val retainer = requireActivity() as ConfigurationRetainer
        if (activity != null) {
            // Injection has to happen before onViewCreated, because that method uses presenter in
            // the swipe listener and in attachView.
            Injector.getUserComponent().plus(RequestsListModule(retainer)).inject(this)
        }

        onCreateViewCalled = true
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?){
        super.onViewCreated(view, savedInstanceState)

        binding.recycler!!.layoutManager = LinearLayoutManager(binding.recycler.context)

        val dividerItemDecoration = DividerItemDecoration(binding.recycler.context, DividerItemDecoration.VERTICAL)
        val divider: Drawable? = ContextCompat.getDrawable(binding.recycler.context, R.drawable.gray_divider)
        // If the drawable cannot be loaded, the decoration keeps its default divider.
        divider?.let { dividerItemDecoration.setDrawable(it) }
        binding.recycler.addItemDecoration(dividerItemDecoration)

        binding.swipe!!.setOnRefreshListener { presenter.onSwipeRefresh() }

        // Arguments take precedence, and saved state is passed only when the fragment has no
        // arguments. This runs after every view and listener is set up, so any state rendered
        // right away finds them ready.
        presenter.attachView(this, arguments ?: savedInstanceState)

        this.onViewCreatedCalled = true
    }

    override fun render(state: ViewState) {
        // The when is a statement, so a state that matches none of these branches is ignored.
        when (state) {
            is DataState -> renderData(state)
            is ViewState.ErrorState -> renderError(state)
            is ViewState.LoadingState -> renderLoading(state)
            is NoDataState -> renderNoData()
            is NoDataStateFiltered -> renderNoDataFiltered()
        }
    }

    fun refreshRequests(){
        // Lets a parent call this before onCreateView has injected the presenter without an
        // UninitializedPropertyAccessException.
        if(this::presenter.isInitialized){
            presenter.onParentRefresh()
        }
    }

    private fun renderData(viewState: DataState){

        val context: Context? = context

        // A render can arrive while the fragment has no context. In that case it logs the
        // lifecycle flags and returns without touching any views.
        if ( context == null ) {
            val errorMsg = "context was null;" +
                    " onCreateViewCalled=" + onCreateViewCalled +
                    ", onViewCreatedCalled=" + onViewCreatedCalled +
                    ", presenter.isInitialized="+ this::presenter.isInitialized +
                    ", fragmentVisible=" + getUserVisibleHint()
            CrashlyticsLog.d(logtag, errorMsg, Exception(errorMsg))
            return
        }

        binding.lottieLoading!!.visibility = View.GONE
        binding.lottieLoadingBar!!.visibility = View.GONE
        binding.emptyRequests!!.visibility = View.GONE
        binding.emptyRequestsTrial!!.visibility = View.GONE
        binding.emptyStateFiltersContainer!!.visibility = View.GONE

        binding.recycler!!.visibility = View.VISIBLE
        binding.swipe!!.isRefreshing = false

        // The first data state builds the adapter with the initial list, and setData below then
        // applies that same list again.
        if (adapter == null) {
            getContext()?.let {
                adapter = OpenShiftRequestsListAdapter(it, viewState.vm, presenter)
                binding.recycler!!.adapter = adapter
            }
        }
        // Reattaches the existing adapter when the recycler holds a different one, such as a
        // recycler with no adapter after its view was recreated.
        if (binding.recycler!!.adapter !== adapter) binding.recycler!!.adapter = adapter
        adapter?.setData(viewState.vm)
    }

    private fun renderError(viewState: ViewState.ErrorState){
        val context: Context? = context

        if ( context == null ) {
            val errorMsg = "context was null;" +
                    " onCreateViewCalled=" + onCreateViewCalled +
                    ", onViewCreatedCalled=" + onViewCreatedCalled +
                    ", presenter.isInitialized="+ this::presenter.isInitialized +
                    ", fragmentVisible=" + getUserVisibleHint()
            CrashlyticsLog.d(logtag, errorMsg, Exception(errorMsg))
            return
        }

        binding.lottieLoading!!.visibility = View.GONE
        binding.lottieLoadingBar!!.visibility = View.GONE
        binding.swipe!!.isRefreshing = false

        // The recycler and empty states are left as they were, and only the loading indicators are
        // cleared before the snackbar appears on the swipe layout.
        APIErrorHelper.defaultHandlingWithSnackbar(logtag, viewState.error, binding.swipe!!)
    }

    private fun renderLoading(viewState: ViewState.LoadingState){
        when (viewState) {

            is InitialLoadingState -> renderInitialLoading()

            is LoadingBarState -> renderLoadingBar()

            is SwipeLoadingState -> {
                binding.lottieLoading!!.visibility = View.GONE
                // Only the swipe spinner follows the loading flag, and the loading bar is left as
                // it is.
                binding.swipe!!.isRefreshing = viewState.loading
            }
        }
    }

    private fun renderInitialLoading(){
        binding.lottieLoading!!.visibility = View.VISIBLE
        binding.recycler!!.visibility = View.GONE
        binding.emptyRequests!!.visibility = View.GONE
        binding.emptyRequestsTrial!!.visibility = View.GONE
        binding.emptyStateFiltersContainer!!.visibility = View.GONE
    }

    /**
     * Shows the bar without hiding the list, unlike renderInitialLoading, which hides the list and
     * the empty states.
     */
    private fun renderLoadingBar(){
        binding.lottieLoadingBar!!.visibility = View.VISIBLE
    }

    private fun renderNoData(){
        val context: Context? = context
        if ( context == null ) {
            val errorMsg = "context was null;" +
                " onCreateViewCalled=" + onCreateViewCalled +
                ", onViewCreatedCalled=" + onViewCreatedCalled +
                ", presenter.isInitialized="+ this::presenter.isInitialized +
                ", fragmentVisible=" + getUserVisibleHint()
            CrashlyticsLog.d(logtag, errorMsg, Exception(errorMsg))
            return
        }

        binding.lottieLoading!!.visibility = View.GONE
        binding.lottieLoadingBar!!.visibility = View.GONE
        binding.recycler!!.visibility = View.GONE
        binding.emptyStateFiltersContainer!!.visibility = View.GONE
        binding.loadOlderRequests!!.visibility = View.VISIBLE

        // loadOlderRequests is made visible in both branches, but its click listener is only set
        // for non-trial accounts. Trial accounts get the trial empty state with a learn-more link
        // instead.
        if(!presenter.isAccountTrial()){
            binding.emptyRequests!!.visibility = View.VISIBLE
            binding.emptyRequestsTrial!!.visibility = View.GONE

            binding.loadOlderRequests!!.setOnClickListener{ presenter.onClickLoadOlderRequests() }

        }else{
            binding.emptyRequestsTrial!!.visibility = View.VISIBLE
            binding.emptyRequests!!.visibility = View.GONE

            // Opens the help center at OPENSHIFTS_HELPCENTER_SUFFIX from the host activity.
            binding.learnMoreTrial!!.setOnClickListener{presenter.helpCenterHelper
                    .launchHelpCenter(OPENSHIFTS_HELPCENTER_SUFFIX, requireActivity())}
        }
        binding.swipe!!.isRefreshing = false
    }

    private fun renderNoDataFiltered(){
        // Reuses the unfiltered empty state, then swaps the load-older action for the
        // reset-filters panel.
        renderNoData()

        binding.loadOlderRequests!!.visibility = View.GONE
        binding.emptyStateFiltersContainer!!.visibility = View.VISIBLE
        binding.resetFiltersButton!!.setOnClickListener{
            presenter.resetFilters()
            // Invalidating the options menu makes the activity rebuild its menu after the filters
            // change. The panel is hidden right away instead of waiting for the next state.
            requireActivity().invalidateOptionsMenu()
            binding.emptyStateFiltersContainer!!.visibility = View.GONE
        }
    }
}
