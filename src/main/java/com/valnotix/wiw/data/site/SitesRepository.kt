/*
 * Keeps sites in a local database and decides on each read, through a time-to-live check keyed
 * "sites", whether to serve the cache or reload from the API. Bulk reads return an Rx Single that
 * either replaces the whole cached table and records the refresh time, or maps the cached
 * entities. Single-site reads are suspend functions that fall back to the API when the site is not
 * cached. Writes call the API first, then store the server's answer locally.
 */
package com.valnotix.wiw.data.site

import com.valnotix.wiw.data.TimeToLiveRepository
import com.valnotix.wiw.itempicker.ItemPickerQueryVM
import com.valnotix.wiw.itempicker.ItemPickerRepository
import com.valnotix.wiw.itempicker.ItemPickerVM
import com.valnotix.wiw.sites.model.SiteVM
import com.valnotix.wiw.util.OpenForTesting
import com.cynovio.core.api.SitesApi
import io.reactivex.Single
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.rxSingle
import kotlinx.coroutines.withContext
import org.joda.time.DateTime

@OpenForTesting
class SitesRepository(
    private val timeToLiveRepository: TimeToLiveRepository,
    private val sitesDatabase: SitesDatabase,
    private val sitesApi: SitesApi
) : ItemPickerRepository {
    /**
     * Waits on the Rx chain with blockingGet, so the calling thread is held until the cache or API
     * answers; getItems calls it on Dispatchers.IO.
     */
    suspend fun listAllSites(forceRefresh: Boolean = false): List<SiteVM> =
        getAllSitesFromCacheOrQueryAPI(forceRefresh).blockingGet()

    suspend fun getSiteById(siteId: Long, forceRefresh: Boolean = false): SiteVM =
        getSiteByIdFromCacheOrQueryAPI(siteId, forceRefresh)

    fun listAllSitesSingle(forceRefresh: Boolean = false): Single<List<SiteVM>> =
        getAllSitesFromCacheOrQueryAPI(forceRefresh)

    fun getSiteSingleById(siteId: Long, forceRefresh: Boolean = false): Single<SiteVM> =
        rxSingle {
            getSiteByIdFromCacheOrQueryAPI(siteId, forceRefresh)
        }

    /**
     * Loads the full list through the same cache check, then keeps matching locations in memory.
     */
    fun getSitesByLocationId(locationId: Long, forceRefresh: Boolean = false): Single<List<SiteVM>> =
        getAllSitesFromCacheOrQueryAPI(forceRefresh).map {
            it.filter { site -> site.locationId == locationId }
        }

    suspend fun deleteSite(siteId: Long) {
        // The API call runs first, so if it throws, the cached row stays.
        sitesApi.deleteSite(siteId)
        sitesDatabase.sitesDao().delete(siteId)
    }

    suspend fun createSite(site: SiteVM): SiteVM {
        val model = site.toDataModel()
        val response = sitesApi.createSite(model)
        // Caches the site returned by the server rather than the input, so fields the server sets
        // are stored too.
        sitesDatabase.sitesDao().insert(SiteEntity(response.site))
        return SiteVM(response.site)
    }

    suspend fun updateSite(site: SiteVM): SiteVM {
        val model = site.toDataModel()
        val response = sitesApi.updateSite(model, site.id)
        sitesDatabase.sitesDao().insert(SiteEntity(response.site))
        return SiteVM(response.site)
    }

    private fun refreshSites(): Single<List<SiteVM>> {
        return rxSingle {
            val response = sitesApi.listSites()
            val sites = response.sites
            sitesDatabase.sitesDao().let {
                // Clearing before inserting drops sites that the server no longer returns; the
                // refresh time is recorded only after the insert.
                it.deleteAll()
                it.insert(sites.map(::SiteEntity))
                timeToLiveRepository.setLastRefreshForSites(DateTime.now())
            }
            sites.map(::SiteVM)
        }
    }

    private fun getAllSitesFromCache(): Single<List<SiteVM>> =
        sitesDatabase.sitesDao().getAllSites()
            .map { it.map(SiteEntity::toSiteVM) }

    private fun getAllSitesFromCacheOrQueryAPI(forceRefresh: Boolean = false): Single<List<SiteVM>> =
        rxSingle { timeToLiveRepository.shouldRefreshData("sites", forceRefresh) }
            .flatMap { needToRefresh ->
                when (needToRefresh) {
                    true -> refreshSites()
                    false -> getAllSitesFromCache()
                }
            }

    private suspend fun getSiteByIdFromAPI(siteId: Long): SiteVM {
        val site = sitesApi.getSite(siteId).site
        sitesDatabase.sitesDao().insert(SiteEntity(site))
        return SiteVM(site)
    }

    // Falls back to the API when the site is not cached
    private suspend fun getSiteByIdFromCache(siteId: Long): SiteVM =
        sitesDatabase.sitesDao()
            .getSiteById(siteId)
            ?.toSiteVM()
            ?: getSiteByIdFromAPI(siteId)

    private suspend fun getSiteByIdFromCacheOrQueryAPI(
        siteId: Long,
        forceRefresh: Boolean = false
    ): SiteVM = if (timeToLiveRepository.shouldRefreshData("sites", forceRefresh)) {
        // Fetches and caches only this one site without updating the refresh time, so the next
        // bulk read may still reload everything.
        getSiteByIdFromAPI(siteId)
    } else {
        getSiteByIdFromCache(siteId)
    }

    override suspend fun getItems(
        query: ItemPickerQueryVM?,
        forceRefresh: Boolean
    ): List<ItemPickerVM> {
        return withContext(Dispatchers.IO) {
            val allSites = listAllSites(forceRefresh)
            // With siteIds [1, 2] and scheduleIds [5], site 2 at location 5 or location 0 is kept,
            // site 2 at location 7 is dropped, and site 3 is dropped. A null query, or a query of
            // another type, keeps every site.
            allSites.filter { vm ->
                (query as? SitesItemPickerQueryVM)?.siteIds?.contains(vm.id) ?: true
            }.filter { vm ->
                (query as? SitesItemPickerQueryVM)?.scheduleIds?.contains(vm.locationId) == true ||
                    vm.locationId == 0L ||
                    (query as? SitesItemPickerQueryVM)?.scheduleIds == null
            }
        }
    }
}
