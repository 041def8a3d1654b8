package com.cynovio.core.model.tags

import kotlinx.serialization.Serializable

/**
 * Tag Id List Assign Request Data Model
 *
 * A request model used to assign a tag id list
 *
 * @property accountId Long
 * @property tags List<String>?
 */
@Serializable
data class TagIdListAssignRequestDataModel (
    val accountId: Long,
    val tags: List<String>? = emptyList()
)
