/*
 * Serializable class with no fields or members.
 */
package com.cynovio.core.model

import kotlinx.serialization.Serializable

@Serializable
class AvatarSuccessResponse
