/*
 * Serves job positions from a local database cache or from the network API, using the time-to-live
 * store under the "positions" key to decide which source to read. The read paths build RxJava
 * Singles that check freshness on subscription and then fetch from the API and rewrite the cache,
 * or read from the cache. Suspend wrappers block on those Singles to return plain values. The
 * write paths call the API first and then store the server's returned record locally, so the cache
 * holds what the server accepted rather than the caller's input.
 */
package com.valnotix.wiw.data.position

import com.valnotix.wiw.data.TimeToLiveRepository
import com.valnotix.wiw.itempicker.ItemPickerQueryVM
import com.valnotix.wiw.itempicker.ItemPickerRepository
import com.valnotix.wiw.itempicker.ItemPickerVM
import com.valnotix.wiw.onboarding.positions.PositionVM
import com.valnotix.wiw.onboarding.positions.toDataModelList
import com.valnotix.wiw.util.OpenForTesting
import com.cynovio.core.api.IndustryApi
import com.cynovio.core.api.PositionsApi
import io.reactivex.Single
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.rxSingle
import kotlinx.coroutines.withContext
import org.joda.time.DateTime

@OpenForTesting
class PositionsRepository(private val timeToLiveRepository: TimeToLiveRepository,
                          private val industryApi: IndustryApi,
                          private val positionsDatabase: PositionsDatabase,
                          private val positionsApi: PositionsApi) : ItemPickerRepository {

    /**
     * Waits for the cache-or-API Single to finish on the calling coroutine's thread.
     */
    suspend fun listAllPositions(forceRefresh: Boolean = false): List<PositionVM> =
            getAllPositionsFromCacheOrQueryAPI(forceRefresh).blockingGet()

    fun listAllPositionsSingle(forceRefresh: Boolean = false): Single<List<PositionVM>> =
            getAllPositionsFromCacheOrQueryAPI(forceRefresh)

    fun getPositionSingleById(positionId: Long, forceRefresh: Boolean = false): Single<PositionVM> =
            getPositionByIdFromCacheOrQueryAPI(positionId, forceRefresh)

    suspend fun getSuggestedPositions(industryId: Long): List<String> {
        return industryApi.getSuggestedPositions(industryId).positions
    }

    /**
     * Blocks on the Single on the IO dispatcher so the database or network wait does not hold the
     * caller's thread.
     */
    suspend fun getPositionById(positionId: Long, forceRefresh: Boolean = false): PositionVM {
        return withContext(Dispatchers.IO) {
            getPositionByIdFromCacheOrQueryAPI(positionId, forceRefresh).blockingGet()
        }
    }

    suspend fun savePosition(position: PositionVM): PositionVM {
        val request = position.toCreateDataModel()
        val networkPosition = positionsApi.createPosition(request).position
        positionsDatabase.positionsDao().insert(PositionEntity(networkPosition))

        return PositionVM(networkPosition)
    }

    /**
     * Unlike the single-item save, this also stamps the positions refresh time, so the next reads
     * treat the cache as fresh.
     */
    suspend fun savePositions(positions: List<PositionVM>): List<PositionVM> {
        val request = positions.toDataModelList()
        val networkPositions = positionsApi.createPositions(request).positions

        positionsDatabase.positionsDao().insert(networkPositions.map(::PositionEntity))
        timeToLiveRepository.setLastRefreshForPositions(DateTime.now())

        return networkPositions.map(::PositionVM)
    }

    suspend fun updatePosition(position: PositionVM): PositionVM {
        val request = position.toUpdateDateModel()
        val networkPosition = positionsApi.updatePosition(position.id, request).position
        positionsDatabase.positionsDao().insert(PositionEntity(networkPosition))

        return PositionVM(networkPosition)
    }

    /**
     * The API call comes first, so if it throws, the local row stays in place.
     */
    suspend fun deletePosition(positionId: Long) {
        positionsApi.deletePosition(positionId)
        positionsDatabase.positionsDao().delete(positionId)
    }

    /**
     * Clears the table before inserting, so positions removed on the server also disappear from
     * the cache, and then records the refresh time.
     */
    private fun refreshPositions(): Single<List<PositionVM>> {
        return rxSingle {
            val networkPositions = positionsApi.listPositions().positions

            with(positionsDatabase.positionsDao()) {
                deleteAll()
                insert(networkPositions.map { PositionEntity(it) })
            }

            timeToLiveRepository.setLastRefreshForPositions(DateTime.now())
            networkPositions.map(::PositionVM)
        }
    }

    private fun getAllPositionsFromCache(): Single<List<PositionVM>> {
        val allPositions = positionsDatabase.positionsDao().getAllPositions()
        return allPositions.map { it.map(PositionEntity::toPositionVM) }
    }

    /**
     * rxSingle defers the freshness check until subscription, so each subscriber gets a new
     * decision; true goes to the network and false to the cache.
     */
    private fun getAllPositionsFromCacheOrQueryAPI(forceRefresh: Boolean = false): Single<List<PositionVM>> {
        return rxSingle {
            timeToLiveRepository.shouldRefreshData("positions", forceRefresh)
        }.flatMap {
            if (it) {
                refreshPositions()
            } else {
                getAllPositionsFromCache()
            }
        }
    }

    private fun getPositionByIdFromAPI(positionId: Long): Single<PositionVM> {
        return rxSingle {
            val networkPosition = positionsApi.getPosition(positionId).position
            positionsDatabase.positionsDao().insert(PositionEntity(networkPosition))
            networkPosition.let(::PositionVM)
        }
    }

    /**
     * If the Maybe is empty, flatMapSingle signals NoSuchElementException, and onErrorResumeNext
     * turns that, or any DAO error, into an API fetch that also caches the result.
     */
    private fun getPositionByIdFromCache(positionId: Long): Single<PositionVM> {
        return positionsDatabase.positionsDao().getPositionByIdMaybe(positionId)
            .flatMapSingle { Single.just(it.toPositionVM()) }
            .onErrorResumeNext { getPositionByIdFromAPI(positionId) }
    }

    fun getPositionByIdFromCacheOrQueryAPI(positionId: Long, forceRefresh: Boolean = false): Single<PositionVM> {
        return rxSingle {
            timeToLiveRepository.shouldRefreshData("positions", forceRefresh)
        }.flatMap {
            if (it) {
                getPositionByIdFromAPI(positionId)
            } else {
                getPositionByIdFromCache(positionId)
            }
        }
    }

    /**
     * Any query that is not a PositionsItemPickerQueryVM, or a null list, leaves every item in.
     * For example, with positionIds [3, 5], locationIds null and items 1, 3 and 5, only 3 and 5
     * are kept.
     */
    override suspend fun getItems(query: ItemPickerQueryVM?, forceRefresh: Boolean): List<ItemPickerVM> {
        return withContext(Dispatchers.IO) {
            val all = listAllPositions(forceRefresh)
            return@withContext all.filter { item ->
                (query as? PositionsItemPickerQueryVM)?.locationIds?.contains(item.id) ?: true
            }.filter { item ->
                (query as? PositionsItemPickerQueryVM)?.positionIds?.contains(item.id) ?: true
            }
        }
    }

}
