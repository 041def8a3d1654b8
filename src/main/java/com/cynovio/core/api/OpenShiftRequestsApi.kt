package com.cynovio.core.api

import com.cynovio.core.model.OpenShiftRequestResponse
import com.cynovio.core.model.OpenShiftRequestsResponse
import io.reactivex.Completable
import io.reactivex.Single
import kotlin.jvm.JvmSuppressWildcards
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Retrofit client for open shift requests endpoint.
 */
interface OpenShiftRequestsApi {

    /**
     * Get a single open shift approval request associated with its unique id.
     * @param requestId The ID of the open shift approval request to load.
     * @param includeTrimmedData Specifies whether to load the trimmed data of the request.
     */
    @GET("openshiftapprovalrequests/{id}")
    suspend fun getOpenShiftApprovalRequest(
        @Path("id") requestId: Long,
        @Query(value = "include_trimmed_data") includeTrimmedData: Boolean
    ): OpenShiftRequestResponse

    /**
     * Delete an open shift approval request associated with its unique id.
     * @param requestId The ID of the open shift approval request to delete.
     */
    @DELETE("openshiftapprovalrequests/{id}/user-requests")
    fun cancelOpenShiftApprovalRequest(@Path("id") requestId: Long): Completable

    /**
     * List open shift approval requests, filtered by the specified params.
     * @param queryMap The filter params to apply to the shift request list.
     * @param includeTrimmedData Specifies whether to load the trimmed data of the request.
     */
    @GET("openshiftapprovalrequests?limit=200")
    @JvmSuppressWildcards
    suspend fun listOpenShiftApprovalRequests(
        @QueryMap queryMap: Map<String, Any?>,
        @Query(value = "include_trimmed_data") includeTrimmedData: Boolean
    ): OpenShiftRequestsResponse

    /**
     * Unlike listOpenShiftApprovalRequests, this path has no limit and no filter map, so it sends
     * only include_trimmed_data and the page size is left to the server. The result arrives as an
     * RxJava Single for callers not using coroutines, instead of through a suspend call.
     */
    @GET("openshiftapprovalrequests")
    fun listOpenShiftApprovalRequestsSingle(@Query(value = "include_trimmed_data") includeTrimmedData: Boolean): Single<OpenShiftRequestsResponse>
}
