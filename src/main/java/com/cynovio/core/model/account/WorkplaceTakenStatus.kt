/*
 * Serializable pair of a claimed flag and an integer count; neither has a default, so decoding
 * needs both.
 */
package com.cynovio.core.model.account

import kotlinx.serialization.Serializable

@Serializable
data class WorkplaceTakenStatus(
    val claimed: Boolean,
    val count: Int
)
