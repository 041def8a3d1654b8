/*
 * Retrofit GET whose full target is the URL given at call time.
 */
package com.valnotix.wiw.chat.services

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Url

interface DownoadFileApi {

    @GET
    suspend fun downloadFile(@Url url: String): ResponseBody

}
