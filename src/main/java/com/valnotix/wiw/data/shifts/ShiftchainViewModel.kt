/*
 * Parcelable shift chain with the same seven fields as ShiftchainEntity, so it can be put in a
 * Bundle or Intent. Two secondary constructors build it from a ShiftchainDataModel or from a
 * ShiftchainEntity, giving one type whichever source is read.
 */
package com.valnotix.wiw.data.shifts

import android.os.Parcelable
import com.valnotix.wiw.util.OpenForTesting
import com.cynovio.core.model.ShiftchainDataModel
import kotlinx.parcelize.Parcelize
import org.joda.time.DateTime

@OpenForTesting
@Parcelize
data class ShiftchainViewModel(
    val key: String,
    val rrule: String? = null,
    val until: DateTime,
    val week: Int,
    val weekdays: Int? = null,
    val timezone_id: String? = null,
    val count: Int
): Parcelable {
    /**
     * Field-for-field copy of the data model.
     */
    constructor(shiftChainDataModel: ShiftchainDataModel) : this(
        shiftChainDataModel.key,
        shiftChainDataModel.rrule,
        shiftChainDataModel.until,
        shiftChainDataModel.week,
        shiftChainDataModel.weekdays,
        shiftChainDataModel.timezone_id,
        shiftChainDataModel.count
    )

    /**
     * Field-for-field copy of a stored row.
     */
    constructor(entity: ShiftchainEntity) : this(
        entity.key,
        entity.rrule,
        entity.until,
        entity.week,
        entity.weekdays,
        entity.timezone_id,
        entity.count
    )
}
