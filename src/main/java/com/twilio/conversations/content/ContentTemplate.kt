/*
 * Holds one content template decoded through kotlinx.serialization, with snake_case JSON keys
 * mapped to the Kotlin property names.
 */
package com.twilio.conversations.content

import java.util.Date
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Dates, variables and variants use custom serializers, so their JSON shape is set by those
 * classes and not by default encoding.
 */
@Serializable
data class ContentTemplate(
    val sid: String,
    @SerialName("friendly_name") val friendlyName: String,
    @SerialName("date_created") @Serializable(with = DateAsTextSerializer::class) val dateCreated: Date,
    @SerialName("date_updated") @Serializable(with = DateAsTextSerializer::class) val dateUpdated: Date,
    @Serializable(with = ContentVariablesListAsTextSerializer::class) val variables: List<ContentTemplateVariable>,
    @Serializable(with = ContentVariantsSerializer::class) val variants: Map<String, ContentData>,
)
