package com.valnotix.wiw.attendance.payroll

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.cynovio.core.model.payroll.PayrollHourDM

/**
 * payrollId names the payroll these hours belong to; no foreign key or index ties it to the
 * payroll table.
 */
@Entity(tableName = "payrollHours")
data class PayrollHourEntity(
        @PrimaryKey val id: Long,
        val payrollId: Long,
        val type: Int,
        val typeLabel: String,
        val userId: Long,
        val positionId: Long,
        val hours: Float,
        val rate: Float,
        val total: Float
) {

    /**
     * type stays the raw Int. The model's cashTips is not stored, so it is lost when saved and
     * read back.
     */
    constructor(dataModel: PayrollHourDM): this(
            dataModel.id,
            dataModel.payrollId,
            dataModel.type,
            dataModel.typeLabel,
            dataModel.userId,
            dataModel.positionId,
            dataModel.hours,
            dataModel.rate,
            dataModel.total
    )
}
