/*
 * Serializable pair of an amount, kept as a string, and an integer priority.
 */
package com.cynovio.core.model.paystubs

import kotlinx.serialization.Serializable

@Serializable
data class NetPaySplit(
  val amount: String,
  val priority: Int
)
