package com.valnotix.wiw.attendance.paystubs

import androidx.room.Dao

@Dao
interface PaystubsDao {
    suspend fun getAllPaystubs(): List<PaystubEntity>

    suspend fun getPaystub(checkPayrollId: String): PaystubEntity

    suspend fun delete(checkPayrollId: String)

    /**
     * Not suspend, unlike the reads and deletes, so it blocks its caller.
     */
    fun insert(paystubs: List<PaystubEntity>)

    fun insert(tag: PaystubEntity)

    suspend fun deleteAll()
}
