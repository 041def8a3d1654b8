/*
 * Builds a punch-state view model from the punch API's raw state. getPunchState fetches that
 * state, loads every referenced shift concurrently, then resolves schedules, job sites and
 * positions. Each of these is resolved either by id through its repository or by a follow-up
 * request whose query comes from getQueryBuilderForUrlOrNull. The resolved objects are attached to
 * a PunchStateVM, which is returned.
 */
package com.valnotix.wiw.data.punchstate

import com.valnotix.wiw.data.location.LocationsRepository
import com.valnotix.wiw.data.position.PositionsRepository
import com.valnotix.wiw.data.shifts.ShiftsRepository
import com.valnotix.wiw.data.site.SitesRepository
import com.valnotix.wiw.onboarding.positions.PositionVM
import com.valnotix.wiw.schedules.LocationViewModel
import com.valnotix.wiw.sites.model.SiteVM
import com.valnotix.wiw.util.OpenForTesting
import com.cynovio.core.api.FullyAuthAPI
import com.cynovio.core.api.PunchApi
import com.cynovio.core.api.PunchJankApi
import com.cynovio.core.model.punchstate.UrlOrId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import timber.log.Timber

@OpenForTesting
open class PunchStateRepository(
        val locationsRepository: LocationsRepository,
        val positionsRepository: PositionsRepository,
        val punchApi: PunchApi,
        val punchJankApi: PunchJankApi,
        val shiftsRepository: ShiftsRepository,
        val sitesRepository: SitesRepository,
        private val fullyAuthApi: FullyAuthAPI
) {
    /**
     * Copies only userId, latitude, longitude and confidence from the URL; values that fail to
     * parse are skipped. Coordinates are set only as a pair, so "?latitude=1.5" alone sets
     * neither. Any throw, including a malformed URL, yields null instead of a builder.
     */
    fun getQueryBuilderForUrlOrNull(url: String): PunchStateQueryBuilder? {
        try {
            val httpUrl = url.toHttpUrl()
            val qb = PunchStateQueryBuilder()
            httpUrl.queryParameter("userId")?.toLongOrNull()?.let { qb.userId(it) }
            val latitude: Float? = httpUrl.queryParameter("latitude")?.toFloatOrNull()
            val longitude: Float? = httpUrl.queryParameter("longitude")?.toFloatOrNull()
            val confidence: Float? = httpUrl.queryParameter("confidence")?.toFloatOrNull()
            if (latitude != null && longitude != null) {
                qb.latitude(latitude)
                qb.longitude(longitude)
            }
            if (confidence != null) {
                qb.confidence(confidence)
            }
            return qb
        }
        catch (t: Throwable) {
            Timber.d(t, "caught exception trying to parse punchstate url")
            return null
        }
    }

    suspend fun getPunchState(): PunchStateVM = getPunchState(PunchStateQueryBuilder())

    suspend fun getPunchState(builder: PunchStateQueryBuilder): PunchStateVM = withContext(Dispatchers.IO) {
        val punchState = punchApi.getPunchStateAsync(builder.queryMap() as Map<String, Any>)
        // The current shift id is put first so that a single batch fetches it together with the
        // available shifts; a missing list or shift just leaves fewer ids.
        val shiftIds = (punchState.availableShifts?.toMutableList() ?: mutableListOf()).also { list ->
            punchState.shift?.also {
                list.add(0, it)
            }
        }
        // Every request starts before any is awaited, so they run concurrently, and results keep
        // the id order. A failing child cancels the whole withContext block.
        val shifts = shiftIds
                .map { async { shiftsRepository.getShiftById(it, forceRefresh = true) } }
                .map { it.await() }
        val shift =  shifts.find { punchState.shift == it.id }
        // Drops the current shift even if the API also listed it as available.
        val availableShifts = shifts.filter { it.id != punchState.shift }
        // An id gives a one-item list, or an empty one if the repository returns null. A URL gives
        // the fetched list, or null if the URL cannot be parsed. Any other value gives null.
        val locations = when (val loc = punchState.schedules) {
            is UrlOrId.PunchStateItemId -> listOfNotNull(locationsRepository.getLocationById(loc.id, false))
            is UrlOrId.PunchStateUrl -> getQueryBuilderForUrlOrNull(loc.url)?.let {
                punchJankApi.getPunchStateLocations(it.queryMap())
                        .locations
                        .map { LocationViewModel(it) }
            }
            else -> null
        }
        val sites = when (val js = punchState.jobSites) {
            is UrlOrId.PunchStateItemId -> listOfNotNull(sitesRepository.getSiteById(js.id, false))
            is UrlOrId.PunchStateUrl -> getQueryBuilderForUrlOrNull(js.url)?.let {
                punchJankApi.getPunchStateSites(it.queryMap())
                        .sites
                        .map { SiteVM(it) }
            }
            else -> null
        }
        val positions = when (val p = punchState.positions) {
            is UrlOrId.PunchStateItemId -> listOfNotNull(positionsRepository.getPositionById(p.id, false))
            is UrlOrId.PunchStateUrl -> getQueryBuilderForUrlOrNull(p.url)?.let {
                punchJankApi.getPunchStatePositions(it.queryMap())
                        .positions
                        .map { PositionVM(it) }
            }
            else -> null
        }
        // Lists left null here are assigned as null, so null means unresolved while empty means a
        // lookup found nothing.
        PunchStateVM(punchState).apply {
            shiftViewModel = shift
            availableShiftViewModels = availableShifts
            locationViewModels = locations
            jobSiteViewModels = sites
            positionViewModels = positions
        }
    }
}
