/*
 * Builds the positions picker's view data from the repository's position list. When the list is
 * non-empty, it adds an "all positions" entry at the front and a "no position assigned" entry with
 * id 0 at the end. It then hands the last selected items to setLastSelected. Both branches wrap
 * the result in one-tab view data with a positions delegate and a no-positions delegate, and both
 * delegates get the same selection map.
 */
package com.valnotix.wiw.picker

import android.content.Context
import android.os.Parcelable
import androidx.core.content.ContextCompat
import com.valnotix.wiw.R
import com.valnotix.wiw.scheduler.filters.SchedulerFiltersActivity
import com.cynovio.core.model.Position
import io.reactivex.Single

class PositionsPickerVM(
    private val repo: FilterByItemRepository,
    val context: Context,
    val bundle: PositionsBundle
) : ItemPickerVM {

  override fun buildItemPickerViewData(lastSelectedItems: List<Parcelable>?): Single<ViewData> {
    return repo.getPositionsList().map {
      // This one map instance goes to setLastSelected, both adapter delegates and
      // mapToOneTabViewData.
      val selectedPositionIdsMap = SelectedPositionIdsMap(allowMultiSelect = bundle.allowMultiSelect)
      // Typed as Any so the synthetic entries and the repository's items sit in one list.
      val positions = arrayListOf<Any>().apply {
        addAll(it)
      }
      val adapterDelegates = if (it.isNotEmpty()) {
        // Add the 'all positions' and 'no Position' to the list
        val allPositionsString = context.getString(R.string.all_positions)
        val concreteColor = ContextCompat.getColor(context, R.color.concrete)
        positions.add(0,
            Position(SchedulerFiltersActivity.ALL_ITEMS_ID, allPositionsString).apply { color = concreteColor })
        val noPositionsString = context.getString(R.string.no_position_assigned)
        // lastIndex + 1 equals the size, so this appends at the end. With 3 repository positions,
        // the list has 4 items after the front insert, and this entry goes in at index 4.
        positions.add(positions.lastIndex + 1,
            Position(0, noPositionsString).apply { color = -1 })

        // Runs only after both synthetic entries are in place, so they are part of the list it
        // receives.
        setLastSelected(positions, lastSelectedItems, selectedPositionIdsMap)
        mapToOneTabViewData(
            selectedPositionIdsMap,
            positions,
            PositionsAdapterDelegate(selectedPositionIdsMap),
            NoPositionsAdapterDelegate(selectedPositionIdsMap))
      } else {
        // An empty repository list gets no synthetic entries, and setLastSelected is not called.
        mapToOneTabViewData(
            selectedPositionIdsMap,
            positions,
            PositionsAdapterDelegate(selectedPositionIdsMap),
            NoPositionsAdapterDelegate(selectedPositionIdsMap))
      }
      adapterDelegates
    }
  }


}
