/*
 * Shows the account's tags in a searchable list and opens the tag create/update screen to add or
 * edit one. onCreate injects a TagListPresenter and attaches this view with the intent extras. The
 * presenter then calls render with ViewState objects, which switch between the loading animation,
 * the empty state and the list. A swipe-to-refresh or an OK result from the create/update screen
 * asks the presenter to reload. The search view feeds its text into the adapter's filter only
 * while it is expanded.
 */
package com.valnotix.wiw.tags

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxbinding2.support.v7.widget.RxSearchView
import com.valnotix.wiw.R
import com.valnotix.wiw.databinding.ActivityTagsListBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.sites.CloseSearchViewState
import com.valnotix.wiw.ui.BaseAppCompatActivity
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class TagListActivity : BaseAppCompatActivity(), RenderableView {
    /**
     * Set by the inject call in onCreate; because the property is lateinit, any use before that
     * call throws.
     */
    @Inject
    lateinit var presenter: TagListPresenter

    private lateinit var binding: ActivityTagsListBinding
    /**
     * Created with the activity, but attached to the RecyclerView only when the first non-empty
     * data state arrives.
     */
    private val adapter = TagListAdapter()
    private var searchView: SearchView? = null
    private var searchItem: MenuItem? = null
    private var searchDisposable: Disposable? = null


    class IntentBuilder internal constructor(context: Context) :
        com.valnotix.wiw.util.IntentBuilder<TagListActivity>(
            context = context,
            cls = TagListActivity::class.java,
            prefix = TagListKeys.PREFIX
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTagsListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        /**
         * Injection has to come before attachView and before the menu is prepared, since both read
         * the lateinit presenter.
         */
        Injector.getUserComponent()
            .plus(TagListModule(this))
            .inject(this)

        presenter.attachView(this, intent.extras)

        setupToolbar()
        supportActionBar?.apply {
            elevation = 0F
            title = getString(R.string.tags)
        }

        binding.refreshLayout.setOnRefreshListener({ presenter.onSwipeRefresh() })

    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar.root)
        setTitle(R.string.tags)
        binding.toolbar.root.setNavigationOnClickListener {
            finish()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_tag_list, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        searchItem = menu.findItem(R.id.menu_search)
        bindSearchView()

        // The add item is hidden when the presenter reports that the current user cannot manage
        // objects.
        menu.findItem(R.id.menu_add).isVisible = presenter.canCurrentUserManageObjects()

        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Adding and editing share request code 1000, so onActivityResult handles both in the
            // same way.
            R.id.menu_add -> startActivityForResult(
                TagCreateUpdateActivity.IntentBuilder(this).build(),
                TagListKeys.REQUEST_CODE_CREATE_UPDATE_TAG
            )
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK with the create/update request code triggers a reload; cancelled or
        // unknown results are ignored.
        when (resultCode) {
            RESULT_OK -> {
                when (requestCode) {
                    TagListKeys.REQUEST_CODE_CREATE_UPDATE_TAG -> {
                        // No swipe started this refresh, so the spinner is turned on here;
                        // hideLoading turns it off when the next data state renders.
                        binding.refreshLayout.setRefreshing(true)
                        presenter.onSwipeRefresh(forceRefresh = false)
                    }
                }
            }
        }
    }

    private fun bindSearchView() {
        // Called from onPrepareOptionsMenu, so it runs each time the menu is prepared and replaces
        // the earlier listeners.
        val searchView = searchItem?.actionView as SearchView
        this.searchView = searchView

        searchView.apply {
            // The focus listener is registered and then cleared right away.
            setOnQueryTextFocusChangeListener { _, isExpanded -> presenter.onSearchFocusChanged(isExpanded) }
            setOnQueryTextFocusChangeListener(null)

            queryHint = "Search"
            isIconified = false

            searchItem?.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
                override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                    // The query stream starts only on expand; each text change is mapped to a
                    // string and passed to the adapter filter on the main thread.
                    searchDisposable = RxSearchView.queryTextChangeEvents(searchView)
                        .observeOn(AndroidSchedulers.mainThread())
                        .map { it.queryText().toString() }
                        .subscribe({ onAdapterFilterQueryChanged(it) }, {})
                    return true
                }

                override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                    // Disposing stops later query changes from reaching the filter once the search
                    // is closed.
                    searchDisposable?.dispose()
                    return true
                }
            })
        }
    }

    private fun onAdapterFilterQueryChanged(query: String) {
        // Uses the adapter's Filter with an empty completion callback; if the filter property is
        // null, nothing happens.
        adapter.filter?.filter(query) {}
    }

    override fun render(state: ViewState) {
        when (state) {
            is ViewState.LoadingState -> renderLoading(state)
            is TagListDataState -> renderData(state)
            is TagClickedEventState -> renderTagClicked(state)
            is CloseSearchViewState -> {
                // Collapsing fires the collapse listener, which disposes the query subscription
                // before the text is cleared.
                searchItem?.collapseActionView()
                searchView?.setQuery("", false)
            }
        }
    }

    private fun renderLoading(loadingState: ViewState.LoadingState) {
        // Only the initial load shows the full-screen animation; other loading states leave the
        // views as they are.
        if (loadingState is ViewState.LoadingState.InitialLoadingState) {
            renderInitialLoading()
        }
    }

    private fun renderInitialLoading() {
        binding.lottieLoading.visibility = View.VISIBLE
        binding.tagsRecyclerView.visibility = View.GONE
    }

    private fun hideLoading() {
        binding.refreshLayout.isRefreshing = false
        binding.lottieLoading.visibility = View.GONE
        binding.tagsRecyclerView.visibility = View.VISIBLE
    }

    private fun renderData(state: TagListDataState) {
        hideLoading()

        // An empty list hides the RecyclerView that hideLoading just showed and leaves the
        // adapter's old rows in place, out of view.
        when (state.tags.isEmpty()) {
            true -> {
                binding.emptyState.visibility = View.VISIBLE
                binding.tagsRecyclerView.visibility = View.GONE
            }
            else -> {
                adapter.setData(state.tags)
                binding.emptyState.visibility = View.GONE
                binding.tagsRecyclerView.visibility = View.VISIBLE
                // The adapter and layout manager are assigned only on the first data state.
                if (binding.tagsRecyclerView.adapter !== adapter) binding.tagsRecyclerView.adapter = adapter
                if (binding.tagsRecyclerView.layoutManager == null) binding.tagsRecyclerView.layoutManager = LinearLayoutManager(this)
            }
        }
    }

    private fun renderTagClicked(state: TagClickedEventState) {
        // Opens the editor for the clicked tag's id under the same request code as adding, so an
        // OK result from there reloads this list.
        startActivityForResult(
            TagCreateUpdateActivity.IntentBuilder(this@TagListActivity)
                .tagId(state.id)
                .build(),
            TagListKeys.REQUEST_CODE_CREATE_UPDATE_TAG
        )
    }
}
