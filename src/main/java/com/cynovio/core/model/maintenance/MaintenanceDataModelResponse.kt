/*
 * Wraps a list of maintenance records under a single serializable data field.
 */
package com.cynovio.core.model.maintenance

import kotlinx.serialization.Serializable

@Serializable
data class MaintenanceDataModelResponse(val data: List<MaintenanceDataModel>)
