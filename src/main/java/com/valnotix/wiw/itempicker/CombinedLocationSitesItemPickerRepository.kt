/*
 * Builds one picker list that merges locations and job sites. getItems runs on the IO context and
 * loads every location and site. Each item is wrapped in a combined view model whose filter label
 * comes from a string resource, and each group is sorted by name. A combined query filters each
 * group by its own id list, and any other query returns everything. Locations always come before
 * sites in the result.
 */
package com.valnotix.wiw.itempicker

import com.valnotix.wiw.R
import com.valnotix.wiw.CynoVioApplication
import com.valnotix.wiw.data.location.LocationsItemPickerQueryVM
import com.valnotix.wiw.data.location.LocationsRepository
import com.valnotix.wiw.data.site.SitesItemPickerQueryVM
import com.valnotix.wiw.data.site.SitesRepository
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import kotlinx.coroutines.withContext

class CombinedLocationSitesItemPickerRepository(
    private val locationsRepository: LocationsRepository,
    private val sitesRepository: SitesRepository,
    private val app: CynoVioApplication,
    private val coroutineContextProvider: CoroutineContextProvider
) : ItemPickerRepository {

    data class CombinedLocationsSitesItemPickerQueryVM(
        val locationsItemPickerQueryVM: LocationsItemPickerQueryVM? = null,
        val sitesItemPickerQueryVM: SitesItemPickerQueryVM? = null
    ) : ItemPickerQueryVM

    /**
     * Both repositories are called with false whatever forceRefresh holds, so this method never
     * asks them to refresh.
     */
    override suspend fun getItems(query: ItemPickerQueryVM?, forceRefresh: Boolean): List<ItemPickerVM> =
        withContext(coroutineContextProvider.IO) {
            val locations = locationsRepository.listAllLocations(false)
                .map { CombinedLocationVM(it, app.getString(R.string.schedule_name_label, it.name)) }
                .sortedBy { it.name }
            val sites = sitesRepository.listAllSites(false)
                .map { CombinedSiteVM(it, app.getString(R.string.job_site_name_label, it.name)) }
                .sortedBy { it.name }
            // Sorting happens before filtering, so the filtered lists keep their name order.
            return@withContext if (query is CombinedLocationsSitesItemPickerQueryVM) {
                    val result = arrayListOf<ItemPickerVM>()
                    // A missing id list means no filtering for that kind of item
                    val locationIds = query.locationsItemPickerQueryVM?.locationIds
                    // With locationIds [3, 7], only locations with id 3 or 7 are kept; an empty
                    // list, unlike null, keeps no locations at all.
                    result.addAll(locations.filter { locationIds == null || locationIds.contains(it.id) })
                    val siteIds = query.sitesItemPickerQueryVM?.siteIds
                    result.addAll(sites.filter { siteIds == null || siteIds.contains(it.id) })
                    result
                } else {
                    // A null query or any other query type falls through here and returns all
                    // locations followed by all sites.
                    val result = arrayListOf<ItemPickerVM>()
                    result.addAll(locations)
                    result.addAll(sites)
                    result
                }
        }

}
