/*
 * Defines a serializable time record: required id and length, optional account, user, creator,
 * position, location, site and shift ids, raw and rounded start and end times, pay rate, notes,
 * and approval and alert flags.
 */
package com.cynovio.core.model.times

import com.cynovio.core.util.serializers.DateTimeSerializer
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

/**
 * Only id and length have no default, so decoding input that omits either fails, while any other
 * missing field becomes null; each DateTime field goes through DateTimeSerializer because
 * kotlinx.serialization has no built-in serializer for Joda DateTime.
 */
@Serializable
data class UserTimeDataModel(
    val id : Long,
    val account_id : Long? = null,
    val user_id : Long? = null,
    val creator_id : Long? = null,
    val position_id : Long? = null,
    val location_id : Long? = null,
    val site_id : Long? = null,
    val shift_id : Long? = null,
    @Serializable(with = DateTimeSerializer::class)
    val start_time : DateTime? = null,
    @Serializable(with = DateTimeSerializer::class)
    val end_time : DateTime? = null,
    @Serializable(with = DateTimeSerializer::class)
    val rounded_start_time : DateTime? = null,
    @Serializable(with = DateTimeSerializer::class)
    val rounded_end_time : DateTime? = null,
    val notes : String? = null,
    val length : Float,
    val rounded_length : Float? = null,
    val hourly_rate : Double? = null,
    val alert_type : Int? = null,
    val is_approved : Boolean? = null,
    val modified_by : Long? = null,
    @Serializable(with = DateTimeSerializer::class)
    val updated_at : DateTime? = null,
    @Serializable(with = DateTimeSerializer::class)
    val created_at : DateTime? = null,
    @Serializable(with = DateTimeSerializer::class)
    val split_time : DateTime? = null,
    val is_alerted: Boolean? = null
)
