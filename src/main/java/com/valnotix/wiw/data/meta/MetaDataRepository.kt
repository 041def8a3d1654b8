/*
 * Serves the current user's metadata from a local database or the remote API, letting the
 * time-to-live check on the "meta_data" key choose which. A read from the API replaces every
 * cached row and records the refresh time. An update sends only the user section to the API,
 * replaces the cache with the response and returns that response as a MetaDataVM. The public reads
 * and updates come in both suspend and Rx Single forms.
 */
package com.valnotix.wiw.data.meta

import com.valnotix.wiw.data.TimeToLiveRepository
import com.valnotix.wiw.util.OpenForTesting
import com.cynovio.core.api.MetaDataApi
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle
import org.joda.time.DateTime

@OpenForTesting
class MetaDataRepository(
    private val metaDataApi: MetaDataApi,
    private val metaDataDatabase: MetaDataDatabase,
    private val timeToLiveRepository: TimeToLiveRepository
) {
    fun getMetaDataSingle(forceRefresh: Boolean = false) = getAllMetaDataFromCacheOrQueryAPISingle(forceRefresh)
    suspend fun getMetaData(forceRefresh: Boolean = false) = getAllMetaDataFromCacheOrQueryAPI(forceRefresh)

    fun updateMetaDataForUserSingle(
        feedbackLastDisplayedDate: String? = null,
        feedbackLastPromptType: String? = null,
        workChatWelcomeShown: Boolean? = null,
        tagsHeadsUpPrompt: Boolean? = null
    ) = rxSingle { updateMetaDataForUser(feedbackLastDisplayedDate, feedbackLastPromptType, workChatWelcomeShown, tagsHeadsUpPrompt) }

    suspend fun updateMetaDataForUser(
        feedbackLastDisplayedDate: String? = null,
        feedbackLastPromptType: String? = null,
        workChatWelcomeShown: Boolean? = null,
        tagsHeadsUpPrompt: Boolean? = null
    ) : MetaDataVM  {
        // Only the user section is built, and any argument left out goes through as null.
        val userMetaDataVM = UserMetaDataVM(feedbackLastDisplayedDate, feedbackLastPromptType, workChatWelcomeShown, tagsHeadsUpPrompt)
        return updateMetaDataForUser(MetaDataVM(userMetaDataVM))
    }

    /**
     * Unlike the suspend overload, the cache is written in a separate subscription. The returned
     * Single can therefore succeed before the cache changes, or even if the write fails.
     */
    fun updateMetaDataForUserSingle(metaDataVM: MetaDataVM) : Single<MetaDataVM>  {
        return rxSingle { metaDataApi.updateMetaDataForUser(metaDataVM.toDataModel().user) }
            .map { it.errorOrData() }
            .doOnSuccess {
                // Fire-and-forget cache update; failures are ignored.
                rxSingle {
                    // Clearing first leaves the cache holding only the response just received.
                    metaDataDatabase.metaDataDao().deleteAll()
                    metaDataDatabase.insert(it)
                }.subscribe({ }, { })
            }
            .map{ MetaDataVM(it) }
    }

    suspend fun updateMetaDataForUser(vm: MetaDataVM) : MetaDataVM  {
        // The API call runs first, so the cache is cleared only after a response has been turned
        // into data.
        val dm = vm.toDataModel().user.let { metaDataApi.updateMetaDataForUser(it).errorOrData() }
        // Neither update path sets the last-refresh time, so the time-to-live window stays as it
        // was.
        metaDataDatabase.metaDataDao().deleteAll()
        metaDataDatabase.insert(dm)
        return MetaDataVM(dm)
    }

    /**
     * This goes through the same cache-or-API choice, so forceRefresh can refetch all the
     * metadata, not just the user section.
     */
    fun getUserMetaDataSingle(forceRefresh: Boolean = false) =
        getMetaDataSingle(forceRefresh).map { it.user }
    suspend fun getUserMetaData(forceRefresh: Boolean = false) =
        getMetaData(forceRefresh).user

    private fun getAllMetaDataFromCacheOrQueryAPISingle(forceRefresh: Boolean = false): Single<MetaDataVM> {
        return rxSingle { getAllMetaDataFromCacheOrQueryAPI(forceRefresh) }
    }

    private suspend fun getAllMetaDataFromCacheOrQueryAPI(forceRefresh: Boolean = false): MetaDataVM {
        // The key, the forceRefresh flag and 15 are all passed to shouldRefreshData, and its
        // answer alone picks the API or the cache.
        return if (timeToLiveRepository.shouldRefreshData(
                "meta_data", forceRefresh, 15)) {
            getMetaDataFromAPI()
        } else {
            getMetaDataFromCache()
        }
    }

    private suspend fun getMetaDataFromCache() : MetaDataVM {
        val entity = metaDataDatabase.getMetaData()
        return MetaDataVM(entity.toDataModel())
    }

    private suspend fun getMetaDataFromAPI() : MetaDataVM  {
        return metaDataApi.fetchMetaDataForUser().errorOrData().let {
            // Cache the incoming objects and update the cache date.
            val metaDataDao = metaDataDatabase.metaDataDao()
            metaDataDao.deleteAll()
            metaDataDao.insert(MetaDataEntity(it))
            val now = DateTime.now()
            // The refresh time is recorded only after the new rows are written.
            timeToLiveRepository.setLastRefreshForMetaDataUser(now)
            MetaDataVM(it)
        }
    }
}
