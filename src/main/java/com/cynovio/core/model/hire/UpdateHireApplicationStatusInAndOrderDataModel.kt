/*
 * Immutable holder pairing the current and previous HireApplicationStage with an order kept as
 * text.
 */
package com.cynovio.core.model.hire

data class UpdateHireApplicationStatusInAndOrderDataModel(
    val stageId: HireApplicationStage,
    val previousStageId: HireApplicationStage,
    val order: String
)
