/*
 * Serializable model holding one url string under the JSON key url.
 */
package com.cynovio.core.model.paystubs

import kotlinx.serialization.Serializable

@Serializable
data class CheckComponentDM(
  val url: String
)
