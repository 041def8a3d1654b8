/*
 * Holds one subscription record with its optional plan, serializable through kotlinx.serialization
 * and passable between Android components as a Parcelable.
 */
package com.cynovio.core.model

import android.os.Parcelable
import com.cynovio.core.util.serializers.DateTimeSerializer
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

/**
 * Both timestamps go through DateTimeSerializer; is_active is an Int, not a Boolean.
 */
@Parcelize
@Serializable
data class SubscriptionsDM(
    val id: Int,
    @Serializable(DateTimeSerializer::class)
    val created_at: DateTime,
    @Serializable(DateTimeSerializer::class)
    val updated_at: DateTime,
    val is_active: Int,
    val updated_by: String? = null,
    val plan: PlanDM?,
) : Parcelable
