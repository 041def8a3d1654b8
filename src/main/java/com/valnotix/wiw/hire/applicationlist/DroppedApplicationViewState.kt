/*
 * Pairs a dragged application's state with the list position where it was dropped and an optional
 * target stage; Serializable so it can be stored.
 */
package com.valnotix.wiw.hire.applicationlist

import com.cynovio.core.model.hire.HireApplicationStage

import java.io.Serializable

data class DroppedApplicationViewState(
        val draggedState: DraggedApplicationViewState,
        val dropPosition: Int,
        val toStage: HireApplicationStage? = null
) : Serializable
