/*
 * Declares a coroutine GET of payroll notices. It requires rangeInDays and ignoreDismissedAt as
 * query values on every call.
 */
package com.cynovio.core.api

import com.cynovio.core.model.punches.notices.AttendanceNoticeResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface AttendanceNoticesApi {

    @GET("payrolls/notices")
    suspend fun getAttendanceNotices(@Query("rangeInDays") rangeInDays : Int,
                                     @Query("ignoreDismissedAt") ignoreDismissedAt: Boolean): AttendanceNoticeResponse
}
