/*
 * Room row for a position. It can be built from the shared PositionDataModel and turned into the
 * onboarding PositionVM for display.
 */
package com.valnotix.wiw.data.position

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.valnotix.wiw.onboarding.positions.PositionVM
import com.cynovio.core.model.PositionDataModel
import com.cynovio.core.util.ColorUtils

@Entity(tableName = "positions")
data class PositionEntity(
        @PrimaryKey
        val id: Long?,
        val accountId: Long?,
        @ColumnInfo(index = true)
        val name: String,
        val color: String?,
        val sort: Int?,
        val tipsTracking: Boolean?,
        val isDeleted: Boolean?
) {

    constructor(position: PositionDataModel) : this(position.id,
            position.accountId,
            position.name,
            position.color,
            position.sort,
            position.tipsTracking,
            position.isDeleted)

    /**
     * A null id becomes 0 and a null tipsTracking becomes false. The stored color string is parsed
     * by ColorUtils.
     */
    fun toPositionVM(): PositionVM =
            PositionVM(
                    id = id ?: 0,
                    name = name,
                    color = ColorUtils.parseColorString(color),
                    trackingTips = tipsTracking ?: false
            )

}
