/*
 * Sealed set of states for an item picker screen: initial or swipe-refresh loading, loaded data
 * with selection, search closing, confirmed selections and an API error.
 */
package com.valnotix.wiw.itempicker

sealed class ItemPickerViewState {
    object SelectionViewState : ItemPickerViewState()

    /**
     * Items can be reassigned and selectedIds is mutable, so one DataState instance can be changed
     * in place.
     */
    data class DataState(
        var items: List<ItemPickerVM>,
        val selectedIds: MutableList<String>,
        val allowMultiSelect: Boolean
    ) : ItemPickerViewState()

    sealed class LoadingState : ItemPickerViewState() {
        object InitialLoadingState : LoadingState()
        object SwipeRefreshLoadingState : LoadingState()
    }

    sealed class SearchViewState : ItemPickerViewState() {
        object CloseSearchViewState : SearchViewState()
    }

    data class ConfirmSelectionsState(val selectedItems: List<String>) : ItemPickerViewState()

    data class ApiErrorState(var throwable: Throwable) : ItemPickerViewState()
}
