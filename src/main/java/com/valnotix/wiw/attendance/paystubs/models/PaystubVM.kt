/*
 * Holds one pay stub's figures and turns them into display strings. Both secondary constructors
 * copy every field, in declaration order, from either a domain model or a stored entity, so either
 * source gives an equal value. Hours are shown without a trailing ".0", and money goes through one
 * shared currency formatter. When hasPreviewError is set, every money string becomes a blank
 * placeholder instead of a number. The taxes-and-deductions getter sets the shared formatter's
 * negative prefix each time it runs, and that prefix then also applies to later uses of
 * currencyFormat.
 */
package com.valnotix.wiw.attendance.paystubs.models

import com.valnotix.wiw.attendance.paystubs.PaystubEntity
import com.valnotix.wiw.util.OpenForTesting
import com.cynovio.core.model.paystubs.PaystubsDM
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.NumberFormat
import org.joda.time.DateTime

private const val BLANK_DOLLAR_AMOUNT = "$--"
/**
 * Uses the default locale and is shared by all instances. RoundingMode.UP rounds away from zero,
 * so in a two-decimal locale 12.341 becomes 12.35 and -12.341 becomes -12.35.
 */
internal val currencyFormat =
        NumberFormat.getCurrencyInstance().apply { roundingMode = RoundingMode.UP }

@OpenForTesting
data class PaystubVM(
        val payPeriodId: Long,
        val checkPayrollId: String,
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
) {
    constructor(model: PaystubsDM) : this(
            model.payPeriodId,
            model.checkPayrollId,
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
            model.type)

    constructor(entity: PaystubEntity) : this(
            entity.payPeriodId,
            entity.checkPayrollId,
            entity.checkEmployeeId,
            entity.userId,
            entity.payDate,
            entity.startDate,
            entity.endDate,
            entity.grossPay,
            entity.netPay,
            entity.hasPreviewError,
            entity.hoursWorked,
            entity.hoursRemaining,
            entity.isPending,
            entity.isCurrentPayroll,
            entity.noCheckData,
            entity.paymentMethod,
            entity.reimbursements,
            entity.deductions,
            entity.taxes,
            entity.type)

    val formattedHoursWorked: String
        get() = if(hoursWorked.rem(1) == 0f) {
            hoursWorked.toInt().toString()
        } else hoursWorked.toString()

    val formattedHoursRemaining: String
        get() = if(hoursRemaining.rem(1) == 0f) {
            hoursRemaining.toInt().toString()
        } else hoursRemaining.toString()

    val formattedNetPay: String
        get() = if (hasPreviewError) BLANK_DOLLAR_AMOUNT else currencyFormat.format(netPay)

    val formattedGrossPay: String
        get() = if (hasPreviewError) BLANK_DOLLAR_AMOUNT else currencyFormat.format(grossPay)

    val formattedTaxesAndDeductions: String
        get() = if (hasPreviewError) BLANK_DOLLAR_AMOUNT else {
            // The total is negated so that it prints as an outflow: taxes 100.0 plus deductions
            // 25.5 gives -125.5.
            val amount = (taxes + deductions) * -1

            // Negative amounts are shown with a leading minus sign followed by the currency symbol.
            (currencyFormat as? DecimalFormat)?.negativePrefix = "-" + (currencyFormat as? DecimalFormat)?.currency?.symbol

            // If the formatter is not a DecimalFormat, the safe casts above do nothing and the
            // locale's default negative format applies.
            currencyFormat.format(amount)
        }
}
