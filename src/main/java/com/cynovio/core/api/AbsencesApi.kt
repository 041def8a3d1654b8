/*
 * Declares Retrofit coroutine endpoints that read, list, create, patch and delete absences under
 * the absences path. Every call except deleteAbsence returns its payload wrapped in
 * SchedulingServiceResponse. Because these are suspend functions, a non-2xx reply is thrown as an
 * HttpException instead of being returned.
 */
package com.cynovio.core.api

import com.cynovio.core.model.SchedulingServiceResponse
import com.cynovio.core.model.absences.AbsenceDataModel
import com.cynovio.core.model.absences.AbsenceResponse
import com.cynovio.core.model.absences.AbsencesResponse
import com.cynovio.core.model.absences.CreateAbsenceDataModel
import com.cynovio.core.model.absences.CreateAbsenceResponse
import com.cynovio.core.model.absences.ShiftAbsencesRequest
import com.cynovio.core.model.absences.UserAbsencesRequest
import org.joda.time.DateTime
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface AbsencesApi {
    @GET("absences/{id}")
    suspend fun getAbsence(
        @Path("id") id: Long,
        @Query("includeRelatedData") includeRelatedObjects: Boolean): SchedulingServiceResponse<AbsenceResponse>

    /**
     * Start and end are required and bound the window. Limit and page default to null, and
     * Retrofit leaves out null query values. So a call with only the dates sends just start, end
     * and includeRelatedData=false.
     */
    @GET("absences")
    suspend fun listAbsences(
        @Query("start") start: DateTime,
        @Query("end") end: DateTime,
        @Query("limit") limit: Int? = null,
        @Query("page") page: Int? = null,
        @Query("includeRelatedData") includeRelatedObjects: Boolean = false): SchedulingServiceResponse<AbsencesResponse>

    @POST("absences/users")
    suspend fun listAbsencesForUsers(
        @Body request: UserAbsencesRequest): SchedulingServiceResponse<AbsencesResponse>

    @POST("absences/shifts")
    suspend fun listAbsencesForShifts(
        @Body request: ShiftAbsencesRequest): SchedulingServiceResponse<AbsencesResponse>

    @POST("absences")
    suspend fun createAbsence(
        @Body absence: CreateAbsenceDataModel
    ): SchedulingServiceResponse<CreateAbsenceResponse>

    @PATCH("absences/{id}")
    suspend fun updateAbsence(
        @Path("id") id: Long,
        @Body absence: AbsenceDataModel
    ): SchedulingServiceResponse<AbsenceResponse>

    /**
     * Returns nothing, so the caller learns of success only by the call completing. An HTTP error
     * status is thrown as an exception.
     */
    @DELETE("absences/{id}")
    suspend fun deleteAbsence(
        @Path("id") id: Long
    )
}
