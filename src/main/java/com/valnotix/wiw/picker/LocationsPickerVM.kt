/*
 * Loads locations, copies those passing the role filter, gives each a random opaque color and puts
 * an "all locations" entry first, then preselects and wraps the list.
 */
package com.valnotix.wiw.picker

import android.content.Context
import android.graphics.Color
import android.os.Parcelable
import androidx.core.content.ContextCompat
import com.valnotix.wiw.R
import com.valnotix.wiw.scheduler.filters.SchedulerFiltersActivity
import com.cynovio.core.model.Location
import io.reactivex.Single
import java.util.ArrayList
import java.util.Random

data class LocationsPickerVM(private val repo: FilterByItemRepository,
                             private val context: Context,
                             private val filterByRole : (Location) -> Boolean,
                             private val bundle: LocationsBundle = LocationsBundle(arrayListOf(), false)):ItemPickerVM {

    override fun buildItemPickerViewData(lastSelectedItems: List<Parcelable>?): Single<ViewData> = repo.getLocations().map { locations ->
        val selector = SelectedPositionIdsMap(bundle.allowMultiSelect)
        // Each location is rebuilt through its constructor before filtering, so the colors set
        // below land on these new objects.
        val rankLocations = ArrayList(locations.map { Location(it.id, it.name, it.account, it.color, it.address, it.latitude, it.longitude, it.isDeleted, it.sort, it.radius, it.place) }.filter(filterByRole))

        if(rankLocations.isNotEmpty()){
            // Locations have no color of their own, so each gets a random one
            val r = Random()
            // Colors are drawn afresh on every build, so they change between loads.
            rankLocations.forEach { itemList ->
                itemList.colorInt = Color.argb(255, r.nextInt(256), r.nextInt(256), r.nextInt(256))
            }

            val placeholder = Location().apply {
                name = context.getString(R.string.all_locations)
                id = SchedulerFiltersActivity.ALL_ITEMS_ID
                colorInt = ContextCompat.getColor(context, R.color.concrete)
            }
            // At index 0 the placeholder is what setLastSelected picks when no earlier selection
            // is given; an empty filtered list gets no placeholder and no selection.
            rankLocations.add(0, placeholder)

            setLastSelected(rankLocations, lastSelectedItems,selector)
        }

        mapToOneTabViewData(
                selector, rankLocations,
                LocationsAdapterDelegate(selector)
        )

    }
}
