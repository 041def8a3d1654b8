/*
 * Loads job sites, keeps those for the selected location or for all locations, adds optional "all
 * sites" and "no site" entries, then preselects and wraps them.
 */
package com.valnotix.wiw.picker

import android.content.Context
import android.os.Parcelable
import androidx.core.content.ContextCompat
import com.valnotix.wiw.R
import com.valnotix.wiw.scheduler.filters.SchedulerFiltersActivity
import com.cynovio.core.model.Site
import io.reactivex.Single

class JobSitesPickerVM(private val repo: FilterByItemRepository,
                       val context: Context, val bundle: JobSitesBundle) : ItemPickerVM {
    override fun buildItemPickerViewData(lastSelectedItems: List<Parcelable>?): Single<ViewData> = repo.getJobSitesList().map { sites ->

        val selector = SelectedPositionIdsMap(bundle.allowMultiSelect)
        val rankedSite = mutableListOf<Any>()
        rankedSite.addAll(sites.filter { it.locationId == bundle.selectedLocationId || it.isAllLocations })

        // Checks the unfiltered list, so the extra entries are added even if no site passed the
        // filter; with no sites at all the list stays empty and nothing is selected.
        if(sites.isNotEmpty()) {
            if (bundle.shouldShowAllSites) {
                val allJobSitesString = context.getString(R.string.all_job_sites)
                val concreteColor = ContextCompat.getColor(context, R.color.concrete)
                val placeholder = Site().apply {
                    name = allJobSitesString
                    setColor(concreteColor)
                    id = SchedulerFiltersActivity.ALL_ITEMS_ID
                }
                rankedSite.add(0, placeholder)
            }

            val noSite = Site().apply {
                name = context.getString(R.string.no_site)
                setColor(-1)
            }

            // Example: shouldShowAllSites true and two matching sites give [all, s1, s2, no site]
            // with index 3; noSiteShouldBeFirst puts no site at 0, ahead of the all entry.
            val index = if (bundle.noSiteShouldBeFirst) 0 else rankedSite.lastIndex + 1
            rankedSite.add(index, noSite)

            setLastSelected(rankedSite, lastSelectedItems, selector)
        }

        mapToOneTabViewData(
                selector, rankedSite,
                JobSitesAdapterDelegate(selector)
        )
    }

}
