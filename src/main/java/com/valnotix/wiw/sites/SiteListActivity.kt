/*
 * Shows the list of sites with pull-to-refresh, a search filter and an add action, and draws
 * whichever ViewState the presenter passes to render. The presenter is injected, then attached
 * with the intent extras, and detached in onDestroy. Search text flows from the SearchView through
 * an Rx stream, is lowercased, and goes into the adapter's filter. Results from the create and
 * detail screens come back through onActivityResult and trigger a refresh.
 */
package com.valnotix.wiw.sites

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxbinding2.support.v7.widget.RxSearchView
import com.valnotix.wiw.APIErrorHelper
import com.valnotix.wiw.R
import com.valnotix.wiw.databinding.ActivitySiteListBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.ui.BaseAppCompatActivity
import com.valnotix.wiw.util.ui.setIsPresent
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.Locale
import javax.inject.Inject

class SiteListActivity : BaseAppCompatActivity(), RenderableView {

    @Inject lateinit var presenter: SiteListPresenter
    private lateinit var binding: ActivitySiteListBinding

    private var searchItem: MenuItem? = null
    private var searchDisposable: Disposable? = null
    private var searchView: SearchView? = null
    private var adapter = SiteListAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySiteListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Injection must finish before attachView below, since presenter is a lateinit field that
        // is filled here.
        Injector.getUserComponent()
                .plus(SiteListModule(this))
                .inject(this)

        presenter.attachView(this, intent.extras)

        setupToolbar()

        // A swipe only asks the presenter to reload; the spinner is cleared in hideLoading when
        // data or an error is rendered.
        binding.refreshLayout.setOnRefreshListener { onSwipeRefresh() }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar.root)
        supportActionBar?.apply {
            elevation = 0f
            title = getString(R.string.sites_list_fragment_title)
        }
        setTitle(R.string.title_sites)
        binding.toolbar.root.setNavigationOnClickListener { finish() }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_site_list, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // This runs each time the menu is prepared, so the search view listeners are bound again
        // on every call.
        searchItem = menu.findItem(R.id.menu_search)
        bindSearchView()
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_add) {
            onAddSiteSelected()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Adding a site and opening a site share this request code, so a successful return from
        // either screen shows the spinner and reloads the list.
        if (resultCode == Activity.RESULT_OK && requestCode == SiteListKeys.REQUEST_CODE_ADD_UPDATE_SITE) {
            binding.refreshLayout.isRefreshing = true
            presenter.swipeRefresh()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    private fun onSwipeRefresh() {
        presenter.swipeRefresh()
    }

    private fun bindSearchView() {
        val searchView = searchItem?.actionView as SearchView
        this.searchView = searchView
        // Focus changes are reported to the presenter rather than handled here.
        searchView.setOnQueryTextFocusChangeListener { _, hasFocus -> presenter.onSearchFocusChanged(hasFocus) }
        searchView.queryHint = "Search" // TODO: Add translation
        // Setting isIconified to false shows the search field expanded instead of as an icon.
        searchView.isIconified = false

        searchItem?.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
            override fun onMenuItemActionExpand(menuItem: MenuItem): Boolean {
                // A new subscription is created on each expand and kept in searchDisposable so
                // that collapse can end it. Queries are lowercased with the default locale to
                // match the lowercased names in SiteListAdapter.matchesFilter; for example, typing
                // Main yields main, which matches a site named Main Street.
                searchDisposable = RxSearchView.queryTextChangeEvents(searchView)
                        .observeOn(AndroidSchedulers.mainThread())
                        .map { event -> event.queryText().toString().lowercase(Locale.getDefault()) }
                        .subscribe({ query -> onAdapterFilterQueryChanged(query) }, { })
                return true
            }

            override fun onMenuItemActionCollapse(menuItem: MenuItem): Boolean {
                // Ends the query stream so that text events no longer reach the adapter filter
                // until the next expand.
                searchDisposable?.dispose()
                return true
            }
        })
    }

    private fun onAdapterFilterQueryChanged(query: String) {
        // The filtering runs through the adapter's filter, and the completion callback does
        // nothing.
        adapter.filter?.filter(query) { }
    }

    override fun render(state: ViewState) {
        when (state) {
            is SiteListDataState -> renderData(state)
            is OnEditItemClickedState -> renderItemClicked(state)
            is ViewState.LoadingState -> renderLoading(state)
            is ViewState.ErrorState -> renderError(state)
            is CloseSearchViewState -> {
                // Collapses the search action and clears its text without submitting it.
                searchItem?.collapseActionView()
                searchView?.setQuery("", false)
            }
        }
    }

    private fun renderData(state: SiteListDataState) {
        // hideLoading makes the list visible, so the empty branch below must run after it to hide
        // the list again.
        hideLoading()
        binding.emptyState.setIsPresent(state.sites.isEmpty())
        if (state.sites.isEmpty()) {
            binding.siteRecyclerView.visibility = View.GONE
        } else {
            adapter.setData(state.sites)
            binding.siteRecyclerView.visibility = View.VISIBLE
            // The adapter and layout manager are assigned only on the first non-empty render.
            if (binding.siteRecyclerView.adapter !== adapter) binding.siteRecyclerView.adapter = adapter
            if (binding.siteRecyclerView.layoutManager == null) binding.siteRecyclerView.layoutManager = LinearLayoutManager(this)
        }
    }

    private fun renderItemClicked(state: OnEditItemClickedState) {
        // Opens the detail screen for the tapped site's id; its result is handled in
        // onActivityResult.
        val intentToStartActivity = SiteDetailActivity.IntentBuilder(this, state.id).build()
        startActivityForResult(intentToStartActivity, SiteListKeys.REQUEST_CODE_ADD_UPDATE_SITE)
    }

    private fun renderError(state: ViewState.ErrorState) {
        hideLoading()
        val error = state.error
        APIErrorHelper
                .defaultHandlingWithSnackbar("com.valnotix.wiw.sites.list", error, binding.siteListRoot)
    }

    private fun renderLoading(state: ViewState.LoadingState) {
        // Only the initial loading state changes the screen; any other LoadingState is ignored
        // here.
        when (state) {
            is ViewState.LoadingState.InitialLoadingState -> renderInitialLoading()
        }
    }

    private fun renderInitialLoading() {
        binding.lottieLoading.visibility = View.VISIBLE
        binding.siteRecyclerView.visibility = View.GONE
    }

    private fun hideLoading() {
        // Clears both the swipe spinner and the initial loading animation, whichever of the two
        // was showing.
        binding.refreshLayout.isRefreshing = false
        binding.lottieLoading.visibility = View.GONE
        binding.siteRecyclerView.visibility = View.VISIBLE
    }

    private fun onAddSiteSelected() {
        val intent = SiteCreateUpdateActivity.IntentBuilder(this).build()
        startActivityForResult(intent, SiteListKeys.REQUEST_CODE_ADD_UPDATE_SITE)
    }

}
