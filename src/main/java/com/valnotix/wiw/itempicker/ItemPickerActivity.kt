/*
 * Shows a list of items of one ItemType for the user to pick from, and returns the chosen ids to
 * the caller as the activity result. onCreate reads the type from the launch extras, injects the
 * presenter through a module built for that type, and attaches the view. The presenter then drives
 * the screen through render, which dispatches on the view-state subtype. Selection events arrive
 * over RxBus2 and go to the presenter, while search text filters the current adapter only while
 * the search action view is expanded.
 */
package com.valnotix.wiw.itempicker

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.jakewharton.rxbinding2.support.v7.widget.RxSearchView
import com.valnotix.wiw.APIErrorHelper
import com.valnotix.wiw.R
import com.valnotix.wiw.bus.RxBus2
import com.valnotix.wiw.databinding.ActivityItemPickerBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.ui.BaseAppCompatActivity
import com.valnotix.wiw.ui.widget.LoaderDialogFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class ItemPickerActivity : BaseAppCompatActivity(), ItemPickerView {

  /**
   * This is replaced on every DataState and stays null until the first one, so a search query
   * typed before data arrives filters nothing.
   */
  private var adapter: ItemPickerAdapter? = null

  private lateinit var binding: ActivityItemPickerBinding

  @Inject lateinit var presenter: ItemPickerPresenter

  /**
   * Holds only the current expansion's search subscription, so collapsing the search stops
   * filtering without ending the bus subscription kept in disposables.
   */
  private var searchDisposable: Disposable? = null

  private var searchItem: MenuItem? = null
  private var searchView: SearchView? = null

  private val disposables: CompositeDisposable = CompositeDisposable()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityItemPickerBinding.inflate(layoutInflater)
    setContentView(binding.root)
    // The injected module needs the type, so a launch without it aborts the screen instead of
    // continuing.
    val itemType = intent?.extras?.getItemType()
        ?: throw RuntimeException("ItemType must be provided")
    // Injection has to come before the refresh listener and attachView, because presenter is
    // lateinit and would throw if used earlier.
    Injector.userComponent
        .plus(ItemPickerModule(this, itemType))
        .inject(this)

    binding.swipeRefresh.setOnRefreshListener { presenter.onSwipeRefresh() }

    registerListeners()
    setupActionBar()

    // On first launch the presenter reads the intent extras such as preselection, query and flags;
    // after recreation it reads the saved bundle instead.
    presenter.attachView(this,
        if (savedInstanceState == null) intent.extras else savedInstanceState)
  }

  override fun onDestroy() {
    disposables.dispose()
    super.onDestroy()
  }

  override fun onCreateOptionsMenu(menu: Menu): Boolean {
    menuInflater.inflate(R.menu.data_list_fragment, menu)
    return super.onCreateOptionsMenu(menu)
  }

  override fun onPrepareOptionsMenu(menu: Menu): Boolean {
    // This runs again after every invalidateOptionsMenu, which render calls on SelectionViewState,
    // so search visibility and save state follow the presenter each time.
    searchItem = menu.findItem(R.id.menu_search)?.apply { isVisible = presenter.shouldShowSearch() }
    // The action view is cast without a null check, so the menu must contain menu_search for this
    // not to throw.
    bindSearchView()
    // The save item is dereferenced directly, so the inflated menu must also contain menu_save.
    menu.findItem(R.id.menu_save).isEnabled = presenter.isSaveEnabled()

    return super.onPrepareOptionsMenu(menu)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    when (item.itemId) {
      // The result does not come back here; the presenter later renders ConfirmSelectionsState,
      // which finishes the screen.
      R.id.menu_save -> presenter.onConfirm()
    }

    return super.onOptionsItemSelected(item)
  }

  private fun setupActionBar() {
    setSupportActionBar(binding.toolbar)
    // The extra holds a string resource id; without the key, the toolbar keeps whatever title
    // setSupportActionBar gave it.
    if (intent?.extras?.containsKey("com.valnotix.wiw.misc.itempicker.title") == true) {
      val stringResId =
          intent?.extras?.getInt("com.valnotix.wiw.misc.itempicker.title") ?: R.string.app_name
      binding.toolbar.title = getString(stringResId)
    }
    binding.toolbar.setNavigationOnClickListener { finish() }
  }

  private fun bindSearchView() {
    // This is called on every menu preparation, so the focus and expand listeners are set again
    // each time.
    val searchView = searchItem?.actionView as SearchView
    this.searchView = searchView
    searchView.setOnQueryTextFocusChangeListener { _, hasFocus ->
      presenter.onSearchFocusChanged(hasFocus)
    }

    searchItem?.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
      override fun onMenuItemActionExpand(item: MenuItem): Boolean {
        // Each expansion opens a fresh subscription, and the empty error handler swallows any
        // error from the text stream.
        val disposable = RxSearchView.queryTextChangeEvents(searchView)
            .observeOn(AndroidSchedulers.mainThread())
            .map { event -> event.queryText().toString() }
            .subscribe({ this@ItemPickerActivity.onAdapterFilterQueryChanged(it) }, {})
        // It is also added to disposables so that onDestroy ends it if the activity dies while the
        // search is still expanded.
        disposables.add(disposable)
        searchDisposable = disposable
        return true
      }

      override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
        searchDisposable?.dispose()
        return true
      }
    })
  }

  override fun render(state: ItemPickerViewState) {
    when (state) {
      is ItemPickerViewState.DataState -> renderData(state)
      is ItemPickerViewState.SearchViewState.CloseSearchViewState -> {
        // Collapsing first disposes the query subscription, so clearing the text afterwards does
        // not trigger another filter pass.
        searchItem?.collapseActionView()
        searchView?.setQuery("", false)
      }
      is ItemPickerViewState.ApiErrorState -> renderError(state.throwable)
      is ItemPickerViewState.LoadingState -> renderLoading(state)
      is ItemPickerViewState.ConfirmSelectionsState -> renderConfirmSelections(state)
      is ItemPickerViewState.SelectionViewState -> invalidateOptionsMenu()
    }
  }

  private fun renderData(state: ItemPickerViewState.DataState) {
    // This stops both the initial animation and the swipe indicator before the new list is shown.
    hideLoading()

    setupAdapter(state)
    setupRecycler()
  }

  private fun renderLoading(state: ItemPickerViewState.LoadingState) {
    when (state) {
      is ItemPickerViewState.LoadingState.InitialLoadingState -> renderInitialLoading()
      is ItemPickerViewState.LoadingState.SwipeRefreshLoadingState -> renderSwipeRefresh()
    }
  }

  private fun renderSwipeRefresh() {
    binding.swipeRefresh.isRefreshing = true
  }

  private fun renderError(error: Throwable) {
    APIErrorHelper.defaultHandlingWithSnackbar("com.valnotix.wiw.misc.itempicker", error, binding.rootItemPicker)
  }

  private fun renderConfirmSelections(state: ItemPickerViewState.ConfirmSelectionsState) {
    // The launch intent is reused as the result, so the caller gets its own extras back plus
    // selectedIds.
    intent.putStringArrayListExtra("com.valnotix.wiw.misc.itempicker.selectedIds", ArrayList(state.selectedItems))
    setResult(RESULT_OK, intent)
    finish()

    // The transition override is called after finish so that it applies to this exit.
    if (presenter.isClockInUiUpdatesEnabled()) {
      overridePendingTransition(R.anim.none, R.anim.slide_out_down)
    }
  }

  /**
   * Each method writes one extra and returns the builder for chaining; itemType is only written in
   * build, so every built intent carries what onCreate requires.
   */
  class IntentBuilder constructor(context: Context,
      private val itemType: ItemType,
      screen: String? = null,
      target: String? = null) : com.valnotix.wiw.util.IntentBuilder<ItemPickerActivity>(context,
      ItemPickerActivity::class.java, "com.valnotix.wiw.misc.itempicker", screen, target) {

    fun title(titleRes: Int): IntentBuilder {
      intent.putExtra("com.valnotix.wiw.misc.itempicker.title", titleRes)
      return this
    }

    fun allowMultiselect(allow: Boolean): IntentBuilder {
      intent.putExtra("com.valnotix.wiw.misc.itempicker.allowMultiselect", allow)
      return this
    }

    fun withQuery(query: ItemPickerQueryVM): IntentBuilder {
      intent.putExtra("com.valnotix.wiw.misc.itempicker.query", query)
      return this
    }

    /**
     * The list is copied into an ArrayList because putStringArrayListExtra takes only that type.
     */
    fun withPreselectedItems(selectedIds: List<String>): IntentBuilder {
      intent.putStringArrayListExtra("com.valnotix.wiw.misc.itempicker.preselectedItems",
          ArrayList(selectedIds))
      return this
    }

    fun withSpecialCaseItem(specialCaseItem: SpecialCaseItem): IntentBuilder {
      intent.putExtra("com.valnotix.wiw.misc.itempicker.specialCase", specialCaseItem)
      return this
    }

    fun withSecondSpecialCaseItem(specialCaseItem: SpecialCaseItem): IntentBuilder {
      intent.putExtra("com.valnotix.wiw.misc.itempicker.specialCase.secondary", specialCaseItem)
      return this
    }

    fun showSearch(show: Boolean = true): IntentBuilder {
      intent.putExtra("com.valnotix.wiw.misc.itempicker.showSearch", show)
      return this
    }

    fun requireSelection(required: Boolean = true): IntentBuilder {
      intent.putExtra("com.valnotix.wiw.misc.itempicker.requireSelection", required)
      return this
    }


    override fun build(): Intent {
      intent.putExtra("com.valnotix.wiw.misc.itempicker.itemType", itemType)
      return super.build()
    }

  }

  /**
   * This acts only while the recycler is still INVISIBLE, meaning the first data; later DataStates
   * leave the animation alone. The loader shrinks over 200 ms, then is set to GONE, and the list
   * is revealed only after that.
   */
  private fun hideLottieLoading(revealContent: Boolean = true) {
    if (binding.recycler.visibility == View.INVISIBLE) {
      binding.lottieLoading.animate().scaleX(0f).scaleY(0f).setDuration(200L).withEndAction {
        binding.lottieLoading.visibility = View.GONE
        if (revealContent) {
          binding.recycler.visibility = View.VISIBLE
        }
      }.start()
    }
  }

  /**
   * Scales the loader to full size after a 100 ms delay; the recycler stays hidden until
   * hideLottieLoading runs.
   */
  private fun renderInitialLoading() {
    binding.lottieLoading.animate()
            .scaleX(1f)
            .scaleY(1f)
            .setDuration(200L)
            .setStartDelay(100L)
            .start()
  }

  private fun hideLoading() {
    hideLottieLoading(true)
    binding.swipeRefresh.isRefreshing = false
    (supportFragmentManager.findFragmentByTag("detail_dialog") as? LoaderDialogFragment)?.dismiss()
  }

  private fun setupAdapter(state: ItemPickerViewState.DataState) {
    // A new adapter is created for every DataState, so a refresh shows the state's own items.
    val delegatesManager = AdapterDelegatesManager<List<ItemPickerVM>>().apply {
      // One delegate is registered per item, keyed by its viewType; the true flag allows
      // replacement, so items sharing a viewType leave only the last delegate registered.
      state.items.forEach { addDelegate(it.viewType, true, it.getDelegate()) }
    }

    adapter = ItemPickerAdapter(state.items, delegatesManager, binding.recycler, state.allowMultiSelect)
  }

  private fun setupRecycler() {
    binding.recycler.adapter = adapter
    binding.recycler.layoutManager = LinearLayoutManager(this)
  }

  private fun onAdapterFilterQueryChanged(query: String) {
    // The listener runs when filtering completes and clears the selection, so every query change
    // drops the items picked under the previous query.
    adapter?.filter?.filter(query) { adapter?.clearSelectedItems() }
  }

  private fun registerListeners() {
    // Only SelectionChangedEvent instances reach the presenter, and other bus events are ignored.
    disposables.add(RxBus2.toObservable()
        .subscribe { o ->
          if (o is SelectionChangedEvent) {
            presenter.onSelectionChanged(o)
          }
        })
  }

}
