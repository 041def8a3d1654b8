/*
 * Maps each shift operation of the main API to a Retrofit method, with paths relative to the base
 * URL the interface is built with. Suspend functions return the decoded body and throw when the
 * call fails. Single functions deliver the body or the error to the subscriber once subscribed.
 * The drop candidate list comes in both forms on one path, so coroutine and RxJava callers get the
 * same answer.
 */
package com.cynovio.core.api

import com.cynovio.core.model.AssignOpenShiftsRequestDataModel
import com.cynovio.core.model.AssignOpenShiftsResponseDataModel
import com.cynovio.core.model.ListShiftsResponseDataModel
import com.cynovio.core.model.ShiftCandidatesResponse
import com.cynovio.core.model.ShiftCreateDataModel
import com.cynovio.core.model.ShiftIDList
import com.cynovio.core.model.ShiftResponseDataModel
import com.cynovio.core.model.ShiftUnassignRequest
import com.cynovio.core.model.ShiftUpdateDataModel
import com.cynovio.core.model.ShiftsResponseDataModel
import com.cynovio.core.model.SuccessFailureResponse
import com.cynovio.core.model.UserCandidatesCountResponse
import com.cynovio.core.model.UserCandidatesResponse
import com.cynovio.core.model.registration.ShiftReminderMessageDataModel
import io.reactivex.Single
import kotlin.jvm.JvmSuppressWildcards
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Retrofit client for the shifts endpoints of the main API.
 */
interface ShiftsApi {

    /**
     * List shifts, filtered by the specified params.
     */
    @GET("shifts")
    @JvmSuppressWildcards
    suspend fun listShifts(@QueryMap queryMap: Map<String, Any>): ListShiftsResponseDataModel

    /**
     * A non-2xx answer throws an HTTP exception from the suspend call instead of returning an
     * empty model.
     */
    @GET("shifts/{id}")
    suspend fun getShift(@Path("id") shiftId: Long): ShiftResponseDataModel

    @POST("shifts")
    fun createShift(@Body shift: ShiftCreateDataModel): Single<ShiftResponseDataModel>

    /**
     * Update the specified shift.
     * @param includeTasks Specifies whether the tasks in the body replace the shift's tasks.
     */
    @PUT("shifts/{id}")
    suspend fun updateShift(
        @Path("id") shiftId: Long,
        @Body shift: ShiftUpdateDataModel,
        @Query("include_tasks") includeTasks: Boolean
    ): ShiftResponseDataModel

    @DELETE("shifts/{id}")
    fun deleteShift(@Path("id") shiftId: Long): Single<SuccessFailureResponse>

    /**
     * No body is given, so Retrofit sends an empty one with the POST.
     */
    @POST("shifts/{id}/take")
    fun takeShift(@Path("id") shiftId: Long): Single<ShiftResponseDataModel>

    @POST("shifts/unassign")
    fun unassignShift(@Body request: ShiftUnassignRequest): Single<ShiftsResponseDataModel>

    @POST("shifts/{id}/assign")
    fun assignOpenShiftToUsers(
        @Path("id") shiftId: Long,
        @Body request: AssignOpenShiftsRequestDataModel
    ): Single<AssignOpenShiftsResponseDataModel>

    /**
     * All the ids travel in one body, so several shifts are acknowledged in a single request.
     */
    @POST("shifts/acknowledge")
    fun acknowledgeShifts(@Body shiftIds: ShiftIDList): Single<SuccessFailureResponse>

    /**
     * The shift goes in the path and the message in the body; a failed call throws from the
     * suspend function.
     */
    @POST("shifts/{id}/notify")
    suspend fun notifyUsersOfPublishedShift(
        @Path("id") shiftId: Long,
        @Body message: ShiftReminderMessageDataModel
    ): SuccessFailureResponse

    /**
     * Users who could take over the shift in a drop request, and whether it can be released.
     */
    @GET("shifts/{id}/dropusers")
    suspend fun listUserCandidatesForShiftRequest(@Path("id") shiftId: Long): UserCandidatesResponse

    /**
     * Same endpoint and answer as listUserCandidatesForShiftRequest, as a Single for RxJava
     * callers that runs only when subscribed.
     */
    @GET("shifts/{id}/dropusers")
    fun listUserCandidatesForShiftRequestSingle(@Path("id") shiftId: Long): Single<UserCandidatesResponse>

    /**
     * Asks only for how many candidates there are, under the candidate list's path plus /count.
     */
    @GET("shifts/{id}/dropusers/count")
    suspend fun listUserCandidateCountForShiftRequest(@Path("id") shiftId: Long): UserCandidatesCountResponse

    /**
     * Shifts that could be swapped with the shift, with their users, locations and positions.
     */
    @GET("shifts/{id}/swapshifts")
    suspend fun listShiftCandidatesForShiftRequest(@Path("id") shiftId: Long): ShiftCandidatesResponse
}
