package com.cynovio.core.api

import com.cynovio.core.model.payroll.PayrollDataResponseDM
import com.cynovio.core.model.payroll.PayrollResponseDM
import com.cynovio.core.model.payroll.PayrollStatsResponseDataModel
import com.cynovio.core.model.payroll.PayrollsResponseDM
import org.joda.time.DateTime
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Payroll endpoints for your W2 employees
 */
interface PayrollApi {
    /**
     * This API can be used to display events/tasks related to payroll for your W2 employees
     *
     * @param start Time filter to get events after the specified date
     * @param end Time filter to get events before the specified date
     */
    @GET("payrolls")
    suspend fun listPayrollsBetween(
        @Query("start") start: DateTime,
        @Query("end") end: DateTime,
    ): PayrollsResponseDM

    /**
     * This API can be used to display events/tasks related to payroll for your W2 employees
     */
    @GET("payrolls")
    suspend fun listPayrolls(): PayrollsResponseDM

    /**
     * This API can be used to display information about your payroll provider.
     * @param payrollId ID of a payroll, unique within your organization
     */
    @GET("payrolls/{id}")
    suspend fun getPayrollById(@Path("id") payrollId: Long): PayrollResponseDM

    /**
     * This API can be used for searching for attached documents for a payroll.
     * It returns an array of the attached Documents.
     * @param payrollId ID of a payroll, unique within your organization
     */
    @GET("payrolls/{id}/data")
    suspend fun getPayrollData(@Path("id") payrollId: Long): PayrollDataResponseDM

    /**
     * This API can be used for summarizing your W2 payrolls over a time period.
     * It will include pay for employees in that time period.
     * For example, "Last Friday's payroll" or "last month's pay".
     * Note: Pay is not based on time-clock information, rather pay is prepared by your payroll provider.
     * If your payroll provider does not syncronize employee pay, then using this API may not make sense.
     *
     * @param payrollId ID of a payroll, unique within your organization
     * @param mapObjects Optional boolean for server mapping of objects. (Default = true)
     */
    @GET("payrolls/{id}/stats")
    suspend fun getPayrollStats(
        @Path("id") payrollId: Long,
        @Query("mapObjects") mapObjects: Boolean = true,
    ): PayrollStatsResponseDataModel
}
