package com.cynovio.core.model.stepupauth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Value of data of the error
 */
@Serializable
data class Data(

  // Note: in JSON, the property name is "attempts-remaining"
  @SerialName("attempts-remaining")
  val attemptsRemaining: Int? = -1,

  // Note: in JSON, the property name is "lockout-minutes"
  @SerialName("lockout-minutes")
  val lockoutMinutes: Int? = -1
)
