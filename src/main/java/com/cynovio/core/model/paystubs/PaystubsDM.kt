package com.cynovio.core.model.paystubs

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.cynovio.core.util.serializers.DateTimeSerializer
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

/**
 * @property payPeriodId ID of the pay period
 * @property checkPayrollId Internal ID Paycor uses to handle this paystub
 * @property checkEmployeeId Internal ID Paycor uses for the person's check
 * @property userId ID of the user
 * @property payDate Date that the pay was deposited
 * @property startDate Date that this paystub window covers from
 * @property endDate Date that this paystub window covers to
 * @property grossPay The amount of pay received before reimbursements, deductions, and taxes
 * @property netPay The amount of pay taken home
 * @property hasPreviewError Boolean if there is a preview error for this paystub
 * @property hoursWorked The number of hours worked during this pay period
 * @property hoursRemaining Hours left in current open pay period (not pending)
 * @property isPending A bool if this paystub is pending
 * @property isCurrentPayroll A boolean value if this paystub is for the active payroll period
 * @property noCheckData A boolean value to tell if this paystub actually has paycor data
 * @property paymentMethod The payment method of this paystub
 * @property reimbursements From entire pay period
 * @property deductions From entire pay period
 * @property taxes From entire pay period
 * @property type Check or Direct Deposit
 */
@Parcelize
@Serializable
data class PaystubsDM(
  @SerializedName("pay_period_id")
  @SerialName("pay_period_id")
  val payPeriodId: Long,
  @SerializedName("check_payroll_id")
  @SerialName("check_payroll_id")
  val checkPayrollId: String,
  @SerializedName("check_employee_id")
  @SerialName("check_employee_id")
  val checkEmployeeId: String,
  @SerializedName("user_id")
  @SerialName("user_id")
  val userId: Long,
  @SerializedName("pay_date")
  @SerialName("pay_date")
  @Serializable(with = DateTimeSerializer::class)
  val payDate: DateTime,
  @SerializedName("start_date")
  @SerialName("start_date")
  @Serializable(with = DateTimeSerializer::class)
  val startDate: DateTime,
  @SerializedName("end_date")
  @SerialName("end_date")
  @Serializable(with = DateTimeSerializer::class)
  val endDate: DateTime,
  @SerializedName("gross_pay")
  @SerialName("gross_pay")
  val grossPay: Double,
  @SerializedName("net_pay")
  @SerialName("net_pay")
  val netPay: Double,
  @SerializedName("has_preview_error")
  @SerialName("has_preview_error")
  val hasPreviewError: Boolean,
  @SerializedName("hours_worked")
  @SerialName("hours_worked")
  val hoursWorked: Float,
  @SerializedName("hours_remaining")
  @SerialName("hours_remaining")
  val hoursRemaining: Float,
  @SerializedName("is_pending")
  @SerialName("is_pending")
  val isPending: Boolean,
  @SerializedName("is_current_payroll")
  @SerialName("is_current_payroll")
  val isCurrentPayroll: Boolean,
  @SerializedName("no_check_data")
  @SerialName("no_check_data")
  val noCheckData: Boolean,
  @SerializedName("payment_method")
  @SerialName("payment_method")
  val paymentMethod: String,
  @SerializedName("reimbursements")
  val reimbursements: Double,
  @SerializedName("deductions")
  val deductions: Double,
  @SerializedName("taxes")
  val taxes: Double,
  @SerializedName("type")
  val type: String
) : Parcelable
