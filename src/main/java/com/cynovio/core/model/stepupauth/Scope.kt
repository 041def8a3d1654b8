/*
 * Serializable record of a scope name with its expiry and maximum lifetime.
 */
package com.cynovio.core.model.stepupauth

import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding fails when any is missing.
 */
@Serializable
data class Scope(
  val expires: Int,
  val maxLifetime: Int,
  val scope: String
)
