/*
 * Shows positions in a searchable list; when the list comes back empty, the activity asks the
 * presenter for suggested positions and draws them as checkboxes the user can select and add.
 * onCreate injects the presenter and attaches this view, and from then on the presenter drives the
 * screen by pushing ViewState objects into render. The detail and create screens both open through
 * one result launcher, and its callback always reloads the list. Taps on a position arrive as
 * events on RxBus2, not from the adapter directly. The bus and search subscriptions are held in
 * fields and disposed in onDestroy.
 */
package com.valnotix.wiw.positions

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding2.support.v7.widget.RxSearchView
import com.valnotix.wiw.APIErrorHelper
import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.R
import com.valnotix.wiw.bus.RxBus2
import com.valnotix.wiw.databinding.ActivityPositionListBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.positions.adapter.PositionListAdapter
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.sites.CloseSearchViewState
import com.valnotix.wiw.ui.BaseAppCompatActivity
import com.valnotix.wiw.ui.widget.PositionCheckbox
import com.valnotix.wiw.util.ui.setIsPresent
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class PositionListActivity : BaseAppCompatActivity(), RenderableView {

    /**
     * The string passed here is the same one given to APIErrorHelper in renderError.
     */
    class IntentBuilder(context: Context) : com.valnotix.wiw.util.IntentBuilder<PositionListActivity>(context, PositionListActivity::class.java, "com.valnotix.wiw.positions.list")

    private lateinit var binding: ActivityPositionListBinding
    private lateinit var adapter: PositionListAdapter

    private var searchView: SearchView? = null
    private var searchItem: MenuItem? = null
    private var searchDisposable: Disposable? = null
    private var suggestedPos: PositionListAdapter? = null
    /**
     * Holds the RxBus2 subscription from initListeners. The search subscription is kept apart in
     * searchDisposable because it is created and disposed on every expand and collapse.
     */
    private var disposables = CompositeDisposable()

    @Inject lateinit var account: Account
    @Inject lateinit var currentUser: User
    @Inject lateinit var presenter: PositionListPresenter
    @Inject lateinit var appPrefs: AppPreferences
    @Inject lateinit var featureRouter: FeatureRouter

    /**
     * The launcher is registered in a property initializer, so registration happens before the
     * activity starts. Every return reloads through onSwipeRefresh, whatever the result code, so
     * even a cancelled edit refreshes the list.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        presenter.onSwipeRefresh()

        val resultIntent = result.data
        // Only the presence of the delete extra is checked; its value is never read.
        if (resultIntent != null && resultIntent.hasExtra("com.valnotix.wiw.positions.detail.result.delete")) {
            Snackbar.make(binding.root, R.string.position_deleted, Snackbar.LENGTH_LONG).show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPositionListBinding.inflate(layoutInflater)

        setContentView(binding.root)

        Injector.getUserComponent().plus(PositionListModule(this)).inject(this)

        binding.refreshLayout.setOnRefreshListener { presenter.onSwipeRefresh() }

        // attachView may render before setupAdapter runs on the next lines, so renderData calls
        // setupAdapter itself rather than relying on this order.
        presenter.attachView(this, intent.extras)

        setupToolbar()
        setupAdapter()
        initListeners()
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar.root)
        setTitle(R.string.positions_list_fragment_title)
        binding.toolbar.root.setNavigationOnClickListener {
            finish()
        }
    }

    private fun initListeners() {

        binding.buttonAddSuggested.setOnClickListener {
            presenter.addPositions(getSelectedPositions())
        }

        // Only PositionItemClickedEvent items pass the filter; each one opens the detail screen
        // for that positionId.
        val disposable = RxBus2.toObservable()
            .filter { it is PositionItemClickedEvent }
            .map { it as PositionItemClickedEvent }
            .subscribe {
                presenter.trackPositionDetailShown()

                val intent = PositionDetailActivity.IntentBuilder(this, it.positionId).build()
                resultLauncher.launch(intent)
            }
        disposables.add(disposable)
    }

    /**
     * Walks the suggestion panel in layout order and collects the names of checked
     * PositionCheckbox children. The result is empty when nothing is checked or the panel was
     * never filled.
     */
    private fun getSelectedPositions(): List<String> {
        val list = ArrayList<String>()
        for (i in 0 until binding.positionsFlexLayout.childCount) {
            val child = binding.positionsFlexLayout.getChildAt(i)
            if (child is PositionCheckbox && child.isPositionSelected()) {
                list.add(child.getPositionName())
            }
        }
        return list
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_fragment_position_list, menu)
        // Visibility is decided once, when the menu is created.
        menu.findItem(R.id.menu_add)?.isVisible = presenter.isAddMenuItemVisible()
        return true
    }

    /**
     * This runs each time the menu is prepared, so bindSearchView re-attaches its listeners each
     * time and replaces the earlier ones.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        searchItem = menu.findItem(R.id.menu_search)
        bindSearchView()
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_add) {
            presenter.trackPositionCreateClicked()
            val intent = PositionCreateUpdateActivity.IntentBuilder(this).build()
            resultLauncher.launch(intent)
        }

        return super.onOptionsItemSelected(item)
    }

    private fun bindSearchView() {
        // The cast is non-null, so the menu must hold menu_search with a SearchView action view,
        // or this throws.
        val searchView = searchItem?.actionView as SearchView
        this.searchView = searchView
        searchView.setOnQueryTextFocusChangeListener { _, isFocused -> presenter.onSearchFocusChanged(isFocused) }

        searchView.queryHint = "Search"
        // Show the search field expanded instead of as an icon
        searchView.setIconified(false)
        searchItem?.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
            // Each expand opens a new subscription that sends every query change to the adapter's
            // filter. Errors are dropped by the empty handler.
            override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                // Filter the list as the query text changes
                searchDisposable =
                    RxSearchView.queryTextChangeEvents(searchView)
                        .observeOn(AndroidSchedulers.mainThread())
                        .map { rxSearchViewQueryTextEvent -> rxSearchViewQueryTextEvent.queryText().toString() }
                        .subscribe({ searchTerm -> adapter.filter?.filter(searchTerm) }) { _ -> }

                return true
            }

            override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                // We don't care about searching now, so dispose of the listener
                searchDisposable?.dispose()
                return true
            }
        })
    }

    private fun setupAdapter() {
        // The guard means the adapter is created only once, so repeated calls from renderData
        // reuse the same adapter and its filter.
        if (!::adapter.isInitialized) {
            adapter = PositionListAdapter()
            binding.positionRecyclerView.layoutManager = LinearLayoutManager(this)
            binding.positionRecyclerView.adapter = adapter
        }
    }

    /**
     * States not matched below are ignored. Collapsing for CloseSearchViewState also fires
     * onMenuItemActionCollapse, which disposes the search subscription.
     */
    override fun render(state: ViewState) {
        when {
            state is PositionListDataState -> {
                renderData(state)
            }
            state is ViewState.LoadingState -> renderLoading(state)
            state is ViewState.ErrorState -> {
                renderError(state)
            }
            state is CloseSearchViewState -> {
                searchItem?.collapseActionView()
                searchView?.setQuery("", false)
            }
            state is SuggestedPositionListDataState -> {
                renderSuggestedPositionData(state)
            }
            state is SuggestedPositionErrorState -> {
                renderSuggestedPositionError(state)
            }
        }
    }

    /**
     * An empty list still reaches the adapter, so stale rows are cleared while the presenter
     * fetches suggestions.
     */
    private fun renderData(viewState: PositionListDataState) {
        hideLoading()
        binding.refreshLayout.isEnabled = true
        if (viewState.positions.isEmpty()) {
            renderEmptyState()
        } else {
            hideEmptyState()
        }
        setupAdapter()
        adapter.setData(viewState.positions.toMutableList())
    }

    /**
     * Pull-to-refresh is turned off while suggestions are shown. removeAllViews runs first, so a
     * repeated state doesn't add duplicate checkboxes.
     */
    private fun renderSuggestedPositionData(viewState: SuggestedPositionListDataState) {
        hideLoading()
        binding.refreshLayout.isEnabled = false
        binding.emptyStateFRE.setIsPresent(true)

        binding.positionsFlexLayout.removeAllViews()
        for (pos in viewState.positions) {
            val label = PositionCheckbox(this)
            label.setPositionText(pos)
            binding.positionsFlexLayout.addView(label)

            // The margins are read after addView because the FlexboxLayout gives the child its
            // LayoutParams when it is added. The value 10 is in pixels.
            val params = label.layoutParams as FlexboxLayout.LayoutParams
            params.setMargins(10, 10, 10, 10)
            label.layoutParams = params

            // This runs once per label. If positions is empty, the loop never runs and the button
            // keeps its earlier state.
            updateAddButton()

            label.setCustomClickListener { updateAddButton() }
        }
    }

    /**
     * The button is enabled when at least one checkbox is checked. For example, two checked gives
     * the green background, and zero gives the disabled one.
     */
    private fun updateAddButton() {
        val isEnabled = getSelectedPositions().isNotEmpty()
        binding.buttonAddSuggested.isEnabled = isEnabled
        if (isEnabled) {
            binding.buttonAddSuggested.background = ContextCompat.getDrawable(this, R.drawable.button_green_rounded_corners)
        } else {
            binding.buttonAddSuggested.background = ContextCompat.getDrawable(this, R.drawable.button_disabled_rounded_corners)
        }
    }

    private fun renderLoading(viewState: ViewState.LoadingState) {
        // Only InitialLoadingState changes the screen; other loading subtypes leave it as it is.
        when (viewState) {
            is ViewState.LoadingState.InitialLoadingState -> {
                renderInitialLoading()
            }
            else -> {
                // No op
            }
        }
    }

    private fun renderInitialLoading() {
        binding.lottieLoading.visibility = View.VISIBLE
        binding.positionRecyclerView.visibility = View.GONE
    }

    /**
     * Both data paths call this. It stops the refresh spinner and shows the list, which
     * renderEmptyState may hide again straight after.
     */
    private fun hideLoading() {
        binding.refreshLayout.isRefreshing = false

        binding.lottieLoading.visibility = View.GONE
        binding.positionRecyclerView.visibility = View.VISIBLE
    }

    private fun renderError(viewState: ViewState.ErrorState) {
        hideLoading()
        val error = viewState.error
        APIErrorHelper.defaultHandlingWithSnackbar("com.valnotix.wiw.positions.list", error, binding.root)
    }

    /**
     * Refresh is re-enabled so the user can retry, and the plain empty state replaces the
     * suggestion panel.
     */
    private fun renderSuggestedPositionError(viewState: SuggestedPositionErrorState) {
        hideLoading()
        binding.refreshLayout.isEnabled = true
        binding.emptyStateFRE.setIsPresent(false)
        binding.emptyState.setIsPresent(true)
        binding.positionRecyclerView.setIsPresent(false)
    }

    /**
     * The empty state itself isn't shown here; it appears only when loading suggestions fails.
     */
    private fun renderEmptyState() {
        presenter.getSuggestedPositions()
        binding.positionRecyclerView.setIsPresent(false)
    }

    private fun hideEmptyState() {
        binding.positionRecyclerView.setIsPresent(true)
        binding.emptyState.setIsPresent(false)
        binding.emptyStateFRE.setIsPresent(false)
    }

    override fun onDestroy() {
        super.onDestroy()

        // searchDisposable isn't part of disposables, so it has to be disposed on its own here.
        searchDisposable?.dispose()
        disposables.clear()
    }

}
