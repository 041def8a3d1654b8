/*
 * Lists users with the fields query fixed in the path, asking the server for only those eight
 * fields.
 */
package com.cynovio.core.api

import com.cynovio.core.model.UserLiteDataModel
import com.cynovio.core.model.v3.ResponseV3
import retrofit2.http.GET

interface UsersV3Api {

    @GET("users?fields=id,firstName,lastName,type,timezone,locations,positionIds,avatar")
    suspend fun listLiteUsers(): ResponseV3<List<UserLiteDataModel>>
}
