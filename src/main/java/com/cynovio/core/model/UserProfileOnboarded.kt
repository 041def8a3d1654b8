/*
 * Serializable model with one onboarding flag; an input lacking that field decodes as false.
 */
package com.cynovio.core.model

import kotlinx.serialization.Serializable

@Serializable
data class UserProfileOnboarded(
    val is_onboarded: Boolean = false
)
