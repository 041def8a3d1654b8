package com.cynovio.core.model.stepupauth

import kotlinx.serialization.Serializable

/**
 * @param code error code
 * @param message message text describing the error
 * @param data optional data about the error
 */
@Serializable
data class StepUpAuthApiError(
  /**
   * error code
   */
  val code: String,

  /**
   * message text describing the error
   */
  val message: String,

  /**
   * optional data about the error
   */
  val data: Data? = null
)
