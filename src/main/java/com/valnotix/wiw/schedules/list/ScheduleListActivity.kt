/*
 * Shows the schedule list. An injected presenter makes the decisions and pushes ViewStates back
 * through render, which draws them. onCreate inflates the layout, injects through the user
 * component extended with a module built on this activity, then attaches to the presenter with the
 * launch extras; onDestroy detaches it. States either update the list, loading and error views or
 * start the detail and create screens for a result, and onActivityResult asks the presenter to
 * reload when a location came back deleted or saved. Search is rebound each time the menu is
 * prepared: expanding it feeds query text into the adapter's filter, and collapsing it stops that
 * feed.
 */
package com.valnotix.wiw.schedules.list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding2.support.v7.widget.RxSearchView
import com.valnotix.wiw.APIErrorHelper
import com.valnotix.wiw.R
import com.valnotix.wiw.databinding.ActivityScheduleListBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.schedules.create.ScheduleCreateUpdateActivity
import com.valnotix.wiw.schedules.detail.ScheduleDetailActivity
import com.valnotix.wiw.schedules.detail.ScheduleDetailKeys
import com.valnotix.wiw.ui.BaseAppCompatActivity
import com.valnotix.wiw.ui.paygates.Feature
import com.valnotix.wiw.ui.paygates.PayGateDialogFragment
import com.valnotix.wiw.util.ui.setIsPresent
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState
import com.cynovio.core.util.ui.ViewState.ErrorState
import com.cynovio.core.util.ui.ViewState.LoadingState
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class ScheduleListActivity : BaseAppCompatActivity(), RenderableView {

    /**
     * Assigned first thing in onCreate; reading it before then throws because it is lateinit.
     */
    private lateinit var binding: ActivityScheduleListBinding
    /**
     * Filled by activityComponent.inject in onCreate, which must run before attachView or any
     * other presenter call.
     */
    @Inject
    lateinit var presenter: ScheduleListPresenter
    /**
     * Created on the first data render, so until data arrives the search filter call is skipped by
     * the null-safe access.
     */
    private var adapter: ScheduleListAdapter? = null
    private var searchItem: MenuItem? = null
    private var searchView: SearchView? = null
    /**
     * Holds the query-text subscription that lives only while the search item is expanded.
     */
    private var searchDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityScheduleListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val activityComponent = Injector.getUserComponent().plus(ScheduleListModule(this))
        activityComponent.inject(this)
        // The binding is already inflated above, so any state the presenter renders during attach
        // has views to draw into.
        presenter.attachView(this, intent.extras)
        setupToolbar()

        binding.refreshLayout.setColorSchemeResources(R.color.wiw_green)
        // A pull to refresh is handed to the presenter, which answers with an ActionLoadingState
        // and then data or an error.
        binding.refreshLayout.setOnRefreshListener { presenter.onSwipeRefresh() }
    }



    override fun onDestroy() {
        super.onDestroy()
        // Pairs with attachView in onCreate.
        presenter.detachView()
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar.root)
        supportActionBar?.run {
            elevation = 0f
            title = getString(R.string.locations)
        }
        setTitle(R.string.schedules)
        binding.toolbar.root.setNavigationOnClickListener { finish() }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_location_list, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // This runs whenever the menu is prepared, so the search listeners are rebound each time
        // rather than once.
        searchItem = menu.findItem(R.id.menu_search)
        bindSearchView()

        // Visibility is asked of the presenter on every prepare, not cached.
        menu.findItem(R.id.menu_add).isVisible = presenter.isAddVisible()
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_add -> {
                // When an upsell applies, the tap is tracked and the pay gate is shown instead of
                // adding a location.
                if (!presenter.shouldUpsellMultiSchedule()) {
                    presenter.addLocation()
                } else {
                    presenter.trackScheduleUpsellClicked(this)
                    showPayGatesDialog()
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Refresh the schedule list if a location was updated or deleted
        val deletedLocation = requestCode == ScheduleListKeys.REQUEST_VIEW_DETAILS && resultCode == ScheduleDetailKeys.RESULT_DELETED
        val updatedLocation = requestCode == ScheduleListKeys.REQUEST_CREATE && resultCode == ScheduleDetailKeys.RESULT_SAVED

        if (deletedLocation) {
            Snackbar.make(binding.scheduleListRoot, R.string.location_deleted, Snackbar.LENGTH_LONG).show()
        }

        if (deletedLocation || updatedLocation) {
            // Reuses the swipe-refresh path to reload the list.
            presenter.onSwipeRefresh()
        }
    }

    override fun render(state: ViewState) {
        // States not matched here fall through and change nothing.
        when (state) {
            is ScheduleListDataState -> renderData(state)
            is LaunchScheduleDetailState -> renderDetail(state)
            is LaunchCreateScheduleState -> renderCreateSchedule()
            is LoadingState -> renderLoading(state)
            is ErrorState -> renderError(state)
            is com.valnotix.wiw.sites.CloseSearchViewState -> {
                // Collapsing triggers onMenuItemActionCollapse, which disposes the query
                // subscription; the query is then cleared without submitting.
                searchItem?.collapseActionView()
                searchView?.setQuery("", false)
            }
        }
    }

    private fun renderData(state: ScheduleListDataState) {
        hideLoading()

        // Exactly one of the list and the empty state is shown; with zero schedules only the empty
        // state appears.
        binding.scheduleRecyclerView.setIsPresent(!state.schedules.isEmpty())
        binding.emptyState.setIsPresent(state.schedules.isEmpty())
        // The adapter and layout manager are attached once; later renders only replace the
        // adapter's data.
        if (adapter == null) {
            adapter = ScheduleListAdapter()
            binding.scheduleRecyclerView.adapter = adapter
            binding.scheduleRecyclerView.layoutManager = LinearLayoutManager(this)
        }

        adapter?.setData(state.schedules)
    }

    private fun renderDetail(state: LaunchScheduleDetailState) {
        val intent = ScheduleDetailActivity.IntentBuilder(this, state.locationId).build()
        // Started with REQUEST_VIEW_DETAILS so that onActivityResult can recognise a deletion and
        // refresh.
        startActivityForResult(intent, ScheduleListKeys.REQUEST_VIEW_DETAILS)
    }

    private fun renderCreateSchedule() {
        val intent = ScheduleCreateUpdateActivity.IntentBuilder(this).build()
        startActivityForResult(intent, 1)
    }

    private fun renderError(state: ErrorState) {
        hideLoading()
        APIErrorHelper.defaultHandlingWithSnackbar(
            "com.valnotix.wiw.employee.management.list.fragment",
             state.error,
            binding.scheduleListRoot
        )
    }

    private fun renderLoading(loadingState: LoadingState) {
        // Initial loading swaps the list for the animation, while action loading only shows the
        // swipe spinner and keeps the list visible.
        when (loadingState) {
            is LoadingState.InitialLoadingState -> renderInitialLoading()
            is LoadingState.ActionLoadingState -> renderSwipeLoading()
        }
    }

    private fun renderInitialLoading() {
        binding.lottieLoading.setIsPresent(true)
        binding.scheduleRecyclerView.setIsPresent(false)
    }

    private fun renderSwipeLoading() {
        binding.refreshLayout.isRefreshing = true
    }

    /**
     * Clears both indicators whichever one was shown and re-shows the list; renderData calls this
     * first, then hides the list again when it is empty.
     */
    private fun hideLoading() {
        binding.lottieLoading.setIsPresent(false)
        binding.refreshLayout.isRefreshing = false
        binding.scheduleRecyclerView.setIsPresent(true)
    }

    /**
     * Binds the search menu item's action view and filters the list while the search is expanded.
     */
    private fun bindSearchView() {
        val actionSearchView = searchItem?.actionView as SearchView
        actionSearchView.setOnQueryTextFocusChangeListener { _: View?, hasFocus: Boolean -> presenter.onSearchFocusChanged(hasFocus) }
        actionSearchView.queryHint = "Search"
        // Not iconified means the field opens ready for typing instead of as a collapsed icon.
        actionSearchView.isIconified = false

        searchItem?.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
            override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                // Every expansion opens a fresh subscription, and each query text is passed to the
                // adapter's filter on the main thread.
                searchDisposable = RxSearchView.queryTextChangeEvents(actionSearchView)
                    .observeOn(AndroidSchedulers.mainThread())
                    .map { event -> event.queryText().toString() }
                    .subscribe({ searchText: String -> adapter?.filter?.filter(searchText) }) {  }
                return true
            }

            override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                // Stops forwarding query changes; the filter last applied is not reset here.
                searchDisposable?.dispose()
                return true
            }
        })
    }

    private fun showPayGatesDialog() {
        // The tag lookup keeps repeated taps from stacking a second pay-gate dialog.
        if (supportFragmentManager.findFragmentByTag("PAY_GATES_DIALOG") == null) {
            PayGateDialogFragment.newInstance(Feature.SCHEDULES).show(supportFragmentManager, "PAY_GATES_DIALOG")
        }
    }


    /**
     * Builds intents that target this activity, handing the base builder the context, the class
     * and the string given here.
     */
    class IntentBuilder(context: Context) : com.valnotix.wiw.util.IntentBuilder<ScheduleListActivity>(
        context,
        ScheduleListActivity::class.java,
        "com.valnotix.wiwschedules.list"
    )
}
