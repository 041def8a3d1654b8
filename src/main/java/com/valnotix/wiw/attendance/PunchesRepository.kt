/*
 * Fetches punches with date-time query values converted to ISO 8601 strings, then maps each
 * returned item into a PunchVM.
 */
package com.valnotix.wiw.attendance

import com.valnotix.wiw.util.convertDateTimeValuesToIso8601Strings
import com.cynovio.core.api.PunchesApi

class PunchesRepository(private val punchesApi: PunchesApi) {

    suspend fun getPunches(queryMap: Map<String, Any> = emptyMap()): List<PunchVM> {
        return punchesApi.listPunches(queryMap.convertDateTimeValuesToIso8601Strings())
            .errorOrData()
            .map { PunchVM(it) }
    }
}
