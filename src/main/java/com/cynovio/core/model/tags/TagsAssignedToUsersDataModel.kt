/*
 * Serializable wrapper for a required list of string ids; decoding fails if the ids field is
 * absent.
 */
package com.cynovio.core.model.tags

import kotlinx.serialization.Serializable

@Serializable
public data class TagsAssignedToUsersDataModel(
    public val ids: List<String>
)
