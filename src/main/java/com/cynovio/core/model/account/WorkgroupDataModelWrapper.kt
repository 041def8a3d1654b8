/*
 * Serializable wrapper that puts a WorkgroupDataModel under a "data" property when it is encoded
 * or decoded.
 */
package com.cynovio.core.model.account

import kotlinx.serialization.Serializable

@Serializable
data class WorkgroupDataModelWrapper(val data: WorkgroupDataModel)
