/*
 * Serializable holder pairing a workgroup's users with its accounts; either list may be null.
 */
package com.cynovio.core.model.account

import com.cynovio.core.model.WorkgroupUser
import kotlinx.serialization.Serializable

@Serializable
data class WorkgroupDataModel(
    val users: List<WorkgroupUser>?,
    val accounts: List<WorkgroupAccountDataModel>?
)
