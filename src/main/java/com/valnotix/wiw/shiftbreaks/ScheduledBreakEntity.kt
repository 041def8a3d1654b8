package com.valnotix.wiw.shiftbreaks

import com.cynovio.core.model.shiftbreaks.ScheduledBreakDM

import org.joda.time.DateTime

/**
 * Mirrors ScheduledBreakDM field for field. The secondary constructor and toDataModel convert in
 * opposite directions without changing any value.
 */
data class ScheduledBreakEntity(
    val id: Long,
    val shiftId: Long,
    val endTime: DateTime?,
    val startTime: DateTime?,
    val length: Int,
    val paid: Boolean,
    val sort: Int
) {
    constructor(dataModel: ScheduledBreakDM) : this(
        dataModel.id,
        dataModel.shiftId,
        dataModel.endTime,
        dataModel.startTime,
        dataModel.length,
        dataModel.paid,
        dataModel.sort
    )

    fun toDataModel() = ScheduledBreakDM(
        id = id,
        shiftId = shiftId,
        endTime = endTime,
        startTime = startTime,
        length = length,
        paid = paid,
        sort = sort
    )
}
