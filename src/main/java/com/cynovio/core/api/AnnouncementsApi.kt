/*
 * Declares one coroutine GET of mobile/v1/version/check that returns an AnnouncementResponse.
 */
package com.cynovio.core.api

import com.cynovio.core.model.AnnouncementResponse
import retrofit2.http.GET

interface AnnouncementsApi {

    @GET("mobile/v1/version/check")
    suspend fun getAppAnnouncements() : AnnouncementResponse
}
