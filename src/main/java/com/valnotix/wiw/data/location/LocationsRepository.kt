/*
 * Serves location data from two local tables, a full one and a lite one, each guarded by a
 * time-to-live check. Every read path asks timeToLiveRepository.shouldRefreshData with the key
 * "locations" or "locations_lite" plus the caller's forceRefresh flag. When that returns true the
 * data comes from the network; otherwise it comes from the database. Full-list refreshes replace
 * the whole table and then record a new refresh time, while single-row fetches only insert that
 * row. Create, update and delete call the API first and copy the server's answer into the full
 * table.
 */
package com.valnotix.wiw.data.location

import com.valnotix.wiw.data.TimeToLiveRepository
import com.valnotix.wiw.itempicker.ItemPickerQueryVM
import com.valnotix.wiw.itempicker.ItemPickerRepository
import com.valnotix.wiw.itempicker.ItemPickerVM
import com.valnotix.wiw.schedules.LocationLiteViewModel
import com.valnotix.wiw.schedules.LocationViewModel
import com.valnotix.wiw.util.OpenForTesting
import com.cynovio.core.api.LocationsApi
import com.cynovio.core.api.LocationsV3Api
import io.reactivex.Single
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.rxSingle
import kotlinx.coroutines.withContext
import org.joda.time.DateTime
import timber.log.Timber

/**
 * Implements ItemPickerRepository so a picker can list locations through getItems.
 */
@OpenForTesting
class LocationsRepository constructor(
    private val timeToLiveRepository: TimeToLiveRepository,
    private val locationsDatabase: LocationsDatabase,
    private val locationsLiteDatabase: LocationsLiteDatabase,
    private val locationsApi: LocationsApi,
    private val locationsV3Api: LocationsV3Api
) : ItemPickerRepository {

    /**
     * Ignores the query and returns every location, cached or refreshed as the TTL decides. The
     * work runs on Dispatchers.IO, so database and network calls stay off the caller's thread.
     */
    override suspend fun getItems(query: ItemPickerQueryVM?, forceRefresh: Boolean): List<ItemPickerVM> = withContext(Dispatchers.IO) {
        listAllLocations(forceRefresh)
    }

    /**
     * The API call comes first, so the cached row holds the server's returned model rather than
     * the one passed in. If the call throws, nothing is written locally. The full-table refresh
     * time is not touched.
     */
    suspend fun createLocation(location: LocationViewModel): LocationViewModel {
        val createLocationDataModel = location.toCreateLocationDataModel()
        val response = locationsApi.createLocation(createLocationDataModel)
        val dataModel = response.location
        val entity = LocationEntity(dataModel)

        locationsDatabase.locationsDao().insert(entity)

        return LocationViewModel(dataModel)
    }

    suspend fun getLocationById(locationId: Long, forceRefresh: Boolean = false): LocationViewModel {
        return getLocationByIdFromCacheOrQueryAPI(locationId, forceRefresh)
    }

    /**
     * rxSingle starts a new coroutine for each subscription, so subscribing twice runs the lookup
     * twice.
     */
    fun getLocationByIdSingle(locationId: Long, forceRefresh: Boolean = false): Single<LocationViewModel> {
        return rxSingle {
            getLocationById(locationId, forceRefresh)
        }
    }

    suspend fun getLocationsById(locationIds: List<Long>, forceRefresh: Boolean = false): List<LocationViewModel> {
        return getLocationsByIdFromCacheOrQueryAPI(locationIds, forceRefresh)
    }

    suspend fun getLocationLiteById(locationId: Long, forceRefresh: Boolean = false): LocationLiteViewModel {
        return getLocationLiteByIdFromCacheOrQueryAPI(locationId, forceRefresh)
    }

    /**
     * The network call runs before deleteAll, so a failing request leaves the old rows in place.
     * The refresh time is stored only after the new rows are inserted, so a failure during the
     * database writes does not advance the timestamp.
     */
    suspend fun refreshLocations(): List<LocationViewModel> {
        val response = this.locationsApi.listLocations()
        val locations = response.locations

        val database = locationsDatabase.locationsDao()
        database.deleteAll()
        val entities = locations.map { LocationEntity(it) }
        database.insert(entities)

        val refreshTime = DateTime.now()
        timeToLiveRepository.setLastRefreshForLocations(refreshTime)

        return locations.map { LocationViewModel(it) }
    }

    fun listAllLocationsLiteSingle(forceRefresh: Boolean = false): Single<List<LocationLiteViewModel>> {
        return rxSingle {
            getAllLocationsLiteFromCacheOrQueryAPI(forceRefresh)
        }
    }

    suspend fun listAllLocationsLite(forceRefresh: Boolean = false): List<LocationLiteViewModel> {
        return getAllLocationsLiteFromCacheOrQueryAPI(forceRefresh)
    }

    suspend fun listAllLocations(forceRefresh: Boolean = false): List<LocationViewModel> {
        return getAllLocationsFromCacheOrQueryAPI(forceRefresh)
    }

    @Deprecated("")
    fun listAllLocationsSingle(forceRefresh: Boolean = false): Single<List<LocationViewModel>> {
        return rxSingle {
            getAllLocationsFromCacheOrQueryAPI(forceRefresh)
        }
    }

    @Deprecated("")
    fun getLocationSingleById(locationId: Long, forceRefresh: Boolean = false): Single<LocationViewModel> {
        return rxSingle {
            getLocationByIdFromCacheOrQueryAPI(locationId, forceRefresh)
        }
    }

    @Deprecated("")
    fun getLocationLiteSingleById(locationId: Long, forceRefresh: Boolean = false): Single<LocationLiteViewModel> {
        return rxSingle {
            getLocationLiteByIdFromCacheOrQueryAPI(locationId, forceRefresh)
        }
    }

    /**
     * Caches the server's returned model rather than the argument, so any fields the server
     * changes show up in later cache reads.
     */
    suspend fun updateLocation(location: LocationViewModel): LocationViewModel {
        val response = locationsApi.updateLocation(location.id, location.toDataModel())
        val dataModel = response.location
        val entity = LocationEntity(dataModel)

        locationsDatabase.locationsDao().insert(entity)
        return LocationViewModel(dataModel)
    }

    /**
     * The remote delete goes first. If it throws, the cached row is kept and the location stays
     * visible locally.
     */
    suspend fun deleteLocation(locationId: Long) {
        locationsApi.deleteLocation(locationId)
        locationsDatabase.locationsDao().delete(locationId)
    }

    private suspend fun getAllLocationsFromCache(): List<LocationViewModel> {
        return locationsDatabase.locationsDao().getAllLocations().map {
            it.toLocationVM()
        }
    }

    /**
     * Both branches return the whole table. Only the refresh branch hits the network and resets
     * the locations timestamp.
     */
    private suspend fun getAllLocationsFromCacheOrQueryAPI(forceRefresh: Boolean = false): List<LocationViewModel> {
        return if (timeToLiveRepository.shouldRefreshData("locations", forceRefresh)) {
            refreshLocations()
        } else {
            getAllLocationsFromCache()
        }
    }

    /**
     * Fetches and inserts one location but leaves the refresh time unchanged, so the next
     * whole-list read still follows the TTL.
     */
    private suspend fun getLocationByIdFromAPI(locationId: Long): LocationViewModel {
        val response = this.locationsApi.getLocation(locationId)

        val dataModel = response.location
        val entity = LocationEntity(dataModel)

        locationsDatabase.locationsDao().insert(entity)

        Timber.d("SITESDEBUG:$dataModel")
        Timber.d("SITESDEBUG:${LocationViewModel(dataModel)}")

        return LocationViewModel(dataModel)
    }

    /**
     * Both branches filter a full list rather than fetching the ids one by one.
     */
    private suspend fun getLocationsByIdFromCacheOrQueryAPI(locationIds: List<Long>, forceRefresh: Boolean = false): List<LocationViewModel> {
        return if (timeToLiveRepository.shouldRefreshData("locations", forceRefresh)) {
            getLocationsByIdFromAPI(locationIds)
        } else {
            getLocationsByIdFromCache(locationIds)
        }
    }

    private suspend fun getLocationsByIdFromCacheOrQueryAPI(locationId: Long, forceRefresh: Boolean = false): LocationViewModel {
        return if (timeToLiveRepository.shouldRefreshData("locations", forceRefresh)) {
            getLocationByIdFromAPI(locationId)
        } else {
            getLocationByIdFromCache(locationId)
        }
    }

    /**
     * Ids with no cached row are dropped with no API fallback, unlike the single-id path. For
     * example, ids [3, 7] against cached locations 1, 3 and 5 return only location 3. Result order
     * follows the table, not locationIds, and a repeated id yields one entry.
     */
    private suspend fun getLocationsByIdFromCache(locationIds: List<Long>): List<LocationViewModel> {
        return getAllLocationsFromCache().filter {
            locationIds.contains(it.id)
        }
    }

    /**
     * Refreshes the entire table even for a single id, which also resets the locations refresh
     * time, then filters the same way as the cache path.
     */
    private suspend fun getLocationsByIdFromAPI(locationIds: List<Long>): List<LocationViewModel> {
        val response = this.refreshLocations()

        return response.filter {
            locationIds.contains(it.id)
        }
    }

    /**
     * A missing row falls back to the network, so a location added after the last full refresh can
     * still be found. The fetched row is then cached by getLocationByIdFromAPI.
     */
    private suspend fun getLocationByIdFromCache(locationId: Long): LocationViewModel {
        val locationEntity = locationsDatabase.locationsDao().getLocationById(locationId)

        return locationEntity?.toLocationVM() ?: getLocationByIdFromAPI(locationId)
    }

    private suspend fun getLocationByIdFromCacheOrQueryAPI(locationId: Long, forceRefresh: Boolean = false): LocationViewModel {
        return if (timeToLiveRepository.shouldRefreshData("locations", forceRefresh)) {
            getLocationByIdFromAPI(locationId)
        } else {
            getLocationByIdFromCache(locationId)
        }
    }

    private suspend fun getLocationLiteByIdFromCacheOrQueryAPI(locationId: Long, forceRefresh: Boolean = false): LocationLiteViewModel {
        return if (timeToLiveRepository.shouldRefreshData("locations", forceRefresh)) {
            getLocationLiteByIdFromAPI(locationId)
        } else {
            getLocationLiteByIdFromCache(locationId)
        }
    }

    private suspend fun getLocationLiteByIdFromAPI(locationId: Long): LocationLiteViewModel {
        // Like getLocationByIdFromAPI, this caches the single row and leaves the lite refresh time
        // as it is, since one row does not make the whole table fresh.
        val dataModel = this.locationsV3Api.fetchLiteLocationById(locationId).errorOrData()
        val entity = LocationLiteEntity(dataModel)

        locationsLiteDatabase.locationsLiteDao().insert(entity)

        return LocationLiteViewModel(dataModel)
    }

    /**
     * A cache miss falls back to the lite API, which stores the row so the next lookup is served
     * locally.
     */
    private suspend fun getLocationLiteByIdFromCache(locationId: Long): LocationLiteViewModel {
        val locationEntity = locationsLiteDatabase.locationsLiteDao().getLocationById(locationId)

        return locationEntity?.toLocationLiteViewModel() ?: getLocationLiteByIdFromAPI(locationId)
    }

    /**
     * Uses its own key, "locations_lite", so the lite table ages separately from the full one, and
     * refreshing one does not refresh the other.
     */
    private suspend fun getAllLocationsLiteFromCacheOrQueryAPI(forceRefresh: Boolean = false): List<LocationLiteViewModel> {
        return if (timeToLiveRepository.shouldRefreshData("locations_lite", forceRefresh)) {
            refreshLocationsLite()
        } else {
            getAllLocationsLiteFromCache()
        }
    }

    private suspend fun getAllLocationsLiteFromCache(): List<LocationLiteViewModel> {
        return locationsLiteDatabase.locationsLiteDao().getAllLocations().map {
            it.toLocationLiteViewModel()
        }
    }

    private suspend fun refreshLocationsLite(): List<LocationLiteViewModel> {
        val response = this.locationsV3Api.listLiteLocations().errorOrData()
        // Rows flagged deleted are dropped before caching, so the lite table and the returned list
        // hold only live locations. The full refresh keeps whatever listLocations returns.
        val locations = response.filterNot { it.deleted }

        val database = locationsLiteDatabase.locationsLiteDao()
        database.deleteAll()
        val entities = locations.map { LocationLiteEntity(it) }
        database.insert(entities)

        // The time is recorded after the insert, under the lite key only.
        val refreshTime = DateTime.now()
        timeToLiveRepository.setLastRefreshForLocationsLite(refreshTime)

        return locations.map { LocationLiteViewModel(it) }
    }
}
