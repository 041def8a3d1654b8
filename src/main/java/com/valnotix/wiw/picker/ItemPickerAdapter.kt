/*
 * Shows a filterable list of mixed picker items and hands view creation and binding to the
 * delegate manager. Selections are stored by list position in the shared SelectedPositionIdsMap.
 * Selection changes made in the row delegates reach the list through RxBus2: any
 * NotifyItemPickerDataSetChangedEvent makes the adapter redraw every row. That subscription lives
 * while the adapter is attached to a RecyclerView.
 */
package com.valnotix.wiw.picker

import android.annotation.SuppressLint
import android.os.Parcelable
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.valnotix.wiw.bus.RxBus2
import com.valnotix.wiw.ui.base.list.adapter.FilterRecyclerViewAdapter

import io.reactivex.disposables.Disposable

import java.util.ArrayList

class ItemPickerAdapter(
    val manager: AdapterDelegatesManager<List<Any>>,
    val itemSelector: SelectedPositionIdsMap,
    items: List<Any>
) : FilterRecyclerViewAdapter<Any, RecyclerView.ViewHolder>() {

    private var eventsDisposable: Disposable? = null

    init {
        setData(items)
        listenForEvents()
    }

    /**
     * Case-insensitive substring match on the item's title, so the query "ann" matches "Joanne".
     */
    override fun matchesFilter(query: String, item: Any): Boolean =
        ItemTranslator.getItemTitle(item).lowercase().contains(query.lowercase())

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        manager.onCreateViewHolder(parent, viewType)

    override fun getItemViewType(position: Int): Int = manager.getItemViewType(data, position)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        manager.onBindViewHolder(data, position, holder)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Resubscribes when there is no subscription yet or the last one was disposed on detach,
        // so a reattached adapter keeps refreshing without holding two subscriptions.
        if (eventsDisposable?.isDisposed != false) listenForEvents()
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        eventsDisposable?.dispose()
    }

    fun getSelectedItems(): ArrayList<Parcelable> {
        val list = ArrayList<Parcelable>()
        for (selected in itemSelector.getSelected()) {
            // Every selected item must be Parcelable, or this cast throws.
            val item = getItem(selected) as Parcelable
            list.add(item)
        }
        return list
    }

    fun selectItem(item: Any) {
        for (i in data) {
            // indexOf finds the first equal element, so when there are duplicates only that first
            // position is marked.
            if (i == item) {
                itemSelector.setSelected(data.indexOf(i), true)
            }
        }
    }

    fun selectItems(items: List<Any?>) {
        for (i in items) {
            itemSelector.setSelected(data.indexOf(i), true)
        }
    }

    fun clearSelectedItems() {
        itemSelector.clear()
    }

    @SuppressLint("CheckResult")
    private fun listenForEvents() {
        // Every event subtype triggers a full notifyDataSetChanged; the event's contents are not
        // read.
        eventsDisposable = RxBus2
            .toObservable()
            .filter { it is NotifyItemPickerDataSetChangedEvent }
            .map { it as NotifyItemPickerDataSetChangedEvent }
            .doOnNext { notifyDataSetChanged() }
            .subscribe()
    }

}
