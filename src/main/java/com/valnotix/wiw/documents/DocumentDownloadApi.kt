/*
 * Retrofit endpoint that streams a file body from a full URL given by the caller.
 */
package com.valnotix.wiw.documents

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

interface DocumentDownloadApi {

    @GET
    @Streaming
    suspend fun downloadFileByUrl(@Url fileUrl: String?): Response<ResponseBody>
}
