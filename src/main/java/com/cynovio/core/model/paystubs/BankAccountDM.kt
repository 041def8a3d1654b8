/*
 * Holds one bank account record read from JSON through kotlinx.serialization, mapping snake_case
 * keys to fields and nesting a NetPaySplit.
 */
package com.cynovio.core.model.paystubs

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BankAccountDM(
  @SerialName("account_number")
  val accountNumber: String,
  @SerialName("institution_name")
  val institutionName: String,
  @SerialName("net_pay_split")
  val netPaySplit: NetPaySplit,
  @SerialName("show_alert")
  val showAlert: Boolean,
  val status: String,
  val subtype: String,
  @SerialName("user_id")
  val userId: Int
)
