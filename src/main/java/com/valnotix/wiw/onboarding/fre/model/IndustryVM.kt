/*
 * Carries one industry for the onboarding screens, built from an IndustryDM whose snake_case
 * fields map one-to-one onto camelCase properties; createdAt is marked to serialize with
 * DateTimeSerializer.
 */
package com.valnotix.wiw.onboarding.fre.model

import com.cynovio.core.model.IndustryDM
import com.cynovio.core.util.serializers.DateTimeSerializer
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

data class IndustryVM(
    val id: Long,
    val sicCode: String,
    val naicsCode: String,
    val name: String,
    val parent: Long,
    val sort: Long,
    val children: List<IndustryVM>?,
    @Serializable(with = DateTimeSerializer::class)
    val createdAt: DateTime,
) {
    /**
     * Maps children recursively, so the whole subtree is converted; a null children list stays
     * null rather than becoming empty.
     */
    constructor(dm: IndustryDM) : this(
        id = dm.id,
        sicCode = dm.sic_code,
        naicsCode = dm.naics_code,
        name = dm.name,
        parent = dm.parent,
        sort = dm.sort,
        children = dm.children?.map(::IndustryVM),
        createdAt = dm.created_at
    )
}
