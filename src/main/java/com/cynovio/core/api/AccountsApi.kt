/*
 * Declares account, workplace and user profile endpoints, mixing RxJava Single calls with
 * coroutine suspend calls. Callers subscribe to each Single, or call each suspend function from a
 * coroutine. Several paths are shared by methods with different bodies and result types:
 * account/settings serves three posts, account/{id} two puts and users/{id}/profile two posts. So
 * the method chosen decides both the JSON sent and how the reply is parsed.
 */
package com.cynovio.core.api

import com.cynovio.core.model.CreateAccountRequest
import com.cynovio.core.model.CreateAccountResponse
import com.cynovio.core.model.OnboardingAutoImportRequest
import com.cynovio.core.model.UpdateWorkplaceBody
import com.cynovio.core.model.UpdateWorkplaceOnboardingInfoBody
import com.cynovio.core.model.UserProfile
import com.cynovio.core.model.UserProfileOnboarded
import com.cynovio.core.model.account.AccountDataModel
import com.cynovio.core.model.account.AccountResponse
import com.cynovio.core.model.account.WorkplaceTakenStatus
import com.cynovio.core.model.settings.WorkchatAccountSettingsRequestBody
import com.cynovio.core.users.UserResponse
import io.reactivex.Single
import kotlin.jvm.JvmSuppressWildcards
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface AccountsApi {

    /**
     * Wrapping the body in Response lets the Single succeed for any HTTP status, so callers must
     * check the code themselves. getAccountById instead fails its Single on a non-2xx reply.
     */
    @GET("account/")
    fun getCurrentAccount(): Single<Response<AccountResponse>>

    @GET("account/{id}")
    fun getAccountById(@Path("id") id: Long): Single<AccountResponse>

    /**
     * The anonymous id goes out as the W-LdAnonymousId header on each call. createAccountWithLogin
     * posts to the same path with a CreateAccountRequest body instead.
     */
    @POST("account")
    suspend fun createAccount(
        @Header("W-LdAnonymousId") ldAnonymousIdHeader: String,
        @Body body: UpdateWorkplaceBody
    ): CreateAccountResponse

    @POST("account")
    suspend fun createAccountWithLogin(
        @Header("W-LdAnonymousId") ldAnonymousIdHeader: String,
        @Body aRequest: CreateAccountRequest
    ): CreateAccountResponse

    /**
     * JvmSuppressWildcards keeps the Java signature as Map<String, Object>, because Retrofit
     * rejects parameter types that contain wildcards. The whole map is serialized as the request
     * body.
     */
    @PUT("account/{id}")
    @JvmSuppressWildcards
    fun updateAccountSettings(
        @Path("id") accountId: Long,
        @Body settings: Map<String, Any>
    ): Single<AccountResponse>

    @PUT("account/{id}")
    fun updateAccountStartDayOfWeek(
        @Path("id") accountId: Long,
        @Body dayOfWeekMap: Map<String, @JvmSuppressWildcards Int>
    ): Single<AccountDataModel>

    @GET("account/check/place")
    suspend fun verifyWorkplace(@Query("place_id") placeId: String): WorkplaceTakenStatus

    @POST("account/settings")
    fun updateWorkplaceDetails(@Body updateWorkplaceBody: UpdateWorkplaceBody): Single<AccountResponse>

    @PUT("account")
    suspend fun updateWorkplaceOnboardingInfo(@Body updateWorkplaceBody: UpdateWorkplaceOnboardingInfoBody): AccountDataModel

    @POST("account/onboardingimport")
    suspend fun importOnboardingData(@Body body: OnboardingAutoImportRequest)

    @POST("account/settings")
    suspend fun updateWorkChatSettings(@Body workChatBody: WorkchatAccountSettingsRequestBody): AccountDataModel

    @POST("account/settings")
    suspend fun updateWorkplace(@Body updateWorkplaceBody: UpdateWorkplaceBody): AccountDataModel

    @POST("users/{id}/profile")
    suspend fun updateUserProfile(@Path("id") userId: Long, @Body profile: UserProfile): UserResponse

    @POST("users/{id}/profile")
    suspend fun updateUserProfileOnboarding(@Path("id") userId: Long, @Body profile: UserProfileOnboarded): UserResponse

}
