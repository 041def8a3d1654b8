/*
 * Defines the Room row for one paystub, keyed by check payroll id, plus a constructor that copies
 * each field of a PaystubsDM in declaration order.
 */
package com.valnotix.wiw.attendance.paystubs

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.cynovio.core.model.paystubs.PaystubsDM
import org.joda.time.DateTime

/**
 * DateTime columns are stored through the converters registered on PaystubsDatabase.
 */
@Entity(tableName = "paystubs")
data class PaystubEntity(
    @PrimaryKey
    val checkPayrollId: String,
    val payPeriodId: Long,
    val checkEmployeeId: String,
    val userId: Long,
    val payDate: DateTime,
    val startDate: DateTime,
    val endDate: DateTime,
    val grossPay: Double,
    val netPay: Double,
    val hasPreviewError: Boolean,
    val hoursWorked: Float,
    val hoursRemaining: Float,
    val isPending: Boolean,
    val isCurrentPayroll: Boolean,
    val noCheckData: Boolean,
    val paymentMethod: String,
    val reimbursements: Double,
    val deductions: Double,
    val taxes: Double,
    val type: String
){
    /**
     * Arguments are positional, so adding or reordering a column means updating this list to
     * match.
     */
    constructor(model: PaystubsDM) : this(
        model.checkPayrollId,
        model.payPeriodId,
        model.checkEmployeeId,
        model.userId,
        model.payDate,
        model.startDate,
        model.endDate,
        model.grossPay,
        model.netPay,
        model.hasPreviewError,
        model.hoursWorked,
        model.hoursRemaining,
        model.isPending,
        model.isCurrentPayroll,
        model.noCheckData,
        model.paymentMethod,
        model.reimbursements,
        model.deductions,
        model.taxes,
        model.type
    )
}
