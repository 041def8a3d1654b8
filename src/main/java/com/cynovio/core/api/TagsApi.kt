/*
 * Sends each tag operation as a Retrofit call against the base URL this interface is built with,
 * and most answers come wrapped in ResponseV3. Tags are keyed by string ids. The tag ids of users
 * and shifts are fetched one at a time by path or in batches by posting the ids. Only
 * updateTagsForShift is a Single; every other call is a suspend function.
 */
package com.cynovio.core.api

import com.cynovio.core.model.tags.ShiftTagsIdListRequestDataModel
import com.cynovio.core.model.tags.TagDataModel
import com.cynovio.core.model.tags.TagIdListAssignRequestDataModel
import com.cynovio.core.model.tags.TagIdListRequestDataModel
import com.cynovio.core.model.tags.TagIdListResponseDataModel
import com.cynovio.core.model.tags.TagsAssignedToUsersDataModel
import com.cynovio.core.model.v3.ResponseV3
import io.reactivex.Single
import org.joda.time.DateTime
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit client for the work tags service: the account's tags, and the tag ids assigned to
 * users, shifts and shift templates.
 */
interface TagsApi {

    @GET("tags")
    suspend fun listAllTags(): ResponseV3<List<TagDataModel>>

    @GET("tags/{id}")
    suspend fun getTag(@Path("id") tagId: String): ResponseV3<TagDataModel>

    @POST("tags")
    suspend fun createTag(@Body tag: TagDataModel): ResponseV3<TagDataModel>

    @PUT("tags/{id}")
    suspend fun updateTag(@Path("id") tagId: String, @Body tag: TagDataModel): ResponseV3<TagDataModel>

    @DELETE("tags/{id}")
    suspend fun deleteTag(@Path("id") tagId: String)

    /**
     * The user id is a Long here but a String in updateAssignedTag; both become the same path
     * text.
     */
    @GET("users/{id}")
    suspend fun listAssignedTagsForUser(@Path("id") userId: Long): ResponseV3<TagIdListResponseDataModel>

    /**
     * The tag ids of each of the given users.
     */
    @POST("users/list")
    suspend fun listAssignedTagsForUsers(@Body users: TagsAssignedToUsersDataModel): ResponseV3<List<TagIdListResponseDataModel>>

    @PUT("users/{id}")
    suspend fun updateAssignedTag(
        @Path("id") userId: String,
        @Body tags: TagIdListAssignRequestDataModel
    ): ResponseV3<TagIdListResponseDataModel>

    /**
     * Shares its relative path with the main API's shift lookup, so only the base URL decides
     * which service answers.
     */
    @GET("shifts/{id}")
    suspend fun listTagIdsForShift(@Path("id") shiftId: String): ResponseV3<TagIdListResponseDataModel>

    /**
     * The tag ids of each of the given shifts.
     */
    @POST("shifts/list")
    suspend fun listTagsIdsForShifts(@Body shifts: ShiftTagsIdListRequestDataModel): ResponseV3<List<TagIdListResponseDataModel>>

    /**
     * The tag ids of each shift starting in the range.
     */
    @GET("shifts")
    suspend fun listTagsIdsForShiftsInRange(
        @Query("start") start: DateTime,
        @Query("end") end: DateTime
    ): ResponseV3<List<TagIdListResponseDataModel>>

    /**
     * Unlike the other calls this one is a Single, and nothing is sent until it is subscribed.
     */
    @PUT("shifts/{id}")
    fun updateTagsForShift(
        @Path("id") shiftId: String,
        @Body tags: TagIdListRequestDataModel
    ): Single<ResponseV3<TagIdListResponseDataModel>>

    /**
     * The body uses the same id-list model that the calls answer with.
     */
    @PUT("shifttemplates/{id}")
    suspend fun updateTagsForTemplate(
        @Path("id") shiftTemplateId: Long,
        @Body tags: TagIdListResponseDataModel
    ): ResponseV3<TagIdListResponseDataModel>
}
