/*
 * Room row form of the core MfaStatus model, converting to and from it.
 */
package com.valnotix.wiw.data.people

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.cynovio.core.model.MfaStatus

@Entity(tableName = "MfaStatus")
data class MfaStatusEntity(
    @PrimaryKey(true) @ColumnInfo(name = "mfastatus_id") val id: Long = 0,
    @ColumnInfo(name = "mfastatus_enabled") val enabled: Boolean,
    @ColumnInfo(name = "mfastatus_required") val required: Boolean,
    @ColumnInfo(name = "mfastatus_type") val type: String?
) {
    /**
     * Leaves id at 0, which autoGenerate treats as unset, so each insert of such an entity gets a
     * fresh id.
     */
    constructor(dataModel: MfaStatus) : this (
        enabled = dataModel.enabled,
        required = dataModel.required,
        type = dataModel.type
    )
    fun toDataModel() = MfaStatus(
        enabled, required, type
    )
}
