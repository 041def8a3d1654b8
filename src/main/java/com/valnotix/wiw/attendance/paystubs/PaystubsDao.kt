/*
 * Room access to the paystubs table: read all rows or one by payroll id, delete one or all, and
 * insert with replacement.
 */
package com.valnotix.wiw.attendance.paystubs

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface PaystubsDao {
    @Query("select * from paystubs")
    suspend fun getAllPaystubs(): List<PaystubEntity>

    @Query("select * from paystubs where checkPayrollId = :checkPayrollId")
    suspend fun getPaystub(checkPayrollId: String): PaystubEntity

    @Query("delete from paystubs where checkPayrollId = :checkPayrollId")
    suspend fun delete(checkPayrollId: String)

    /**
     * Unlike the queries, the inserts are not suspend functions, so the caller decides which
     * thread runs them.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(paystubs: List<PaystubEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(tag: PaystubEntity)

    @Query("delete from paystubs")
    suspend fun deleteAll()
}
