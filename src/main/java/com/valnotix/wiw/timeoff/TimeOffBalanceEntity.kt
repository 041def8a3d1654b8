/*
 * Room row for one time-off balance, built from either the data model or the view model; both
 * paths copy the same eight fields and leave id null.
 */
package com.valnotix.wiw.timeoff

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.cynovio.core.model.timeoff.TimeOffBalanceDataModel

import org.joda.time.DateTime

@Entity
data class TimeOffBalanceEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long? = null,
    val userId: String,
    val accountId: String,
    val requestTypeId: String,
    val balance: Float,
    val availableBalance: Float,
    val pendingRequests: Long,
    val isCapped: Boolean,
    val updatedAt: DateTime
) {
    /**
     * Passing null for id lets Room assign a new row id on insert, so entities from either
     * constructor never collide on the primary key.
     */
    constructor(dm: TimeOffBalanceDataModel) : this(
        null,
        dm.userId,
        dm.accountId,
        dm.requestTypeId,
        dm.balance,
        dm.availableBalance,
        dm.pendingRequests,
        dm.isCapped,
        dm.updatedAt
    )

    constructor(vm: TimeOffBalanceViewModel) : this(
        null,
        vm.userId,
        vm.accountId,
        vm.requestTypeId,
        vm.balance,
        vm.availableBalance,
        vm.pendingRequests,
        vm.isCapped,
        vm.updatedAt
    )
}
