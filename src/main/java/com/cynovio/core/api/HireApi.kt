/*
 * Retrofit interface declaring the hiring endpoints for account settings, postings, applications,
 * notes and archive email. Each relative path resolves against the base URL given to the Retrofit
 * builder that creates it. Every method except sendArchiveEmail returns a Single that emits one
 * parsed ResponseV3 wrapper or an error. sendArchiveEmail returns a Completable, so no response
 * body is parsed.
 */
package com.cynovio.core.api

import com.cynovio.core.model.hire.ApplicationNoteDataModel
import com.cynovio.core.model.hire.ArchiveMessageDM
import com.cynovio.core.model.hire.HireAccountDataModel
import com.cynovio.core.model.hire.HireApplicationDataModel
import com.cynovio.core.model.hire.JobPostingDataModel
import com.cynovio.core.model.hire.UpdateApplicationNoteInDataModel
import com.cynovio.core.model.hire.UpdateHireAccountDataModel
import com.cynovio.core.model.hire.UpdateHireApplicationStatusInAndOrderDataModel
import com.cynovio.core.model.hire.UpdateHireApplicationStatusInDataModel
import com.cynovio.core.model.v3.ResponseV3
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface HireApi {
    @GET("accounts")
    fun getHireAccountSettings(
    ): Single<ResponseV3<HireAccountDataModel>>

    @GET("postings")
    fun listPostings(
    ): Single<ResponseV3<List<JobPostingDataModel>>>

    /**
     * Retrofit URL-encodes the postingId value before substituting it into the path, because
     * encoded defaults to false.
     */
    @GET("postings/{postingId}/applications")
    fun listApplicationsForPosting(
        @Path("postingId") postingId: String
    ): Single<ResponseV3<List<HireApplicationDataModel>>>

    @GET("applications/{applicationId}")
    fun getApplication(
        @Path("applicationId") applicationId: String
    ): Single<ResponseV3<HireApplicationDataModel>>

    @GET("postings/{postingId}")
    fun getSinglePostingById(
        @Path("postingId") postingId: String
    ): Single<ResponseV3<JobPostingDataModel>>

    /**
     * Sends the whole UpdateHireAccountDataModel with PUT on the same path the getter reads, and
     * parses the account that comes back.
     */
    @PUT("accounts")
    fun saveEmailTemplate(
        @Body body: UpdateHireAccountDataModel
    ): Single<ResponseV3<HireAccountDataModel>>

    @POST("applications/{applicationId}/notes")
    fun addANote(
        @Path("applicationId") applicationId: String,
        @Body body: UpdateApplicationNoteInDataModel
    ): Single<ResponseV3<ApplicationNoteDataModel>>

    @POST("applications/{applicationId}/send-archive-email")
    fun sendArchiveEmail(
        @Path("applicationId") applicationId: String,
        @Body message: ArchiveMessageDM
    ): Completable

    /**
     * This PATCH and updateApplicationOrderAndStatus target the same URL and differ only in body
     * type, so the caller picks by whether an order is sent too.
     */
    @PATCH("applications/{applicationId}")
    fun updateApplicationStage(
        @Path("applicationId") applicationId: String,
        @Body body: UpdateHireApplicationStatusInDataModel
    ): Single<ResponseV3<HireApplicationDataModel>>

    @PATCH("applications/{applicationId}")
    fun updateApplicationOrderAndStatus(
        @Path("applicationId") applicationId: String,
        @Body body: UpdateHireApplicationStatusInAndOrderDataModel
    ): Single<ResponseV3<HireApplicationDataModel>>
}
