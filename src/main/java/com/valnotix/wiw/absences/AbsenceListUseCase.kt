/*
 * Defines the suspend calls that build absence list rows, either for current absences or for older
 * ones.
 */
package com.valnotix.wiw.absences

interface AbsenceListUseCase {
    suspend fun buildDataList(forceRefresh: Boolean = false): List<AbsenceListViewModel>

    suspend fun buildOlderDataList(isEmptyList: Boolean, forceRefresh: Boolean = false): List<AbsenceListViewModel>
}
