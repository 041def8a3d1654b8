/*
 * Room row for one payroll, built from a PayrollDM through the secondary constructor.
 */
package com.valnotix.wiw.attendance.payroll

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.cynovio.core.model.payroll.PayrollDM
import org.joda.time.DateTime

@Entity(tableName = "payroll")
data class PayrollEntity(
        @PrimaryKey val id: Long,
        val startDate: DateTime?,
        val endDate: DateTime?,
        val isFinalized: Boolean,
        val isClosed: Boolean
) {

    /**
     * A null isFinalized or isClosed in the model is stored as false, so a missing flag reads back
     * as false.
     */
    constructor(dataModel: PayrollDM): this(
            dataModel.id,
            dataModel.startDate,
            dataModel.endDate,
            dataModel.isFinalized ?: false,
            dataModel.isClosed ?: false
    )

}
