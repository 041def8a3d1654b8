/*
 * Holds one account search result that can be decoded from JSON, with snake_case keys for holder
 * and status, and passed between Android components as a Parcelable; the plan checks compare
 * refStatus against fixed strings.
 */
package com.cynovio.core.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class AccountSearchResult(
  val id: Long = 0,
  val company: String = "",
  val subdomain: String = "",
  @SerialName("account_holder") val accountHolder: String? = null,
  val logo: String = "",
  val isRegistered: Boolean? = false,
  val place: GooglePlaceDataModel? = null,
  @SerialName("ref_status") val refStatus: String? = null,
) : Parcelable {

  val workplaceStatus: String?
    get() = this.refStatus

  /**
   * A null refStatus makes every plan check return false.
   */
  fun isOnTrialPlan() = refStatus != null && refStatus == "trial"

  fun isOnPaidPlan() = refStatus != null && refStatus == "paid"

  fun isOnUnclaimedPlan() = refStatus != null && refStatus == "unclaimed"

  /**
   * The default id of 0 means no account, so only positive ids count.
   */
  fun hasAccount() = this.id > 0
}
