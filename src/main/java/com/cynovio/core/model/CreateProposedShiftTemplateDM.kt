/*
 * A shift template to create on onboarding import, tied to its position by the position's string
 * uuid rather than its numeric id.
 */
package com.cynovio.core.model

import com.cynovio.core.util.serializers.LocalTimeSerializer
import kotlinx.serialization.Serializable
import org.joda.time.LocalTime

/**
 * The LocalTime fields hold only a time of day, and LocalTimeSerializer decides their text form.
 */
@Serializable
data class CreateProposedShiftTemplateDM(
    val uuid: String,
    @Serializable(LocalTimeSerializer::class)
    val startTime: LocalTime,
    @Serializable(LocalTimeSerializer::class)
    val endTime: LocalTime,
    val proposedPositionId: String,
    val color: String,
)
