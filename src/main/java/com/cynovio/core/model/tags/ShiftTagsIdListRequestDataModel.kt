/*
 * Serializable request body holding a list of tag id strings under ids.
 */
package com.cynovio.core.model.tags

import kotlinx.serialization.Serializable

@Serializable
data class ShiftTagsIdListRequestDataModel(val ids: List<String>)
