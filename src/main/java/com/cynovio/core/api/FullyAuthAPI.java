/*
 * Declares Retrofit endpoints for accounts, annotations, availability events, locations, messages,
 * payrolls, positions, requests, shifts, sites, swaps, times, users and devices, each mapping one
 * Java method to one HTTP request relative to the client's base URL. A Retrofit instance generates
 * the implementation: path values are URL-encoded into the template, query values are appended,
 * and bodies go through the registered converter. Methods return RxJava 1 Observables, RxJava 2
 * Observables or Singles, so the Retrofit builder needs a call adapter for each of those families.
 * Requests are cold: nothing is sent until subscription, and each new subscription sends the
 * request again.
 */
package com.cynovio.core.api;

import com.cynovio.core.model.Account;
import com.cynovio.core.model.Annotation;
import com.cynovio.core.model.AnnotationList;
import com.cynovio.core.model.AvailabilityEventList;
import com.cynovio.core.model.AvatarSuccessResponse;
import com.cynovio.core.model.CreateAccountRequest;
import com.cynovio.core.model.CreateAccountResponse;
import com.cynovio.core.model.DeviceRequestBody;
import com.cynovio.core.model.DeviceResponse;
import com.cynovio.core.model.FindAccountResponse;
import com.cynovio.core.model.JoinWorkplaceResponse;
import com.cynovio.core.model.LeaveWorkplaceBody;
import com.cynovio.core.model.Location;
import com.cynovio.core.model.LocationList;
import com.cynovio.core.model.Message;
import com.cynovio.core.model.MessageBundle;
import com.cynovio.core.model.PositionDataModel;
import com.cynovio.core.model.PositionDataModelResponse;
import com.cynovio.core.model.PositionList;
import com.cynovio.core.model.Referral;
import com.cynovio.core.model.RegisterAccountBody;
import com.cynovio.core.model.Request;
import com.cynovio.core.model.RequestBundle;
import com.cynovio.core.model.SendRequestBody;
import com.cynovio.core.model.SendResponse;
import com.cynovio.core.model.ShiftIDList;
import com.cynovio.core.model.ShiftList;
import com.cynovio.core.model.ShiftListBundle;
import com.cynovio.core.model.ShiftResponseDataModel;
import com.cynovio.core.model.ShiftTemplateList;
import com.cynovio.core.model.Site;
import com.cynovio.core.model.SiteList;
import com.cynovio.core.model.SuccessFailureResponse;
import com.cynovio.core.model.SwapBundle;
import com.cynovio.core.model.SwapUpdateRequestBody;
import com.cynovio.core.model.TimesResponse;
import com.cynovio.core.model.UpdateUserTimeResponse;
import com.cynovio.core.model.UpdateWorkplaceBody;
import com.cynovio.core.model.User;
import com.cynovio.core.model.UserProfile;
import com.cynovio.core.model.UserTime;
import com.cynovio.core.model.UserTimesResponse;
import com.cynovio.core.model.availability.AvailabilityEventBody;
import com.cynovio.core.model.availability.AvailabilityEventResponse;
import com.cynovio.core.model.availability.AvailabilityUpdateResponse;
import com.cynovio.core.model.payroll.legacy.PayrollResponse;
import com.cynovio.core.model.payroll.legacy.PayrollStatsResponse;
import com.cynovio.core.model.payroll.legacy.PayrollsResponse;
import com.cynovio.core.model.settings.WorkChatUserSettingsRequestBody;
import com.cynovio.core.model.signup.ManagerInvitation;
import com.cynovio.core.users.NewUser;
import com.cynovio.core.users.UserResponse;
import com.cynovio.core.users.UsersResponse;

import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.joda.time.DateTime;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HEAD;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

@Deprecated
public interface FullyAuthAPI {
    /**
     * Sends the shift IDs as the request body; because the result type is the decoded body, a
     * non-2xx reply reaches subscribers as an HttpException error rather than as a
     * SuccessFailureResponse.
     */
    @Deprecated
    @POST("shifts/acknowledge")
    Observable<SuccessFailureResponse> acknowledgeShifts(@Body ShiftIDList shiftIDList);

    /**
     * The user ID travels in a W-UserId header while the account ID fills {id}; for example userId
     * 7 and accountId 42 send POST account/42/claim with the header W-UserId: 7.
     */
    @POST("account/{id}/claim")
    Observable<CreateAccountResponse> claimAccount(@Header("W-UserId") long userId, @Path("id") long accountId, @Body CreateAccountRequest createAccountRequest);

    @Deprecated
    @POST("account")
    Observable<CreateAccountResponse> createAccountWithLogin(@Body CreateAccountRequest createAccountRequest);

    /**
     * Same POST account as createAccountWithLogin; the two differ only in which call adapter wraps
     * the call and which Observable type callers receive.
     */
    @POST("account")
    io.reactivex.Observable<CreateAccountResponse> createAccountWithLoginV2(@Body CreateAccountRequest createAccountRequest);

    /**
     * The trailing slash is part of the path sent, so POST annotations/ and GET annotations are
     * different URLs.
     */
    @Deprecated
    @POST("annotations/")
    Observable<Annotation> createAnnotation(@Body Annotation annotation);

    @Deprecated
    @POST("availabilityevents")
    Observable<AvailabilityEventResponse> createAvailabilityEvent(@Body AvailabilityEventBody availabilityEventBody);

    @Deprecated
    @POST("locations/")
    Observable<Location> createLocation(@Body Location location);

    /**
     * A Single emits the one decoded Location or one error, which fits the single reply of a POST.
     */
    @POST("locations/")
    Single<Location> createLocationV2(@Body Location location);

    @POST("messages/")
    Observable<MessageBundle> createMessage(@Body Message message);

    @POST("messages/")
    Single<MessageBundle> createMessageV2(@Body Message message);

    @POST("positions/")
    Observable<PositionList> createPosition(@Body PositionDataModel positionDataModel);

    /**
     * Same POST positions/ as createPosition but decoded into PositionDataModelResponse instead of
     * PositionList, so these two methods expect different response shapes from one endpoint.
     */
    @POST("positions/")
    Single<PositionDataModelResponse> createPositionV2(@Body PositionDataModel positionDataModel);

    @POST("sites/")
    Observable<SiteList> createSite(@Body Site site);

    @Deprecated
    @POST("users")
    Observable<UserResponse> createUser(@Body User user);

    /**
     * Shares POST users with createUser but serializes a NewUser body, so the fields sent depend
     * on which model the caller picks.
     */
    @Deprecated
    @POST("users")
    Single<UserResponse> createUser2(@Body NewUser newUser);

    @POST("times/")
    Single<UpdateUserTimeResponse> createUserTime(@Body UserTime userTime);

    /**
     * A POST with no parameters and no body, so Retrofit sends an empty request body; the reply is
     * decoded as an AvailabilityEventList.
     */
    @Deprecated
    @POST("availabilityevents/reset")
    io.reactivex.Observable<AvailabilityEventList> deleteAllFutureAvailabilities();

    @Deprecated
    @DELETE("annotations/{id}")
    Observable<SuccessFailureResponse> deleteAnnotation(@Path("id") long id);

    @Deprecated
    @DELETE("availabilityevents/{id}")
    Observable<SuccessFailureResponse> deleteAvailabilityEvent(@Path("id") long id);

    @DELETE("locations/{id}")
    Observable<SuccessFailureResponse> deleteLocation(@Path("id") long id);

    @DELETE("positions/{id}")
    Observable<SuccessFailureResponse> deletePosition(@Path("id") long id);

    /**
     * All IDs go in one ids query value, so whatever list format the server expects must already
     * be in the string; a null string drops the parameter entirely.
     */
    @DELETE("shifts")
    io.reactivex.Observable<SuccessFailureResponse> deleteShiftsV2(@Query("ids") String ids);

    @DELETE("sites/{id}")
    Observable<SuccessFailureResponse> deleteSite(@Path("id") long id);

    @Deprecated
    @DELETE("users/{id}")
    Observable<SuccessFailureResponse> deleteUser(@Path("id") long id);

    /**
     * Overload adding delete_shifts; the boolean is written as true or false, e.g. DELETE
     * users/5?delete_shifts=true.
     */
    @Deprecated
    @DELETE("users/{id}")
    Observable<SuccessFailureResponse> deleteUser(@Path("id") long id, @Query("delete_shifts") boolean deleteShifts);

    @DELETE("times/{id}")
    Single<SuccessFailureResponse> deleteUserTime(@Path("id") long id);

    /**
     * The search text goes in q and is URL-encoded, so spaces and symbols survive; passing null
     * omits q.
     */
    @GET("login/find")
    io.reactivex.Observable<FindAccountResponse> findAccountsV2(@Query("q") String query);

    @Deprecated
    @GET("account/{id}")
    Observable<Account> getAccountById(@Path("id") long id);

    @Deprecated
    @GET("account/{id}")
    io.reactivex.Observable<Account> getAccountByIdV2(@Path("id") long id);

    @Deprecated
    @GET("annotations/{id}")
    Observable<Annotation> getAnnotation(@Path("id") long id);

    /**
     * HEAD returns headers only, so the result is Response<Void> and the caller reads status and
     * headers from it; with a Response type, non-2xx statuses arrive as values rather than as
     * errors.
     */
    @Deprecated
    @HEAD("annotations/{id}")
    Observable<Response<Void>> getAnnotationAllowableOperations(@Path("id") long id);

    @Deprecated
    @GET("locations/{id}")
    Observable<Location> getLocationById(@Path("id") long id);

    @GET("messages/{id}")
    Observable<Message> getMessageById(@Path("id") long id);

    @Deprecated
    @GET("payrolls/{id}")
    Observable<PayrollResponse> getPayrollById(@Path("id") long id);

    @Deprecated
    @GET("payrolls/{id}/stats")
    Observable<PayrollStatsResponse> getPayrollStats(@Path("id") long id);

    @Deprecated
    @GET("positions/{id}")
    Observable<PositionDataModel> getPositionById(@Path("id") long id);

    @Deprecated
    @GET("positions/{id}")
    Single<PositionDataModel> getPositionByIdV2(@Path("id") long id);

    /**
     * The fixed include_objects=true lives in the relative URL; Retrofit fills {id} in the path
     * part and keeps that query, e.g. GET requests/9?include_objects=true.
     */
    @GET("requests/{id}?include_objects=true")
    Observable<RequestBundle> getRequestById(@Path("id") long id);

    @GET("shifts/{id}")
    Observable<ShiftResponseDataModel> getShiftById(@Path("id") long id);

    @GET("swaps/{id}")
    Observable<SwapBundle> getSwapById(@Path("id") long id);

    @GET("users/{id}")
    Observable<UserResponse> getUserById(@Path("id") long id);

    @GET("users/{id}")
    Single<UserResponse> getUserByIdV2(@Path("id") long id);

    @Deprecated
    @GET("shifts/{id}/swapusers")
    Observable<UsersResponse> getUserCandidatesForSwap(@Path("id") long id);

    @POST("account/{id}/invite")
    Observable<SuccessFailureResponse> inviteManager(@Path("id") long id, @Body ManagerInvitation managerInvitation);

    @POST("login/register")
    Observable<JoinWorkplaceResponse> joinWorkplace(@Body RegisterAccountBody registerAccountBody);

    @POST("users/leave")
    Observable<SuccessFailureResponse> leaveWorkplace(@Body LeaveWorkplaceBody leaveWorkplaceBody);

    /**
     * Five fixed flags are in the URL and start and end are appended after them; unless a
     * registered converter formats DateTime, Retrofit uses toString(), which for Joda DateTime is
     * ISO-8601 with an offset.
     */
    @Deprecated
    @GET("shifts?unpublished=true&deleted=true&include_swaps=true&include_allopen=true&include_objects=true")
    Observable<ShiftListBundle> listAllShifts(@Query("start") DateTime start, @Query("end") DateTime end);

    @GET("users")
    Observable<UsersResponse> listAllUsers();

    @Deprecated
    @GET("annotations")
    Observable<AnnotationList> listAnnotations();

    /**
     * Overload whose bounds are sent as start_date and end_date, unlike the availability, payroll,
     * shift and time calls, which use start and end.
     */
    @Deprecated
    @GET("annotations")
    Observable<AnnotationList> listAnnotations(@Query("start_date") DateTime startDate, @Query("end_date") DateTime endDate);

    /**
     * Each map entry becomes one query parameter; a null key or value makes Retrofit throw
     * IllegalArgumentException when the call is built, so unset filters must be left out of the
     * map.
     */
    @Deprecated
    @GET("annotations")
    Single<AnnotationList> listAnnotations2(@QueryMap Map<String, Object> map);

    @Deprecated
    @GET("annotations")
    io.reactivex.Observable<AnnotationList> listAnnotationsV2(@Query("start_date") DateTime startDate, @Query("end_date") DateTime endDate);

    @Deprecated
    @GET("availabilityevents")
    Observable<AvailabilityEventList> listAvailabilityEvents(@Query("start") DateTime start, @Query("end") DateTime end);

    /**
     * Adds user_id to the start and end bounds so the same endpoint is queried for one user.
     */
    @Deprecated
    @GET("availabilityevents")
    io.reactivex.Observable<AvailabilityEventList> listAvailabilityEventsForUser(@Query("start") DateTime start, @Query("end") DateTime end, @Query("user_id") long userId);

    @Deprecated
    @GET("availabilityevents")
    io.reactivex.Observable<AvailabilityEventList> listAvailabilityEventsV2(@Query("start") DateTime start, @Query("end") DateTime end);

    @Deprecated
    @GET("locations")
    Observable<LocationList> listLocations();

    @Deprecated
    @GET("locations")
    Single<LocationList> listLocationsV2();

    @Deprecated
    @GET("payrolls")
    io.reactivex.Observable<PayrollsResponse> listPayrolls();

    @Deprecated
    @GET("payrolls")
    io.reactivex.Observable<PayrollsResponse> listPayrolls(@Query("start") DateTime start, @Query("end") DateTime end);

    @Deprecated
    @GET("positions")
    Observable<PositionList> listPositions();

    @Deprecated
    @GET("positions")
    Single<PositionList> listPositions2();

    /**
     * Decoded as a bare List of Referral rather than a wrapper model, so the converter must handle
     * the generic list type.
     */
    @GET("myreferrals/")
    Single<List<Referral>> listReferrals();

    /**
     * The body is decoded into Object, so the caller receives whatever generic structure the
     * converter produces.
     */
    @GET("schedule/images")
    Observable<Object> listSchedules();

    @Deprecated
    @GET("blocks?_v=development&include_tags=true&include_tasks=true")
    Observable<ShiftTemplateList> listShiftTemplates();

    @Deprecated
    @GET("shifts")
    Observable<ShiftListBundle> listShifts(@QueryMap Map<String, Object> map);

    /**
     * Decoded into ShiftList, a different model from the ShiftListBundle that the map-based shift
     * calls return.
     */
    @GET("shifts")
    Observable<ShiftList> listShiftsByUserId(@Query("user_id") long userId, @Query("start") DateTime start, @Query("end") DateTime end);

    /**
     * Identical in path, map parameter and return type to listShiftsV2, so both build the same GET
     * shifts request.
     */
    @GET("shifts")
    Single<ShiftListBundle> listShiftsSingleV2(@QueryMap Map<String, Object> map);

    @GET("shifts")
    Single<ShiftListBundle> listShiftsV2(@QueryMap Map<String, Object> map);

    @Deprecated
    @GET("sites")
    Observable<SiteList> listSites();

    @Deprecated
    @GET("sites")
    Single<SiteList> listSitesV2();

    @Deprecated
    @GET("times")
    Observable<TimesResponse> listTimes(@Query("start") DateTime start, @Query("end") DateTime end, @Query("unpublished") boolean unpublished);

    /**
     * unpublished is always sent, as true or false, because a primitive boolean cannot be null and
     * so cannot be omitted.
     */
    @GET("times")
    Single<TimesResponse> listTimesById(@Query("user_id") long userId, @Query("start") DateTime start, @Query("end") DateTime end, @Query("unpublished") boolean unpublished);

    @GET("times")
    Single<TimesResponse> listTimesV2(@Query("start") DateTime start, @Query("end") DateTime end, @Query("unpublished") boolean unpublished);

    @Deprecated
    @GET("times/user/{id}")
    Observable<UserTimesResponse> listUserTimes(@Path("id") String id, @Query("coordinates") String coordinates, @Query("accuracy") String accuracy, @Query("email") String email, @Query("code") String code);

    /**
     * The id fills the path and must not be null, while coordinates, accuracy, email and code are
     * each omitted when null, so callers can pass only the values they have.
     */
    @GET("times/user/{id}")
    Single<UserTimesResponse> listUserTimesV2(@Path("id") String id, @Query("coordinates") String coordinates, @Query("accuracy") String accuracy, @Query("email") String email, @Query("code") String code);

    @Deprecated
    @GET("users")
    Observable<UsersResponse> listUsers(@QueryMap Map<String, Object> map);

    /**
     * Retrofit repeats the parameter for each array element, e.g. {3, 8} gives users?ids=3&ids=8;
     * an empty array adds no ids at all.
     */
    @Deprecated
    @GET("users")
    Observable<UsersResponse> listUsers(@Query("ids") long[] ids);

    @Deprecated
    @GET("users")
    Single<UsersResponse> listUsersSingleV2(@QueryMap Map<String, Object> map);

    @Deprecated
    @GET("users")
    io.reactivex.Observable<UsersResponse> listUsersV2(@QueryMap Map<String, Object> map);

    /**
     * Same GET users as listAllUsers with no filters, returned as a Single.
     */
    @GET("users")
    Single<UsersResponse> listsUsers2();

    @POST("shifts/publish")
    io.reactivex.Observable<SuccessFailureResponse> publishShiftsV2(@Body ShiftIDList shiftIDList);

    /**
     * Posts to the same login/register path as joinWorkplace with the same body type, but decodes
     * the reply as UserResponse instead of JoinWorkplaceResponse.
     */
    @Deprecated
    @POST("login/register")
    Observable<UserResponse> registerAccount(@Body RegisterAccountBody registerAccountBody);

    @POST("devices")
    Observable<DeviceResponse> registerDevice(@Body DeviceRequestBody deviceRequestBody);

    @POST("send")
    Observable<SendResponse> sendMessage(@Body SendRequestBody sendRequestBody);

    /**
     * The String body goes through the registered converter like any other body, so its wire form
     * depends on that converter; a null body throws before anything is sent.
     */
    @Deprecated
    @POST("shifts/{id}/take")
    Observable<ShiftResponseDataModel> takeOpenShift(@Path("id") long id, @Body String body);

    /**
     * Takes no arguments, so it sends an empty POST to login/track.
     */
    @POST("login/track")
    Observable<SuccessFailureResponse> trackLogin();

    /**
     * Same ShiftIDList body as publishShiftsV2, sent to the unpublish path instead.
     */
    @POST("shifts/unpublish")
    io.reactivex.Observable<SuccessFailureResponse> unpublishShiftsV2(@Body ShiftIDList shiftIDList);

    /**
     * Token and user ID are passed as explicit headers on this call; a null token leaves the
     * W-Token header out, and Observable<Void> carries no decoded body.
     */
    @DELETE("devices/{id}")
    Observable<Void> unregisterDevice(@Header("W-Token") String token, @Header("W-UserId") long userId, @Path("id") long deviceId);

    /**
     * The map is serialized as the whole body, so only the keys the caller puts in are sent; for
     * example, a one-entry map sends a single field.
     */
    @Deprecated
    @PUT("account/{id}")
    Single<Account> updateAccountSettings(@Path("id") long id, @Body Map<String, Object> map);

    @Deprecated
    @PUT("annotations/{id}")
    Observable<Annotation> updateAnnotation(@Path("id") long id, @Body Annotation annotation);

    @Deprecated
    @PUT("availabilityevents/{id}")
    Observable<AvailabilityUpdateResponse> updateAvailabilityEvent(@Path("id") long id, @Body AvailabilityEventBody availabilityEventBody);

    /**
     * Unlike updateAvailabilityEvent, this is a POST to the event's exceptions subpath, using the
     * same body type.
     */
    @Deprecated
    @POST("availabilityevents/{id}/exceptions")
    Observable<AvailabilityUpdateResponse> updateAvailabilityEventException(@Path("id") long id, @Body AvailabilityEventBody availabilityEventBody);

    @Deprecated
    @PUT("locations/{id}")
    Observable<Location> updateLocation(@Path("id") long id, @Body Location location);

    @PUT("locations/{id}")
    Single<Location> updateLocationV2(@Path("id") long id, @Body Location location);

    @PUT("positions/{id}")
    Observable<PositionDataModel> updatePosition(@Path("id") long id, @Body PositionDataModel positionDataModel);

    @Deprecated
    @PUT("requests/{id}")
    Observable<RequestBundle> updateRequest(@Path("id") long id, @Body Request request);

    @PUT("swaps/{id}")
    Observable<SwapBundle> updateSwapStatus(@Path("id") long id, @Body SwapUpdateRequestBody swapUpdateRequestBody);

    @PUT("users/{id}")
    Observable<UserResponse> updateUser(@Path("id") long id, @Body User user);

    /**
     * Profile changes use POST on users/{id}/profile, while updateUser uses PUT on users/{id}.
     */
    @POST("users/{id}/profile")
    Observable<UserResponse> updateUserProfile(@Path("id") long id, @Body UserProfile userProfile);

    @POST("users/{id}/profile")
    io.reactivex.Observable<UserResponse> updateUserProfileV2(@Path("id") long id, @Body UserProfile userProfile);

    @PUT("times/{id}")
    Single<UpdateUserTimeResponse> updateUserTime(@Path("id") long id, @Body UserTime userTime);

    @POST("users/alerts")
    Observable<SuccessFailureResponse> updateUserWorkChatSettings(@Body WorkChatUserSettingsRequestBody workChatUserSettingsRequestBody);

    /**
     * Posts to account/settings with no ID in the path, unlike updateAccountSettings, which PUTs
     * to account/{id}.
     */
    @Deprecated
    @POST("account/settings")
    Observable<Account> updateWorkplace(@Body UpdateWorkplaceBody updateWorkplaceBody);

    @Deprecated
    @POST("account/settings")
    io.reactivex.Observable<Account> updateWorkplaceV2(@Body UpdateWorkplaceBody updateWorkplaceBody);

    /**
     * The static Content-Type header overrides the RequestBody's own media type, and the body
     * bytes are sent as given with no converter step.
     */
    @Headers({"Content-Type: image/jpg"})
    @POST("users/avatar")
    Observable<AvatarSuccessResponse> uploadUserAvatar(@Body RequestBody requestBody);
}
