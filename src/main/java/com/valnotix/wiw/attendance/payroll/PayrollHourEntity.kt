package com.valnotix.wiw.attendance.payroll

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey
import com.cynovio.core.model.payroll.PayrollHourDM

/**
 * payrollId must match an existing payroll id. The index speeds the relation lookup and key
 * checks.
 */
@Entity(
        tableName = "payroll_hour",
        foreignKeys = [ForeignKey(entity = PayrollEntity::class, parentColumns = ["id"], childColumns = ["payrollId"])]
)
data class PayrollHourEntity(
        @PrimaryKey val id: Long,
        @ColumnInfo(index = true)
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
