/*
 * Drives an item picker screen. attachView reads options from a Bundle, then fetches items from
 * the repository on a background coroutine. It merges up to two special-case rows and the
 * preselected ids into the list and renders the result through the view. Every state passes
 * through updateState, which stores it, so a re-attached view gets the last state instead of a
 * reload. Selection and confirm calls act only while the stored state is a DataState, and return
 * null otherwise. Fetch failures become an ApiErrorState on the main context.
 */
package com.valnotix.wiw.itempicker

import android.os.Bundle
import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.ui.SimplePresenter
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ItemPickerPresenter(
    private val repository: ItemPickerRepository,
    private val featureRouter: FeatureRouter,
    private val coroutineContextProvider: CoroutineContextProvider
) : SimplePresenter<ItemPickerView>() {

    /**
     * Nulled by detachView. While it is null, renders are dropped, but updateState still records
     * each state for the next attach.
     */
    private var view: ItemPickerView? = null
    /**
     * Repository fetches run in this scope. Their results switch to the main context before they
     * reach the view.
     */
    private val scope: CoroutineScope = CoroutineScope(coroutineContextProvider.defaultContext)
    /**
     * Stays InitialLoadingState until data or an error arrives. attachView checks this to decide
     * between loading and replaying.
     */
    private var state: ItemPickerViewState = ItemPickerViewState.LoadingState.InitialLoadingState

    /**
     * Catches failures from getItems in refreshData. The handler may run off the main thread, so
     * it launches a separate main-context scope before rendering the error.
     */
    private val errorHandler = CoroutineExceptionHandler { _, throwable ->
        CoroutineScope(coroutineContextProvider.main).launch {
            updateState(ItemPickerViewState.ApiErrorState(throwable))
        }
    }

    private var allowMultiselect = false
    private var specialCaseItem: SpecialCaseItem? = null
    private var secondarySpecialCaseItem: SpecialCaseItem? = null
    private var query: ItemPickerQueryVM? = null
    /**
     * The ids to mark as selected. Each selection change replaces the whole list.
     */
    private var selectedIds = mutableListOf<String>()
    private var showSearch = true
    private var requireSelection = false
    private var isFragment = false

    override fun attachView(view: ItemPickerView, savedState: Bundle?) {
        this.view = view

        allowMultiselect = savedState?.getBoolean("com.valnotix.wiw.misc.itempicker.allowMultiselect") ?: false

        // With single selection only the first preselected id is kept, so ["a","b"] becomes ["a"].
        // A missing list gives an empty one.
        selectedIds = savedState
            ?.getStringArrayList("com.valnotix.wiw.misc.itempicker.preselectedItems")
            ?.let { ids ->
                if (allowMultiselect || ids.isEmpty()) ids else mutableListOf(ids[0])
            } ?: mutableListOf()

        specialCaseItem = savedState?.getSerializable("com.valnotix.wiw.misc.itempicker.specialCase") as SpecialCaseItem?
        secondarySpecialCaseItem = savedState?.getSerializable("com.valnotix.wiw.misc.itempicker.specialCase.secondary") as SpecialCaseItem?
        query = savedState?.getSerializable("com.valnotix.wiw.misc.itempicker.query") as? ItemPickerQueryVM
        // With no Bundle or key, search is shown, selection is optional and the screen counts as a
        // non-fragment.
        showSearch = savedState?.getBoolean("com.valnotix.wiw.misc.itempicker.showSearch", true) ?: true
        requireSelection = savedState?.getBoolean("com.valnotix.wiw.misc.itempicker.requireSelection", false) ?: false
        isFragment = savedState?.getBoolean("com.valnotix.wiw.misc.itempicker.fragment", false) ?: false

        if (state is ItemPickerViewState.LoadingState.InitialLoadingState) {
            // No state present, start loading
            refreshData()
        } else {
            // State already present, rehydrate previous state
            updateState(state)
        }
    }

    override fun detachView() {
        this.view = null
        super.detachView()
    }

    /**
     * forceRefresh is passed straight to the repository. Only swipe-to-refresh sets it.
     */
    private fun refreshData(forceRefresh: Boolean = false) {
        scope.launch(errorHandler) {
            val items = repository.getItems(query, forceRefresh)

            withContext(coroutineContextProvider.main) {
                displayData(items)
            }
        }
    }

    /**
     * Special cases with first=true are prepended and others appended, primary before secondary.
     * For example, items [A, B] with both special cases first give [secondary, primary, A, B],
     * because the secondary is prepended last.
     */
    internal fun displayData(items: List<ItemPickerVM>) {
        val displayItems = items.toMutableList()
        specialCaseItem?.let {
            if (it.first) {
                displayItems.add(0, it)
            } else {
                displayItems.add(it)
            }
        }
        secondarySpecialCaseItem?.let {
            if (it.first) {
                displayItems.add(0, it)
            } else {
                displayItems.add(it)
            }
        }
        // Ids with no matching item are ignored, and every item sharing an id is marked. Flags are
        // only ever set here, never cleared.
        selectedIds.forEach { id ->
            displayItems.forEach {
                if (it.itemId == id) {
                    it.selected = true
                }
            }
        }

        state = ItemPickerViewState.DataState(displayItems, selectedIds, allowMultiselect)
        updateState(state)
    }

    /**
     * With requireSelection off, saving is always allowed. With it on, at least one id must be
     * selected.
     */
    fun isSaveEnabled(): Boolean {
        return when (requireSelection) {
            true -> {
                selectedIds.isNotEmpty()
            }
            else -> {
                true
            }
        }
    }

    fun shouldShowSearch(): Boolean {
        return showSearch
    }

    /**
     * The swipe loading state is stored after the fetch is launched. While it is stored, selection
     * and confirm calls return null.
     */
    fun onSwipeRefresh() {
        refreshData(true)
        updateState(ItemPickerViewState.LoadingState.SwipeRefreshLoadingState)
    }

    /**
     * Copies the new ids into both the DataState and the field, so onConfirm and the next
     * displayData agree. Rendering straight through the view keeps the stored DataState. Fragments
     * get a ConfirmSelectionsState right away, other hosts a SelectionViewState.
     */
    fun onSelectionChanged(selectionChangedEvent: SelectionChangedEvent): Unit? {
        return when (val innerState = state) {
            is ItemPickerViewState.DataState -> {
                innerState.selectedIds.clear()
                innerState.selectedIds.addAll(selectionChangedEvent.currentSelectedIds)
                selectedIds = selectionChangedEvent.currentSelectedIds.toMutableList()
                when (isFragment) {
                    true -> {
                        view?.render(ItemPickerViewState.ConfirmSelectionsState(selectionChangedEvent.currentSelectedIds))
                    }
                    else -> {
                        view?.render(ItemPickerViewState.SelectionViewState)
                    }
                }
            }
            else -> null
        }
    }

    fun onSearchFocusChanged(focused: Boolean) {
        if (!focused) {
            updateState(ItemPickerViewState.SearchViewState.CloseSearchViewState)
        }
    }

    /**
     * Confirms the ids held by the current DataState. Returns null in any other state.
     */
    fun onConfirm(): Unit? {
        return when (val innerState = state) {
            is ItemPickerViewState.DataState -> {
                updateState(ItemPickerViewState.ConfirmSelectionsState(innerState.selectedIds))
            }
            else -> null
        }
    }

    /**
     * Renders before storing. With no view attached, only the store happens.
     */
    internal fun updateState(state: ItemPickerViewState) {
        view?.render(state)
        this.state = state
    }

    fun isClockInUiUpdatesEnabled(): Boolean {
        return featureRouter.isClockInUiUpdatesEnabled()
    }
}
