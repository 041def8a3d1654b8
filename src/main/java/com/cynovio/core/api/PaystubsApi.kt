/*
 * Retrofit suspend calls for a user's payroll data: paycheck lists, a streamed paystub download,
 * the URL of an embedded employee component, the employee record and its address update, address
 * validation, and bank accounts. The download and component calls take an optional "W-Token"
 * header, and Retrofit leaves a header out when its value is null. Because of @Streaming, the
 * download body is not buffered in memory, so the caller must read and close it.
 */
package com.cynovio.core.api

import com.cynovio.core.model.paystubs.BankAccountDM
import com.cynovio.core.model.paystubs.CheckComponentDM
import com.cynovio.core.model.paystubs.PayrollAddressUpdateRequest
import com.cynovio.core.model.paystubs.PayrollEmployeesDM
import com.cynovio.core.model.paystubs.PayrollHomeAddress
import com.cynovio.core.model.paystubs.PaystubsDM
import kotlin.jvm.JvmSuppressWildcards
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming

interface PaystubsApi {
    /**
     * Get the paycheck information of a user.
     *
     * @param userId
     */

    @GET("employees/{id}/payrolls")
    @JvmSuppressWildcards
    suspend fun getPaystubs(@Path("id") userId: Long): List<PaystubsDM>

    /**
     * Download the paycheck information of a user.
     *
     * @param checkPayrollId
     */
    @Streaming
    @GET("paystubs/{payrollID}/download")
    suspend fun downloadPaystub(@Header("W-Token") stepUpToken: String? = null, @Path("payrollID") checkPayrollId: String): Response<ResponseBody>

    /**
     * Get the URL to Add or Update Paycheck embedded component.
     */
    @GET("components/employee")
    @JvmSuppressWildcards
    suspend fun getCheckComponentUrl(
        @Header("W-Token") stepUpToken: String? = null,
        @Query("userId") userId: Long,
        @Query("type") type: String = "onboarding"
    ): CheckComponentDM

    /**
     * Reads the payroll employee record at the same "employees/{id}" path that
     * updateEmployeeAddress patches.
     */
    @GET("employees/{id}")
    @JvmSuppressWildcards
    suspend fun getEmployees(@Path("id") userId: Long): PayrollEmployeesDM

    /**
     * With no return type, the call yields Unit, and an error status is thrown as an
     * HttpException.
     */
    @PATCH("employees/{id}")
    suspend fun updateEmployeeAddress(
        @Path("id") userId: Long,
        @Body addressUpdateRequest: PayrollAddressUpdateRequest
    )

    /**
     * With no return type, validation succeeds by not throwing.
     */
    @POST("validate-address")
    @JvmSuppressWildcards
    suspend fun validateAddress(@Body addressRequest: PayrollHomeAddress)

    @GET("bank-accounts")
    @JvmSuppressWildcards
    suspend fun getBankAccounts(@Query("userId") userId: Long): List<BankAccountDM>
}
