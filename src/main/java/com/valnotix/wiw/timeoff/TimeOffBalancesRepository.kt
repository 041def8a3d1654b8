/*
 * Serves time-off balances from a local database cache or from the balances API, and a
 * time-to-live check keyed per scope decides which one to use. The all-users path and the
 * single-user path have the same shape: check the TTL, otherwise read cached entities, and refresh
 * from the network when the cache returns nothing. A refresh writes balances into the balances
 * database and request types into the time-off requests database, then stamps refresh times so
 * later calls can use the cache. Results are combined with lightweight user records looked up by
 * the balances' user ids.
 */
package com.valnotix.wiw.timeoff

import com.valnotix.wiw.data.TimeToLiveRepository
import com.valnotix.wiw.data.user.UsersRepository
import com.valnotix.wiw.requests.RequestsRepository
import com.valnotix.wiw.requests.data.TimeOffRequestTypeEntity
import com.valnotix.wiw.requests.data.TimeOffRequestsDatabase
import com.valnotix.wiw.util.OpenForTesting
import com.cynovio.core.api.TimeOffBalancesApi
import com.cynovio.core.model.timeoff.UpdateTimeOffBalanceRequest
import org.joda.time.DateTime

@OpenForTesting
class TimeOffBalancesRepository(
	private val timeOffBalancesApi: TimeOffBalancesApi,
	private val timeOffBalancesDatabase: TimeOffBalancesDatabase,
	private val requestsRepository: RequestsRepository,
	private val usersRepository: UsersRepository,
	private val timeOffRequestsDatabase: TimeOffRequestsDatabase,
	private val timeToLiveRepository: TimeToLiveRepository
) {

	suspend fun listBalances(forceRefresh: Boolean = false): TimeOffBalanceList {
		return getAllBalancesFromCacheOrQueryAPI(forceRefresh)
	}

	suspend fun getBalancesForUser(userId: Long, forceRefresh: Boolean = false): TimeOffBalanceList {
		return getAllBalancesForUserFromCacheOrQueryAPI(userId, forceRefresh)
	}

	/**
	 * Sends one balance change and builds the result straight from the response, with no user
	 * records; the cached balances and refresh times are left as they are.
	 */
	suspend fun updateBalanceForUser(userId: String, requestTypeId: String, balance: Long): TimeOffBalanceList =
		timeOffBalancesApi.updateTimeOffBalanceForUser(userId, listOf(UpdateTimeOffBalanceRequest(requestTypeId, balance)))
			.data
			.run {
				TimeOffBalanceList.fromDataModels(balances, requestTypes)
			}

	private suspend fun getAllBalancesFromCacheOrQueryAPI(forceRefresh: Boolean = false): TimeOffBalanceList {
		return if (timeToLiveRepository.shouldRefreshData("time_off_balances", forceRefresh)) {
			refreshTimeOffBalances()
		} else {
			getAllTimeOffBalancesFromCache()
		}
	}

	private suspend fun refreshTimeOffBalances(): TimeOffBalanceList {
		return timeOffBalancesApi.listBalances()
			.data
			.let { balancesResponse ->
				val userIds = balancesResponse.balances
					.map { it.userId.toLong() }

				val users = usersRepository.getUsersLiteById(userIds)
				timeOffBalancesDatabase.balancesDao()
					.apply {
						// The table is cleared before inserting, so balances the API no longer
						// returns do not stay in the cache; request types are replaced the same
						// way below.
						deleteAll()
						insert(balancesResponse.balances.map { TimeOffBalanceEntity(it) })
					}
				timeOffRequestsDatabase.timeOffRequestsDao()
					.apply {
						deleteAllRequestTypes()
						insertTypes(balancesResponse.requestTypes.map { TimeOffRequestTypeEntity(it) })
					}
				// Both stamps are set only after the database writes, so an exception from the API
				// or a DAO leaves the previous refresh times in place.
				timeToLiveRepository.setLastRefreshForTimeOffBalances(DateTime.now())
				timeToLiveRepository.setLastRefreshForTimeOffTypes(DateTime.now())
				TimeOffBalanceList.fromDataModels(balancesResponse.balances, balancesResponse.requestTypes, users)
			}
	}

	private suspend fun getAllTimeOffBalancesFromCache(): TimeOffBalanceList {
		return timeOffBalancesDatabase.balancesDao().listAllTimeOffBalances()
			.let { entities ->
				val types = requestsRepository.getTimeOffTypes()
				val userIds = entities.map { it.userId.toLong() }
				val users = usersRepository.getUsersLiteById(userIds)
				// An empty cache counts as missing data and triggers a full refresh, which looks
				// up its own users and builds the list from the API response.
				if (entities.isEmpty()) refreshTimeOffBalances()
				else TimeOffBalanceList.fromEntities(entities, types, users)
			}
	}

	// Fetches Time Off Balances for the specified user_id.
	// If the Balances data is not available from the database, query backend API for it
	private suspend fun getAllBalancesForUserFromCacheOrQueryAPI(userId: Long, forceRefresh: Boolean = false): TimeOffBalanceList {
		// Each user has a separate TTL key, e.g. userId 42 gives "time_off_balances42", so
		// per-user freshness is tracked apart from the all-users list.
		return if (timeToLiveRepository.shouldRefreshData("time_off_balances" + userId, forceRefresh)) {
			refreshTimeOffBalancesForUser(userId)
		} else {
			getAllTimeOffBalancesForUserFromCache(userId)
		}
	}

	private suspend fun refreshTimeOffBalancesForUser(userId: Long): TimeOffBalanceList {
		return timeOffBalancesApi
			.getBalancesForUser(userId.toString())
			.data
			.let { response ->
				val user = usersRepository.getUserLiteById(userId)
				// Unlike the full refresh, nothing is deleted first, so rows belonging to other
				// users stay in the cache.
				timeOffBalancesDatabase.balancesDao()
					.apply { insert(response.balances.map { TimeOffBalanceEntity(it) }) }
				timeOffRequestsDatabase.timeOffRequestsDao().apply {
					insertTypes(response.requestTypes.map { TimeOffRequestTypeEntity(it) })
				}
				timeToLiveRepository.setLastRefreshForTimeOffBalancesForUser(userId.toString(), DateTime.now())
				timeToLiveRepository.setLastRefreshForTimeOffTypes(DateTime.now())
				// listOfNotNull turns a failed user lookup into an empty list instead of a list
				// holding null.
				TimeOffBalanceList.fromDataModels(response.balances, response.requestTypes, listOfNotNull(user))
			}
	}

	private suspend fun getAllTimeOffBalancesForUserFromCache(userId: Long): TimeOffBalanceList {
		return timeOffBalancesDatabase.balancesDao().getTimeOffBalancesForUser(userId.toString())
			.let { entities ->
				val requestTypes = requestsRepository.getTimeOffTypes()
				val user = usersRepository.getUserLiteById(userId)
				// Same empty-cache fallback as the all-users path, limited to this user.
				if (entities.isEmpty()) refreshTimeOffBalancesForUser(userId)
				else TimeOffBalanceList.fromEntities(entities, requestTypes, listOfNotNull(user))
			}
	}

}
