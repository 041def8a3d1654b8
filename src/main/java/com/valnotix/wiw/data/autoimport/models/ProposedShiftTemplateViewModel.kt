/*
 * Holds one proposed shift template, linked to a position by id and optionally by a resolved view
 * model, and turns it into a create request. The request names its position by that position's
 * create-request uuid, so the positions must be converted first.
 */
package com.valnotix.wiw.data.autoimport.models

import android.content.Context
import androidx.core.content.ContextCompat
import com.valnotix.wiw.util.UIUtils
import com.cynovio.core.model.CreateProposedShiftTemplateDM
import com.cynovio.core.model.ProposedShiftTemplateDM
import com.cynovio.core.util.ColorUtils
import java.util.UUID
import org.joda.time.LocalTime

data class ProposedShiftTemplateViewModel(
    val uuid: String = UUID.randomUUID().toString(),
    val startTime: LocalTime,
    val endTime: LocalTime,
    val positionId: Long,
    val position: ProposedPositionViewModel?,
    val colorId: Int = UIUtils.getShiftColors().random().first
) : ProposedViewModel {

    /**
     * positionId is kept even when the caller found no position and passes null.
     */
    constructor(dm: ProposedShiftTemplateDM, position: ProposedPositionViewModel?) : this(
        startTime = dm.startTime,
        endTime = dm.endTime,
        positionId = dm.positionId,
        position = position
    )

    fun toCreateDM(positionUuid: String, context: Context?) = CreateProposedShiftTemplateDM(
            uuid = UUID.randomUUID().toString(),
            startTime = startTime,
            endTime = endTime,
            // NOT the index, this is because of the CreateProposedPositionDM uuid
            proposedPositionId = positionUuid,
            color = context?.let { ColorUtils.getColorString(ContextCompat.getColor(it, colorId)) } ?: "#CCCCCC"
        )

    override val label: String get() {
        // With a position labelled Bar, this gives "09:00:00.000 - 17:00:00.000 as Bar", using
        // LocalTime's default text.
        return position?.let {"$startTime - $endTime as ${it.label}"} ?: "$startTime - $endTime"
    }

    // uuid and colour do not take part in equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProposedShiftTemplateViewModel) return false
        // position compares by id and name only, so templates linked to separately built position
        // view models can still be equal.
        return startTime == other.startTime && endTime == other.endTime &&
            positionId == other.positionId && position == other.position
    }

    override fun hashCode(): Int {
        // Mirrors equals; a null position hashes as 0.
        return ((startTime.hashCode() * 31 + endTime.hashCode()) * 31 + positionId.hashCode()) * 31 +
            (position?.hashCode() ?: 0)
    }
}
