package com.cynovio.core.model.account

import kotlinx.serialization.Serializable

// The various IDs (or a list of the IDs) that are available for the account.
@Serializable
data class WorkgroupAccountFeaturesDataModel(
    val plan: List<String>?,
    val required: List<String>?,
    val additional: List<String>?
) {
    // Missing groups count as empty.
    fun toSingleList(): List<String> = listOf(
        *(plan?.toTypedArray() ?: emptyArray()),
        *(required?.toTypedArray() ?: emptyArray()),
        *(additional?.toTypedArray() ?: emptyArray())
    )
}
