/*
 * Storage contract for shift chains that mirrors ShiftsDao but addresses rows by string key
 * instead of long id.
 */
package com.valnotix.wiw.data.shifts

interface ShiftchainsDao {

    suspend fun getAllShiftchains(): List<ShiftchainEntity>

    suspend fun getShiftchainByKey(key: String): ShiftchainEntity

    fun insert(shiftchain: ShiftchainEntity)

    fun insert(shiftchains: List<ShiftchainEntity>)

    fun delete(shift: ShiftchainEntity)

    fun deleteAll()

    fun delete(shiftchainKey: String)
}
