/*
 * Declares the Room queries for storing and reading payrolls and their hour rows, which live in
 * two tables linked only by payrollId. The combined reads return each payroll with its hours
 * through PayrollAndPayrollHours, and the deletes clear each table separately.
 */
package com.valnotix.wiw.attendance.payroll

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface PayrollDao {
    /**
     * IGNORE drops a row whose id is already stored, so re-inserting never updates it.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertPayroll(entity: PayrollEntity)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertPayrolls(entities: List<PayrollEntity>)

    /**
     * No foreign key ties a row to its payroll, so its payroll need not be stored.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertPayrollHours(entities: List<PayrollHourEntity>)

    @Query("SELECT * FROM payroll WHERE id = :payrollId")
    suspend fun getPayrollById(payrollId: Long): PayrollEntity?

    @Transaction
    @Query("SELECT * FROM payroll WHERE id = :payrollId")
    suspend fun getPayrollAndPayrollHours(payrollId: Long): PayrollAndPayrollHours?

    @Query("SELECT * FROM payroll")
    suspend fun getAllPayrolls(): List<PayrollEntity>

    /**
     * The payroll and hour reads share one transaction, so they see the same data.
     */
    @Transaction
    @Query("SELECT * FROM payroll")
    suspend fun getAllPayrollAndPayrollHours(): List<PayrollAndPayrollHours>

    /**
     * Hour rows are left in place; deleteAllPayrollHours clears payrollHours.
     */
    @Query("DELETE FROM payroll")
    suspend fun deleteAllPayrolls()

    @Query("DELETE FROM payrollHours")
    suspend fun deleteAllPayrollHours()
}
