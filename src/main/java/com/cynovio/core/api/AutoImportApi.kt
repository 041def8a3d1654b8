package com.cynovio.core.api

import com.cynovio.core.model.AIImportResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface AutoImportApi {


    /**
     * The fixed Content-Type header overrides whatever media type the RequestBody carries.
     */
    @POST("ai-import")
    @Headers("Content-Type: */*")
    suspend fun uploadSchedule(
        @Body requestBody: RequestBody): AIImportResponse
}
