package com.valnotix.wiw.absences.data

import com.valnotix.wiw.data.TimeToLiveRepository
import com.valnotix.wiw.util.OpenForTesting

@OpenForTesting
class AbsencesRepository(
    private val timeToLiveRepository: TimeToLiveRepository
) {
    /**
     * Picks the API or the cache by the time-to-live check.
     */
    private suspend fun fetchAbsencesForUsersFromCacheOrQueryApi(
        users: List<String>,
        includeDeleted: Boolean = false,
        forceRefresh: Boolean = false
    ): List<AbsenceViewModel> {
        // One shared "absences" key decides freshness for every users list, not one key per user.
        val shouldRefreshData = timeToLiveRepository.shouldRefreshData("absences", forceRefresh)

        return if (shouldRefreshData) {
            listAbsencesFromApi(users = users, includeDeleted = includeDeleted)
        } else {
            listAbsencesForUsersFromCache(users)
        }
    }

}
