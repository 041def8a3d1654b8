/*
 * Holds the inputs for a guided-schedule shift template and turns them into a create request.
 * Conversion returns null unless both times are set. A missing position becomes 0L and a missing
 * break becomes 0f.
 */
package com.valnotix.wiw.itempicker

import com.cynovio.core.model.CreateGSSShiftTemplateRequest
import org.joda.time.LocalTime

data class GuidedScheduleShiftTemplateVM(val accountId: Long, val startTime: LocalTime? = null, val endTime: LocalTime? = null, val positionId: Long? = null, val breakTime: Float? = null) {

    fun toCreateGuidedSchedulehiftTemplateRequest(): CreateGSSShiftTemplateRequest? {
        return if(startTime == null || endTime == null){
            null
        } else CreateGSSShiftTemplateRequest(
            account_id = accountId,
            start_time = startTime,
            end_time = endTime,
            position_id = positionId ?: 0L,
            break_time = breakTime ?: 0f
        )
    }
}
