/*
 * Serializable model for an id record; a missing accountId decodes as null, and a missing tags
 * field decodes as an empty list.
 */
package com.cynovio.core.model.tags

import kotlinx.serialization.Serializable

@Serializable
public data class TagIdListResponseDataModel(
    public val id: Long,
    public val accountId: Long? = null,
    public val tags: List<String>? = emptyList()
)
