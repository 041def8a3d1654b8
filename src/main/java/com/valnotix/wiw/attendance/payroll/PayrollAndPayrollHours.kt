package com.valnotix.wiw.attendance.payroll

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Room fills payrollHourEntities with every payrollHours row whose payrollId equals this payroll's
 * id.
 */
data class PayrollAndPayrollHours(
        @Embedded
        val payrollEntity: PayrollEntity,
        @Relation(parentColumn = "id", entityColumn = "payrollId")
        val payrollHourEntities: List<PayrollHourEntity>
)
