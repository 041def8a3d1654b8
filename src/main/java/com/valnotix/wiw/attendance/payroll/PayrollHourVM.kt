/*
 * View model for one payroll-hour line, built from a PayrollHourDM with its numeric type turned
 * into a PayrollHourType.
 */
package com.valnotix.wiw.attendance.payroll

import com.valnotix.wiw.util.OpenForTesting
import com.cynovio.core.model.payroll.PayrollHourDM
import com.cynovio.core.model.payroll.PayrollHourType

@OpenForTesting
data class PayrollHourVM(
        val id: Long,
        val payrollId: Long,
        val type: PayrollHourType,
        val typeLabel: String,
        val userId: Long,
        val positionId: Long,
        val hours: Float,
        val rate: Float,
        val cashTips: Float? = null,
        val total: Float
) {
    /**
     * The type is found by matching PayrollHourType ids against dataModel.type, and an id with no
     * match becomes UNKNOWN instead of failing. cashTips passes through and may stay null.
     */
    constructor(dataModel: PayrollHourDM): this(
            dataModel.id,
            dataModel.payrollId,
            PayrollHourType.values().find { it.id == dataModel.type } ?: PayrollHourType.UNKNOWN,
            dataModel.typeLabel,
            dataModel.userId,
            dataModel.positionId,
            dataModel.hours,
            dataModel.rate,
            dataModel.cashTips,
            dataModel.total
    )
}
