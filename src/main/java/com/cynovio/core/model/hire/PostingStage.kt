/*
 * Describes a named stage and its actions, each pointing to another stage through toStageId, with
 * flags for hiding and button display.
 */
package com.cynovio.core.model.hire

data class PostingStage(
    val id: String,
    val name: String,
    val actions: List<StageAction>,
    val isHidden: Boolean,
    val isButton: Boolean
) {
    data class StageAction(
        val name: String,
        val isPrimary: Boolean,
        val toStageId: String,
        val isHidden: Boolean
    )
}
