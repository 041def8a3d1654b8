package com.cynovio.core.api

import com.cynovio.core.model.schedulingrules.ShiftSchedulingRuleRequest
import com.cynovio.core.model.schedulingrules.ShiftSchedulingRulesResponse
import com.cynovio.core.model.schedulingrules.SwapShiftSchedulingRulesRequest
import com.cynovio.core.model.schedulingrules.SwapShiftSchedulingRulesResponse
import com.cynovio.core.model.schedulingrules.SwapUserSchedulingRulesRequest
import com.cynovio.core.model.schedulingrules.SwapUserSchedulingRulesResponse
import com.cynovio.core.model.schedulingrules.UserSchedulingRulesRequest
import com.cynovio.core.model.schedulingrules.UserSchedulingRulesResponse
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Rule evaluation endpoints. All of them use POST so the request model travels in the body. The
 * swap variants take the shift id in the path as a String, unlike the Long ids used elsewhere in
 * this package. Each call returns its own response type.
 */
interface SchedulingRulesApi {
    /**
     * Retrieve a list of warnings or notes (if any) for a list of shifts.
     */
    @POST("shifts/evaluate")
    suspend fun evaluateRulesForShifts(@Body request: ShiftSchedulingRuleRequest): ShiftSchedulingRulesResponse

    /**
     * Retrieve a list of warnings or notes (if any) for a list of users.
     */
    @POST("users/evaluate")
    suspend fun evaluateRulesForUsers(@Body request: UserSchedulingRulesRequest): UserSchedulingRulesResponse

    /**
     * Retrieve a list of warnings or notes (if any) for a list of users swapping in a shift.
     */
    @POST("shifts/{id}/evaluate/swapusers")
    suspend fun evaluateRulesForSwapUsers(
        @Path("id") id: String,
        @Body request: SwapUserSchedulingRulesRequest
    ): SwapUserSchedulingRulesResponse

    /**
     * Retrieve a list of warnings or notes (if any) for a list of shifts involved in a shift swap.
     */
    @POST("shifts/{id}/evaluate/swapshifts")
    suspend fun evaluateRulesForSwapShifts(
        @Path("id") id: String,
        @Body request: SwapShiftSchedulingRulesRequest
    ): SwapShiftSchedulingRulesResponse
}
