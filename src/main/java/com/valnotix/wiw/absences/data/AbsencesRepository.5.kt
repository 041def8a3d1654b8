package com.valnotix.wiw.absences.data

import com.valnotix.wiw.data.TimeToLiveRepository
import com.valnotix.wiw.util.OpenForTesting

@OpenForTesting
class AbsencesRepository(
  private val timeToLiveRepository: TimeToLiveRepository
) {

  private suspend fun fetchAbsencesForShiftsFromCacheOrQueryApi(
    shifts: List<String>,
    includeDeleted: Boolean = false,
    forceRefresh: Boolean = false
  ): List<AbsenceViewModel> {
    // The freshness check uses the single key "absences", not a key per shift list.
    val shouldFetchFromApi = timeToLiveRepository.shouldRefreshData(
      "absences",
      forceRefresh
    )

    return if (shouldFetchFromApi) {
      this.listAbsencesFromApi(
        includeDeleted = includeDeleted,
        shifts = shifts
      )
    } else {
      // The cache path takes only shifts; includeDeleted applies only to the API path.
      this.listAbsencesForShiftsFromCache(shifts)
    }
  }
}
