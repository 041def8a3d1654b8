/*
 * Turns loaded items into single-tab ViewData and preselects earlier choices.
 */
package com.valnotix.wiw.picker

import android.os.Parcelable
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import io.reactivex.Single

interface ItemPickerVM {
    fun buildItemPickerViewData(lastSelectedItems: List<Parcelable>?) : Single<ViewData>
    fun mapToOneTabViewData(
            selector: SelectedPositionIdsMap,
            items: List<Any>,
            vararg delegates: AdapterDelegate<List<Any>>): ViewData {
        // Each delegate is registered in order; the result holds one adapter that shares the
        // selector with the items.
        val delegatesManager = AdapterDelegatesManager<List<Any>>()
        delegates.forEach {
            delegatesManager.addDelegate(it)
        }
        return ViewData(arrayListOf(ItemPickerAdapter(delegatesManager, selector, items)))
    }

    fun <T> setLastSelected(items: List<T>, lastSelectedItems:List<T>?, selector:SelectedPositionIdsMap) {
        // Null or empty input falls back to position 0; remembered items are matched by equality,
        // and unmatched ones are skipped, which can leave nothing selected.
        if(lastSelectedItems != null && lastSelectedItems.isNotEmpty()){
            lastSelectedItems.forEach {
                val index = items.indexOf(it)
                if(index != -1) {
                    selector.setSelected(index, true)
                }
            }
        } else {
            selector.setSelected(0, true)
        }
    }

}
