/*
 * Gets a user's identity attributes either from the remote metadata API or from a local Room
 * cache, then passes any attributes found to the provider. A time-to-live check on one fixed key
 * picks the source. On refresh, the API result replaces the whole cached table and the refresh
 * time is stamped; otherwise the row for the given user id is read back. Both paths wrap the
 * result in IdentifyVM, and database work runs on the IO dispatcher.
 */
package com.valnotix.wiw.data.identity

import com.valnotix.wiw.data.IDENTITY_TIME_TO_LIVE
import com.valnotix.wiw.data.TimeToLiveRepository
import com.valnotix.wiw.util.OpenForTesting
import com.cynovio.core.api.MetaDataApi
import com.cynovio.core.model.identify.IdentifyResponseDM
import com.cynovio.core.pref.APIEnvironment
import com.cynovio.core.pref.AcceptanceBranchEnvironment
import com.cynovio.core.pref.AcceptanceEnvironment
import com.cynovio.core.pref.LocalEnvironment
import com.cynovio.core.pref.StagingBranchEnvironment
import com.cynovio.core.pref.StagingEnvironment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.joda.time.DateTime

@OpenForTesting
open class IdentityRepository(
    private val metaDataApi: MetaDataApi,
    private val identityDatabase: IdentityDatabase,
    private val timeToLiveRepository: TimeToLiveRepository,
    private val ldAttributesProvider: LDAttributesProvider,
) {

    suspend fun getUserIdentityData(userId: Long, accountId: Long, forceRefresh: Boolean = false): IdentifyVM {
        val identifyVM = getUserIdentityDataFromCacheOrQueryAPI(userId, accountId, forceRefresh)
        // When the result has no attributes, for example after a cache miss, the provider is not
        // touched and keeps whatever it held before.
        identifyVM.ldAttributes?.let { ldAttributesProvider.setLDAttributes(attributes = it) }

        return identifyVM
    }

    private suspend fun getUserIdentityDataFromCacheOrQueryAPI(userId: Long, accountId: Long, forceRefresh: Boolean): IdentifyVM {
        // True means the cache is stale or forceRefresh was set, so the API is queried;
        // IDENTITY_TIME_TO_LIVE is the time-to-live passed for this key.
        val timeToLive = timeToLiveRepository.shouldRefreshData(
            "launchdarkly_attributes",
            forceRefresh,
            IDENTITY_TIME_TO_LIVE,
        )
        return if (timeToLive) {
            getIdentityDataFromApi()
        } else {
            // The lookup uses the decimal form of the caller's id, so 42L becomes "42"; it finds a
            // row only if the API last stored attributes under that same id.
            getIdentityDataFromCache(userId.toString())
        }
    }

    private suspend fun getIdentityDataFromApi(): IdentifyVM {
        val identifyResponseDM: IdentifyResponseDM = metaDataApi.identifyUser().errorOrData()
        val identifyVM = IdentifyVM(identifyResponseDM)
        // If ldAttributes is null, this becomes the text "null", because toString on a null
        // receiver returns that.
        val attributesJson = identifyVM.ldAttributes?.jsonData.toString()

        withContext(Dispatchers.IO) {
            identityDatabase.identityDao().run {
                // Deleting first means that after each successful refresh the table holds only the
                // row inserted below.
                deleteAll()
                insert(LDAttributesEntity(identifyVM.ldAttributes?.userId.toString(), attributesJson))
                // The time is stamped only after delete and insert return. If either throws, the
                // cache still counts as stale and the next call queries the API again.
                timeToLiveRepository.setLastRefreshForUserIdentity(DateTime.now())
            }
        }

        return identifyVM
    }

    private suspend fun getIdentityDataFromCache(userId: String): IdentifyVM {
        return withContext(Dispatchers.IO) {
            val attrs = identityDatabase.identityDao()
                            .getLaunchDarklyAttributes(userId)
                            ?.let { LDAttributesVM(it) }

            // A missing row gives an IdentifyVM with null attributes rather than an error.
            IdentifyVM(attrs)
        }
    }

    private fun getEnvironmentPrefix(environment: APIEnvironment): String {
        return when (environment) {
            is LocalEnvironment -> EnvironmentPrefix.LOCAL.tagName
            is StagingEnvironment -> EnvironmentPrefix.STAGING.tagName
            is StagingBranchEnvironment -> EnvironmentPrefix.STAGING.tagName
            is AcceptanceEnvironment -> EnvironmentPrefix.ACCEPTANCE.tagName
            is AcceptanceBranchEnvironment -> EnvironmentPrefix.ACCEPTANCE.tagName
            else -> ""
        }
    }

    enum class EnvironmentPrefix(val tagName: String) {
        STAGING("staging"),
        LOCAL("dev"),
        ACCEPTANCE("accept");

        /**
         * Returns the short tag, so LOCAL prints as "dev" in string templates.
         */
        override fun toString(): String {
            return tagName
        }
    }
}
