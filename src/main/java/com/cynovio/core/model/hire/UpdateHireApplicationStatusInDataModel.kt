/*
 * Immutable pair of the current and previous HireApplicationStage values, compared by both fields
 * as a data class.
 */
package com.cynovio.core.model.hire

data class UpdateHireApplicationStatusInDataModel(
    val stageId: HireApplicationStage,
    val previousStageId: HireApplicationStage,
)
