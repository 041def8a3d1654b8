/*
 * Builds Retrofit service interfaces for the app's backend APIs, with one factory method per
 * interface, plus endpoint objects that each wrap the shared APIEnvironment. Endpoint factories
 * pass the environment to a per-service endpoint type. API factories take one of those endpoints
 * and an OkHttpClient or OkHttpClient.Builder and hand them to the private buildRetrofit, which
 * reads the base URL from getUrl(), attaches a kotlinx.serialization JSON converter and both
 * RxJava 1 and RxJava 2 call adapters, and creates the interface. HireApi is the one factory that
 * plugs in a Gson converter instead. The class keeps no fields, so every call builds a new object
 * and any sharing or scoping is left to whoever calls it.
 */
package com.valnotix.wiw.di

import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.squareup.moshi.Moshi
import com.valnotix.wiw.chat.services.DownoadFileApi
import com.valnotix.wiw.mercury.api.MercuryApi
import com.cynovio.core.api.AbsencesApi
import com.cynovio.core.api.AccountsApi
import com.cynovio.core.api.AnnotationsApi
import com.cynovio.core.api.AnnouncementsApi
import com.cynovio.core.api.AttendanceApi
import com.cynovio.core.api.AttendanceNoticesApi
import com.cynovio.core.api.AutoImportApi
import com.cynovio.core.api.AutologinApi
import com.cynovio.core.api.AvailabilityApi
import com.cynovio.core.api.AvatarServiceAPI
import com.cynovio.core.api.BillingApi
import com.cynovio.core.api.ClairApi
import com.cynovio.core.api.DocumentsApi
import com.cynovio.core.api.FullyAuthAPI
import com.cynovio.core.api.IndustryApi
import com.cynovio.core.api.IntegrationsApi
import com.cynovio.core.api.InvitationApi
import com.cynovio.core.api.LocationsApi
import com.cynovio.core.api.LocationsV3Api
import com.cynovio.core.api.LoginApi
import com.cynovio.core.api.LoginApiMonolith
import com.cynovio.core.api.MetaDataApi
import com.cynovio.core.api.MfaApi
import com.cynovio.core.api.OpenShiftRequestsApi
import com.cynovio.core.api.PartialAuthAPI
import com.cynovio.core.api.PayrollApi
import com.cynovio.core.api.PaystubsApi
import com.cynovio.core.api.PeopleApi
import com.cynovio.core.api.PositionsApi
import com.cynovio.core.api.PunchApi
import com.cynovio.core.api.PunchJankApi
import com.cynovio.core.api.PunchesApi
import com.cynovio.core.api.RequestTypeApi
import com.cynovio.core.api.RipplingMigrationApi
import com.cynovio.core.api.SchedulingRulesApi
import com.cynovio.core.api.ShiftBreaksApi
import com.cynovio.core.api.ShiftRequestsApi
import com.cynovio.core.api.ShiftTemplateApi
import com.cynovio.core.api.ShiftsApi
import com.cynovio.core.api.SitesApi
import com.cynovio.core.api.StatusPageApi
import com.cynovio.core.api.TagsApi
import com.cynovio.core.api.TasksApi
import com.cynovio.core.api.TermsOfServiceApi
import com.cynovio.core.api.TimeOffBalancesApi
import com.cynovio.core.api.TimeOffRequestsApi
import com.cynovio.core.api.TimesApi
import com.cynovio.core.api.TimesHistoryApi
import com.cynovio.core.api.TimesV2Api
import com.cynovio.core.api.UnauthAPI
import com.cynovio.core.api.UsersApi
import com.cynovio.core.api.UsersV3Api
import com.cynovio.core.api.Version3API
import com.cynovio.core.api.WorkChatApi
import com.cynovio.core.api.WorkalyticsApi
import com.cynovio.core.api.WorkgroupApi
import com.cynovio.core.pref.APIEndpoint
import com.cynovio.core.pref.APIEnvironment
import com.cynovio.core.pref.HireApiEndpoint
import com.cynovio.core.api.HireApi
import com.cynovio.core.pref.AttendanceApiEndpoint
import com.cynovio.core.pref.AvatarServiceAPIEndpoint
import com.cynovio.core.pref.BillingApiEndpoint
import com.cynovio.core.pref.ConfigApiEndpoint
import com.cynovio.core.pref.DocumentsApiEndpoint
import com.cynovio.core.pref.IntegrationsApiEndpoint
import com.cynovio.core.pref.LoginApiEndpoint
import com.cynovio.core.pref.MercuryAPIEndpoint
import com.cynovio.core.pref.PaystubsApiEndpoint
import com.cynovio.core.pref.PlatformApiEndpoint
import com.cynovio.core.pref.SchedulingServiceApiEndpoint
import com.cynovio.core.pref.StatusPageApiEndpoint
import com.cynovio.core.pref.TagsApiEndpoint
import com.cynovio.core.pref.TasksApiEndpoint
import com.cynovio.core.pref.Version3APIEndpoint
import com.cynovio.core.pref.CynoVioAPIEndpoint
import com.cynovio.core.pref.WorkChatAPIEndpoint

import java.util.concurrent.TimeUnit

import kotlinx.serialization.json.Json

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Has no constructor parameters or fields, so each method's result depends only on its arguments.
 * The endpoint type a factory asks for decides which host its interface talks to, so changing that
 * parameter type moves the service to another base URL.
 */
class ApiModule {

  /**
   * Every endpoint factory has this shape: it wraps the one APIEnvironment in a type-specific
   * endpoint. Each service then resolves its URL from the same environment, while the distinct
   * type lets API factories request it by class.
   */
  fun providesAttendanceApiEndpoint(
    apiEnvironment: APIEnvironment,
  ) = AttendanceApiEndpoint(apiEnvironment)

  fun providesHireApiEndpoint(
    apiEnvironment: APIEnvironment,
  ) = HireApiEndpoint(apiEnvironment)

  fun providesAvatarServiceApiEndpoint(
    apiEnvironment: APIEnvironment,
  ) = AvatarServiceAPIEndpoint(apiEnvironment)

  fun providesBillingApiEndpoint(
    apiEnvironment: APIEnvironment,
  ) = BillingApiEndpoint(apiEnvironment)

  fun providesConfigApiEndpoint(
    apiEnvironment: APIEnvironment,
  ) = ConfigApiEndpoint(apiEnvironment)

  fun providesDocumentsApiEndpoint(
    apiEnvironment: APIEnvironment,
  ) = DocumentsApiEndpoint(apiEnvironment)

  /**
   * Feeds the three LoginApi factories, MfaApi and PeopleApi, so PeopleApi reaches the login host
   * rather than CynoVioAPIEndpoint.
   */
  fun providesLoginEndpoint(
    apiEnvironment: APIEnvironment,
  ) = LoginApiEndpoint(apiEnvironment)

  fun providesMercuryApiEndpoint(
    apiEnvironment: APIEnvironment,
  ) = MercuryAPIEndpoint(apiEnvironment)

  fun providesPaystubsApiEndpoint(
    apiEnvironment: APIEnvironment,
  ) = PaystubsApiEndpoint(apiEnvironment)

  /**
   * Used by AutoImportApi, MetaDataApi, WorkgroupApi and TermsOfServiceApi.
   */
  fun providesPlatformApiEndpoint(
    apiEnvironment: APIEnvironment,
  ) = PlatformApiEndpoint(apiEnvironment)

  /**
   * Used by AbsencesApi, TimeOffBalancesApi and SchedulingRulesApi.
   */
  fun providesSchedulingServiceEndpoint(
    apiEnvironment: APIEnvironment,
  ) = SchedulingServiceApiEndpoint(apiEnvironment)

  fun providesStatusPageApiEndpoint(
    apiEnvironment: APIEnvironment,
  ) = StatusPageApiEndpoint(apiEnvironment)

  fun providesTagsApiEndpoint(
    apiEnvironment: APIEnvironment,
  ) = TagsApiEndpoint(apiEnvironment)

  fun providesTasksApiEndpoint(
    apiEnvironment: APIEnvironment,
  ) = TasksApiEndpoint(apiEnvironment)

  /**
   * Backs eight interfaces below, including LocationsV3Api, ShiftBreaksApi, TimesApi, PunchesApi
   * and WorkalyticsApi.
   */
  fun providesVersion3ApiEndpoint(
    apiEnvironment: APIEnvironment,
  ) = Version3APIEndpoint(apiEnvironment)

  /**
   * CynoVioAPIEndpoint backs most services in this module. Changing its URL moves all of them at
   * once.
   */
  fun providesCynoVioApiEndpoint(
    apiEnvironment: APIEnvironment,
  ) = CynoVioAPIEndpoint(apiEnvironment)

  fun providesIntegrationsApiEndpoint(
    apiEnvironment: APIEnvironment,
  ) = IntegrationsApiEndpoint(apiEnvironment)

  /**
   * Consumed only by providesWorkChatApi. DownoadFileApi, although it sits in the chat package, is
   * built on CynoVioAPIEndpoint instead.
   */
  fun providesWorkchatApiEndpoint(
    apiEnvironment: APIEnvironment,
  ) = WorkChatAPIEndpoint(apiEnvironment)

  /**
   * Shared core for nearly every factory. T is the Retrofit interface, and the result is
   * Retrofit's generated implementation of it. A new Retrofit instance is built per call, so
   * interfaces never share converter or adapter objects even when they share an endpoint. Passing
   * json replaces the whole default configuration rather than merging with it. Every call in this
   * class omits json, so each API gets the settings below.
   */
  private fun <T> buildRetrofit(
    apiEndpoint: APIEndpoint,
    okHttpClient: OkHttpClient,
    type: Class<T>,
    json: Json? = null
  ) =
    (json ?:
    Json {
      // Lets the decoder accept JSON that strict parsing would reject, such as unquoted string
      // values.
      isLenient = true
      // Lets a response carry fields the Kotlin model lacks without failing decoding, so the
      // server can add fields without breaking older models.
      ignoreUnknownKeys = true
      // Writes properties even when they equal their declared default, so request bodies always
      // contain every field rather than omitting unchanged ones.
      encodeDefaults = true
    }).run {
      // Retrofit throws if the base URL path lacks a trailing slash, so getUrl() must end in one.
      // Call adapters are tried in the order added: RxJava 2 return types match the first factory,
      // RxJava 1 Observable falls through to the second, and a plain Call needs neither.
      Retrofit.Builder()
        .baseUrl(apiEndpoint.getUrl())
        .addConverterFactory(
          this.asConverterFactory(
            "application/json".toMediaType()
          )
        )
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
        .client(okHttpClient)
        .build()
        .create(type)
    }

  // Builds an API with a Moshi converter instead of kotlinx.serialization
  private fun <T> buildRetrofit(
    moshi: Moshi,
    apiEndpoint: APIEndpoint,
    okHttpClient: OkHttpClient,
    type: Class<T>
  ) =
    Retrofit.Builder()
      .baseUrl(apiEndpoint.getUrl())
      .addConverterFactory(MoshiConverterFactory.create(moshi))
      .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
      .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
      .client(okHttpClient)
      .build()
      .create(type)

  /**
   * Goes to the scheduling-service host through the same kotlinx.serialization converter that
   * buildRetrofit gives the other interfaces.
   */
  fun providesAbsencesApi(
    gsonBuilder: GsonBuilder,
    endpoint: SchedulingServiceApiEndpoint,
    okHttpClient: OkHttpClient
  ): AbsencesApi {
    gsonBuilder
      .setFieldNamingPolicy(FieldNamingPolicy.IDENTITY)
      .create()

    return buildRetrofit(endpoint, okHttpClient, AbsencesApi::class.java)
  }

  /**
   * The hiring models are Gson models (SerializedName, Joda dates), so this one API reads and
   * writes through the graph's GsonBuilder.
   */
  fun providesHireApi(
    gsonBuilder: GsonBuilder,
    endpoint: HireApiEndpoint,
    okHttpClient: OkHttpClient
  ): HireApi =
    Retrofit.Builder()
      .baseUrl(endpoint.getUrl())
      .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(gsonBuilder.create()))
      .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
      .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
      .client(okHttpClient)
      .build()
      .create(HireApi::class.java)

  /**
   * The factories from here on that take an OkHttpClient use it unchanged. Whatever timeouts or
   * interceptors the supplied client carries apply to every request of the built interface. All
   * CynoVioAPIEndpoint factories, like this one, share a single base URL.
   */
  fun providesAccountsApi(
    endpoint: CynoVioAPIEndpoint,
    okHttpClient: OkHttpClient
  ) = buildRetrofit(endpoint, okHttpClient, AccountsApi::class.java)

  fun providesAnnotationsApi(
    endpoint: CynoVioAPIEndpoint,
    okHttpClient: OkHttpClient
  ) = buildRetrofit(endpoint, okHttpClient, AnnotationsApi::class.java)

  fun providesAttendanceNoticesApi(
    endpoint: CynoVioAPIEndpoint,
    okHttpClient: OkHttpClient
  ) = buildRetrofit(endpoint, okHttpClient, AttendanceNoticesApi::class.java)

  /**
   * Sets 60-second connect, read and write timeouts on the supplied builder, builds a client from
   * it and passes that client to buildRetrofit. OkHttpClient.Builder setters change the builder
   * they are called on, so these values stay on that builder object after this returns.
   */
  fun providesAutoImportApi(
    endpoint: PlatformApiEndpoint,
    httpClientBuilder: OkHttpClient.Builder
  ): AutoImportApi = httpClientBuilder
    .connectTimeout(60, TimeUnit.SECONDS)
    .readTimeout(60, TimeUnit.SECONDS)
    .writeTimeout(60, TimeUnit.SECONDS)
    .build()
    .let { buildRetrofit(endpoint, it, AutoImportApi::class.java) }

  fun providesAvailabilityApi(
    endpoint: CynoVioAPIEndpoint,
    okHttpClient: OkHttpClient
  ) = buildRetrofit(endpoint, okHttpClient, AvailabilityApi::class.java)

  fun providesAvatarServiceApi(
    endpoint: AvatarServiceAPIEndpoint,
    okHttpClient: OkHttpClient
  ) = buildRetrofit(endpoint, okHttpClient, AvatarServiceAPI::class.java)

  fun providesAutologinApi(
    endpoint: CynoVioAPIEndpoint,
    okHttpClient: OkHttpClient
  ) = buildRetrofit(endpoint, okHttpClient, AutologinApi::class.java)

  /**
   * AnnouncementsApi is the only interface built on ConfigApiEndpoint.
   */
  fun providesAnnouncementApi(
    endpoint: ConfigApiEndpoint,
    okHttpClient: OkHttpClient
  ) = buildRetrofit(endpoint, okHttpClient, AnnouncementsApi::class.java)

  fun providesClairUserApi(
    endpoint: CynoVioAPIEndpoint,
    okHttpClient: OkHttpClient
  ) = buildRetrofit(endpoint, okHttpClient, ClairApi::class.java)

  /**
   * Uses the same 60-second connect, read and write timeouts as AutoImportApi, against the
   * documents host, with the client built from the supplied builder.
   */
  fun providesDocumentsApi(
    endpoint: DocumentsApiEndpoint,
    httpClientBuilder: OkHttpClient.Builder
  ): DocumentsApi = httpClientBuilder
    .connectTimeout(60, TimeUnit.SECONDS)
    .readTimeout(60, TimeUnit.SECONDS)
    .writeTimeout(60, TimeUnit.SECONDS)
    .build()
    .let { buildRetrofit(endpoint, it, DocumentsApi::class.java) }

  fun providesFullyAuthApi(
    endpoint: CynoVioAPIEndpoint,
    okHttpClient: OkHttpClient
  ) = buildRetrofit(endpoint, okHttpClient, FullyAuthAPI::class.java)

  fun providesIndustryApi(
    endpoint: CynoVioAPIEndpoint,
    okHttpClient: OkHttpClient
  ) = buildRetrofit(endpoint, okHttpClient, IndustryApi::class.java)

  fun providesInvitationApi(
    endpoint: CynoVioAPIEndpoint,
    okHttpClient: OkHttpClient
  ) = buildRetrofit(endpoint, okHttpClient, InvitationApi::class.java)

  fun providesLocationsApi(
    endpoint: CynoVioAPIEndpoint,
    okHttpClient: OkHttpClient
  ) = buildRetrofit(endpoint, okHttpClient, LocationsApi::class.java)

  /**
   * LocationsV3Api goes to the Version3 host, while LocationsApi above uses CynoVioAPIEndpoint.
   * They are separate interfaces on different base URLs.
   */
  fun providesLocationsV3Api(
    endpoint: Version3APIEndpoint,
    okHttpClient: OkHttpClient
  ) = buildRetrofit(endpoint, okHttpClient, LocationsV3Api::class.java)

  /**
   * Builds LoginApiMonolith against the main CynoVioAPIEndpoint, not LoginApiEndpoint.
   */
  fun providesLoginApiOld(
    endpoint: CynoVioAPIEndpoint,
    okHttpClient: OkHttpClient
  ) = buildRetrofit(endpoint, okHttpClient, LoginApiMonolith::class.java)

  /**
   * This factory, providesLoginApiNoAuthError and providesLoginApi build LoginApi identically on
   * LoginApiEndpoint. Any difference between the three results comes only from the OkHttpClient
   * each one receives.
   */
  fun providesLoginApiNoPreprovidedToken(
    endpoint: LoginApiEndpoint,
    okHttpClient: OkHttpClient
  ) = buildRetrofit(endpoint, okHttpClient, LoginApi::class.java)

  fun providesLoginApiNoAuthError(
    endpoint: LoginApiEndpoint,
    okHttpClient: OkHttpClient
  ) = buildRetrofit(endpoint, okHttpClient, LoginApi::class.java)

  fun providesLoginApi(
    endpoint: LoginApiEndpoint,
    okHttpClient: OkHttpClient
  ) = buildRetrofit(endpoint, okHttpClient, LoginApi::class.java)

  /**
   * MercuryApi comes from the mercury package and is the only interface on MercuryAPIEndpoint.
   */
  fun providesMercuryApi(
    endpoint: MercuryAPIEndpoint,
    okHttpClient: OkHttpClient
  ) = buildRetrofit(endpoint, okHttpClient, MercuryApi::class.java)

  fun providesMetaDataApi(
    endpoint: PlatformApiEndpoint,
    okHttpClient: OkHttpClient
  ) = buildRetrofit(endpoint, okHttpClient, MetaDataApi::class.java)

  /**
   * MfaApi shares LoginApiEndpoint with LoginApi, so both follow that endpoint's URL.
   */
  fun providesMfaApi(
    endpoint: LoginApiEndpoint,
    okHttpClient: OkHttpClient
  ) = buildRetrofit(endpoint, okHttpClient, MfaApi::class.java)

  fun providesOpenShiftRequestsApi(
    endpoint: CynoVioAPIEndpoint,
    okHttpClient: OkHttpClient
  ) = buildRetrofit(endpoint, okHttpClient, OpenShiftRequestsApi::class.java)

  fun providesPartialAuthApi(
    endpoint: CynoVioAPIEndpoint,
    okHttpClient: OkHttpClient
  ) = buildRetrofit(endpoint, okHttpClient, PartialAuthAPI::class.java)

  fun providesPayrollApi(
    endpoint: CynoVioAPIEndpoint,
    okHttpClient: OkHttpClient
  ) = buildRetrofit(endpoint, okHttpClient, PayrollApi::class.java)

  fun providesPeopleApi(
    endpoint: LoginApiEndpoint,
    okHttpClient: OkHttpClient
  ) = buildRetrofit(endpoint, okHttpClient, PeopleApi::class.java)

  fun providesWorkgroupApi(
    endpoint: PlatformApiEndpoint,
    okHttpClient: OkHttpClient
  ) = buildRetrofit(endpoint, okHttpClient, WorkgroupApi::class.java)

  fun providesPositionsApi(
    endpoint: CynoVioAPIEndpoint,
    okHttpClient: OkHttpClient
  ) = buildRetrofit(endpoint, okHttpClient, PositionsApi::class.java)

  /**
   * ShiftBreaksApi goes to the Version3 host, while ShiftsApi and ShiftTemplateApi use
   * CynoVioAPIEndpoint.
   */
  fun providesShiftBreaksApi(
    endpoint: Version3APIEndpoint,
    okHttpClient: OkHttpClient
  ) = buildRetrofit(endpoint, okHttpClient, ShiftBreaksApi::class.java)

  fun providesRipplingMigrationApi(
    endpoint: CynoVioAPIEndpoint,
    okHttpClient: OkHttpClient
  ) = buildRetrofit(endpoint, okHttpClient, RipplingMigrationApi::class.java)

  /**
   * IntegrationsApi is the only interface on IntegrationsApiEndpoint.
   */
  fun providesIntegrationsApi(
    endpoint: IntegrationsApiEndpoint,
    okHttpClient: OkHttpClient
  ) = buildRetrofit(endpoint, okHttpClient, IntegrationsApi::class.java)

  fun providesShiftRequestsApi(
    endpoint: CynoVioAPIEndpoint,
    okHttpClient: OkHttpClient
  ) = buildRetrofit(endpoint, okHttpClient, ShiftRequestsApi::class.java)

  fun providesShiftsApi(
    endpoint: CynoVioAPIEndpoint,
    okHttpClient: OkHttpClient
  ) = buildRetrofit(endpoint, okHttpClient, ShiftsApi::class.java)

  fun providesShiftTemplatesApi(
    endpoint: CynoVioAPIEndpoint,
    okHttpClient: OkHttpClient
  ) = buildRetrofit(endpoint, okHttpClient, ShiftTemplateApi::class.java)

  fun providesSitesApi(
    endpoint: CynoVioAPIEndpoint,
    okHttpClient: OkHttpClient
  ) = buildRetrofit(endpoint, okHttpClient, SitesApi::class.java)

  fun providesStatusPageApi(
    endpoint: StatusPageApiEndpoint,
    okHttpClient: OkHttpClient
  ) = buildRetrofit(endpoint, okHttpClient, StatusPageApi::class.java)

  fun providesTagsApi(
    endpoint: TagsApiEndpoint,
    okHttpClient: OkHttpClient
  ) = buildRetrofit(endpoint, okHttpClient, TagsApi::class.java)

  fun providesTasksApi(
    endpoint: TasksApiEndpoint,
    okHttpClient: OkHttpClient
  ) = buildRetrofit(endpoint, okHttpClient, TasksApi::class.java)

  /**
   * Time-off balances come from the scheduling-service host, while TimeOffRequestsApi and
   * RequestTypeApi below use CynoVioAPIEndpoint.
   */
  fun providesTimeOffBalancesApi(
    endpoint: SchedulingServiceApiEndpoint,
    okHttpClient: OkHttpClient
  ) = buildRetrofit(endpoint, okHttpClient, TimeOffBalancesApi::class.java)

  fun providesTimeOffRequestsApi(
    endpoint: CynoVioAPIEndpoint,
    okHttpClient: OkHttpClient
  ) = buildRetrofit(endpoint, okHttpClient, TimeOffRequestsApi::class.java)

  /**
   * The method and interface names differ: this returns RequestTypeApi on the main host.
   */
  fun providesTimeOffRequestTypeApi(
    endpoint: CynoVioAPIEndpoint,
    okHttpClient: OkHttpClient
  ) = buildRetrofit(endpoint, okHttpClient, RequestTypeApi::class.java)

  fun providesTimesV2Api(
    endpoint: CynoVioAPIEndpoint,
    okHttpClient: OkHttpClient
  ) = buildRetrofit(endpoint, okHttpClient, TimesV2Api::class.java)

  /**
   * TimesApi uses the Version3 endpoint, while TimesV2Api uses CynoVioAPIEndpoint. The two are
   * separate interfaces on different hosts.
   */
  fun providesTimesApi(
    endpoint: Version3APIEndpoint,
    okHttpClient: OkHttpClient
  ) = buildRetrofit(endpoint, okHttpClient, TimesApi::class.java)

  /**
   * TimesHistoryApi shares the Version3 host with TimesApi, unlike TimesV2Api.
   */
  fun providesTimesHistoryApi(
    endpoint: Version3APIEndpoint,
    okHttpClient: OkHttpClient
  ) = buildRetrofit(endpoint, okHttpClient, TimesHistoryApi::class.java)

  fun providesPunchApi(
    endpoint: CynoVioAPIEndpoint,
    okHttpClient: OkHttpClient
  ) = buildRetrofit(endpoint, okHttpClient, PunchApi::class.java)

  fun providesPunchJankApi(
    endpoint: CynoVioAPIEndpoint,
    okHttpClient: OkHttpClient
  ) = buildRetrofit(endpoint, okHttpClient, PunchJankApi::class.java)

  /**
   * PunchesApi uses the Version3 endpoint, while PunchApi and PunchJankApi use
   * CynoVioAPIEndpoint.
   */
  fun providesPunchesApi(
    endpoint: Version3APIEndpoint,
    okHttpClient: OkHttpClient
  ) = buildRetrofit(endpoint, okHttpClient, PunchesApi::class.java)

  /**
   * Uses 30-second connect, read and write timeouts. For example, a response that starts arriving
   * but then stalls for more than 30 s between reads fails with a timeout.
   */
  fun providesPaystubsApi(
    endpoint: PaystubsApiEndpoint,
    httpClientBuilder: OkHttpClient.Builder
  ): PaystubsApi = httpClientBuilder
    .connectTimeout(30, TimeUnit.SECONDS)
    .readTimeout(30, TimeUnit.SECONDS)
    .writeTimeout(30, TimeUnit.SECONDS)
    .build()
    .let { buildRetrofit(endpoint, it, PaystubsApi::class.java) }

  /**
   * SchedulingRulesApi shares the scheduling-service host with AbsencesApi and TimeOffBalancesApi.
   */
  fun providesSchedulingRulesApi(
    endpoint: SchedulingServiceApiEndpoint,
    okHttpClient: OkHttpClient
  ) = buildRetrofit(endpoint, okHttpClient, SchedulingRulesApi::class.java)

  /**
   * TermsOfServiceApi is built on PlatformApiEndpoint, not on the login or main host.
   */
  fun providesTosApi(
    endpoint: PlatformApiEndpoint,
    okHttpClient: OkHttpClient
  ) = buildRetrofit(endpoint, okHttpClient, TermsOfServiceApi::class.java)

  fun providesUnauthApi(
    endpoint: CynoVioAPIEndpoint,
    okHttpClient: OkHttpClient
  ) = buildRetrofit(endpoint, okHttpClient, UnauthAPI::class.java)

  /**
   * Returns DownoadFileApi from the chat services package, but on the main CynoVioAPIEndpoint
   * rather than WorkChatAPIEndpoint. It also uses the supplied client instead of WorkChat's own
   * timeouts.
   */
  fun providesFileDownloadApi(
    endpoint: CynoVioAPIEndpoint,
    okHttpClient: OkHttpClient
  ) = buildRetrofit(endpoint, okHttpClient, DownoadFileApi::class.java)

  fun providesUsersApi(
    endpoint: CynoVioAPIEndpoint,
    environment: APIEnvironment,
    okHttpClient: OkHttpClient
  ) = buildRetrofit(endpoint, okHttpClient, UsersApi::class.java)

  /**
   * UsersV3Api goes to the Version3 host, while UsersApi above uses CynoVioAPIEndpoint.
   */
  fun providesUsersV3Api(
    endpoint: Version3APIEndpoint,
    okHttpClient: OkHttpClient
  ) = buildRetrofit(endpoint, okHttpClient, UsersV3Api::class.java)

  fun providesVersion3Api(
    endpoint: Version3APIEndpoint,
    okHttpClient: OkHttpClient
  ) = buildRetrofit(endpoint, okHttpClient, Version3API::class.java)

  /**
   * Timeouts differ by phase here: 20 s to connect and between writes, but only 15 s between
   * reads. A response idle for 16 s therefore fails, while a connect that takes 16 s still
   * succeeds.
   */
  fun providesWorkChatApi(
    endpoint: WorkChatAPIEndpoint,
    httpClientBuilder: OkHttpClient.Builder
  ): WorkChatApi = httpClientBuilder
    .connectTimeout(20, TimeUnit.SECONDS)
    .readTimeout(15, TimeUnit.SECONDS)
    .writeTimeout(20, TimeUnit.SECONDS)
    .build()
    .let { buildRetrofit(endpoint, it, WorkChatApi::class.java) }

  /**
   * WorkalyticsApi shares the Version3 host and the supplied client with the other Version3
   * interfaces.
   */
  fun providesWorkalyticsApi(
    endpoint: Version3APIEndpoint,
    okHttpClient: OkHttpClient
  ) = buildRetrofit(endpoint, okHttpClient, WorkalyticsApi::class.java)

  /**
   * AttendanceApi goes to its own AttendanceApiEndpoint, while AttendanceNoticesApi above uses
   * CynoVioAPIEndpoint.
   */
  fun providesAttendanceApi(
    endpoint: AttendanceApiEndpoint,
    okHttpClient: OkHttpClient
  ) = buildRetrofit(endpoint, okHttpClient, AttendanceApi::class.java)

  /**
   * BillingApi is the only interface on BillingApiEndpoint and uses the supplied client unchanged.
   */
  fun providesBillingApi(
    endpoint: BillingApiEndpoint,
    okHttpClient: OkHttpClient
  ) = buildRetrofit(endpoint, okHttpClient, BillingApi::class.java)

}
