/*
 * Declares the client's HTTP endpoints as a Retrofit 1.x interface; Retrofit builds the
 * implementation at runtime and turns each annotated method into one request. Sign-in and
 * account-creation calls send the application key in the W-Key header and return a LoginResponse,
 * UserSet or CreateAccountResponse, while nearly every later call sends a session token in W-Token
 * and the acting user's id in W-UserId, so one of the sign-in calls must succeed before the
 * scheduling, messaging, swap, time-clock and site endpoints can be used. Many endpoints come in
 * two forms: a void method that takes a trailing Callback and runs asynchronously, and an RxJava
 * Observable that sends nothing until subscribed. A method with a plain return type blocks the
 * calling thread and throws RetrofitError on network or HTTP failure. Query flags written into a
 * path string, such as include_objects=true, are always sent, and any @Query parameters are
 * appended after them.
 */
package com.valnotix.core.api;

import com.valnotix.core.model.Account;
import com.valnotix.core.model.AutoLoginRequestBody;
import com.valnotix.core.model.Availability;
import com.valnotix.core.model.AvailabilityItemList;
import com.valnotix.core.model.AvailabilityList;
import com.valnotix.core.model.AvailabilityUpdateBody;
import com.valnotix.core.model.Block;
import com.valnotix.core.model.BlockList;
import com.valnotix.core.model.CreateAccountRequestBody;
import com.valnotix.core.model.CreateAccountResponse;
import com.valnotix.core.model.DeviceRequestBody;
import com.valnotix.core.model.DeviceResponse;
import com.valnotix.core.model.FindAccountResponse;
import com.valnotix.core.model.LimitedAccessShiftModificationRequest;
import com.valnotix.core.model.Location;
import com.valnotix.core.model.LocationList;
import com.valnotix.core.model.LoginRequestBody;
import com.valnotix.core.model.LoginResponse;
import com.valnotix.core.model.Message;
import com.valnotix.core.model.MessageBundle;
import com.valnotix.core.model.PasswordRetrievalBody;
import com.valnotix.core.model.PayrollResponse;
import com.valnotix.core.model.PayrollsResponse;
import com.valnotix.core.model.Position;
import com.valnotix.core.model.PositionList;
import com.valnotix.core.model.RegisterAccountBody;
import com.valnotix.core.model.Request;
import com.valnotix.core.model.RequestBundle;
import com.valnotix.core.model.SendRequestBody;
import com.valnotix.core.model.SendResponse;
import com.valnotix.core.model.Shift;
import com.valnotix.core.model.ShiftBundle;
import com.valnotix.core.model.ShiftIDList;
import com.valnotix.core.model.ShiftList;
import com.valnotix.core.model.ShiftListBundle;
import com.valnotix.core.model.ShiftSwapCandidatesList;
import com.valnotix.core.model.Site;
import com.valnotix.core.model.SiteList;
import com.valnotix.core.model.SuccessFailureResponse;
import com.valnotix.core.model.Swap;
import com.valnotix.core.model.SwapBundle;
import com.valnotix.core.model.SwapList;
import com.valnotix.core.model.SwapUpdateRequestBody;
import com.valnotix.core.model.TimeClockRequest;
import com.valnotix.core.model.TimeClockResponse;
import com.valnotix.core.model.TimesResponse;
import com.valnotix.core.model.User;
import com.valnotix.core.model.UserProfile;
import com.valnotix.core.model.UserSet;
import com.valnotix.core.model.UserTimesResponse;
import com.valnotix.core.model.auth.google.GoogleAuthorizationCode;
import com.valnotix.core.model.settings.UserAlertSettings;

import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.DELETE;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Path;
import retrofit.http.Query;

import rx.Observable;

/**
 * Retrofit definition of the REST API
 */
public interface CynoVioRestAPI {

    /**
     * Login and get or refresh a token
     */
    @POST("/login")
    void login(
            @Header("W-Key") String APIKey,
            @Body LoginRequestBody body,
            Callback<LoginResponse> callback
    );

    /**
     * Autologin
     */
    @POST("/login")
    Observable<LoginResponse> autoLogin(
            @Header("W-Key") String APIKey,
            @Body AutoLoginRequestBody body
    );

    /**
     * Exchanges a Google authorization code for a session by posting it to /auth/google with the
     * application key, not a token, because the user has no session yet. The result arrives as the
     * same LoginResponse type that /login produces, so one handler can accept either sign-in
     * route. Because the method returns void and takes a Callback, Retrofit sends the request on
     * its own executor and reports through success or failure on the callback executor instead of
     * returning a value. A failed exchange reaches the caller only through failure, never as an
     * exception from this call.
     */
    @POST("/auth/google")
    void googleSignin(
        @Header("W-Key") String APIKey,
        @Body GoogleAuthorizationCode googleAuthorizationCode,
        Callback<LoginResponse> googleSigninResponse
    );

    /**
     * Same request as googleSignin, but synchronous: the calling thread waits for the full HTTP
     * exchange and receives the deserialized LoginResponse as the return value. Retrofit signals
     * network errors, non-2xx statuses and unparseable bodies by throwing RetrofitError, so
     * callers must catch it rather than check for null. It suits code that already runs on a
     * background thread and needs the session before its next step. Both Google sign-in methods
     * share the path and the W-Key header, so a change to either should be made to both.
     */
    @POST("/auth/google")
    LoginResponse blockingGoogleSignin(
            @Header("W-Key") String APIKey,
            @Body GoogleAuthorizationCode googleAuthorizationCode
    );

    /**
     * Receive a password retrieval email
     */
    @POST("/login/forgot")
    void retrievePassword(
            @Header("W-Key") String APIKey,
            @Body PasswordRetrievalBody body,
            Callback<SuccessFailureResponse> callback
    );

    /**
     * Find accounts based on email address
     */
    @GET("/login/find")
    void getFindAccounts(
            @Header("W-Token") String APIKey,
            @Query("q") String q,
            Callback<FindAccountResponse> callback
    );

    /**
     * Register and login
     */
    @POST("/login/register")
    void registerAccount(
            @Header("W-Token") String APIKey,
            @Body RegisterAccountBody body,
            Callback<UserSet> callback
    );

    /**
     * Create Account
     */
    @POST("/account")
    void createAccount(
            @Header("W-Key") String APIKey,
            @Body CreateAccountRequestBody body,
            Callback<CreateAccountResponse> callback
    );

    /**
     * Create Account when Logged in
     */
    @POST("/account")
    void createAccountWithLogin(
            @Header("W-Token") String TOKEN,
            @Body CreateAccountRequestBody body,
            Callback<CreateAccountResponse> callback
    );

    /**
     * Get the login profile
     */
    @GET("/login")
    void getLogin(
            @Header("W-Token") String TOKEN,
            Callback<LoginResponse> callback
    );

    /**
     * Get a user by id
     */
    @GET("/users/{id}")
    Observable<UserSet> getUserById(
            @Header("W-Token") String TOKEN,
            @Header("W-UserId") long userID,
            @Path("id") long ID
    );

    /**
     * Update user with id
     */
    @PUT("/users/{id}")
    Observable<UserSet> updateUser(
            @Header("W-Token") String TOKEN,
            @Header("W-UserId") long userID,
            @Path("id") long ID,
            @Body User body
    );

    /**
     * Update user with id (callback)
     */
    @PUT("/users/{id}")
    void updateUser(
            @Header("W-Token") String TOKEN,
            @Header("W-UserId") long userID,
            @Path("id") long ID,
            @Body User body,
            Callback<UserSet> callback
    );

    /**
     * Fetch all Users returns name, user_id, etc.
     */
    @GET("/users")
    Observable<UserSet> listAllUsers(
            @Header("W-Token") String TOKEN,
            @Header("W-UserId") long userID
    );

    /**
     * Fetch a set of Users, where IDs is an array of long user IDs
     */
    @GET("/users")
    Observable<UserSet> listUsers(
            @Header("W-Token") String TOKEN,
            @Header("W-UserId") long userID,
            @Query("ids") long[] IDs
    );

    /**
     * Create User
     */
    @POST("/users")
    Observable<UserSet> createUser(
            @Header("W-Token") String TOKEN,
            @Header("W-UserId") long userID,
            @Body User body
    );

    /**
     * Create User (callback)
     */
    @POST("/users")
    void createUser(
            @Header("W-Token") String TOKEN,
            @Header("W-UserId") long userID,
            @Body User body,
            Callback<UserSet> callback
    );

    /**
     * Delete User
     */
    @DELETE("/users/{id}")
    Observable<SuccessFailureResponse> deleteUser(
            @Header("W-Token") String TOKEN,
            @Header("W-UserId") long userID,
            @Path("id") long ID,
            @Query("delete_shifts") boolean deleteShifts
    );

    /**
     * Delete User
     */
    @DELETE("/users/{id}")
    void deleteUser(
            @Header("W-Token") String TOKEN,
            @Header("W-UserId") long userID,
            @Path("id") long ID,
            Callback<SuccessFailureResponse> callback
    );

    /**
     * List all shifts between two Date objects
     */
    @GET("/shifts/")
    void listAllShifts(
            @Header("W-Token") String TOKEN,
            @Header("W-UserId") long userID,
            @Query("start") Date start,
            @Query("end") Date end,
            @Query("unpublished") boolean unpublished,
            @Query("include_allopen") boolean includeAllOpen,
            @Query("include_objects") boolean includeObjects,
            @Query("include_open") boolean includeOpen,
            Callback<ShiftList> callback
    );

    /**
     * Requests /shifts with no date range and no query flags, so the server's default filtering
     * decides which shifts come back. It differs from the listAllShifts overloads, which either
     * pass start, end and four boolean flags or fix unpublished, deleted, swaps, all-open and
     * object inclusion in the path. Note that the Date-based listAllShifts uses "/shifts/" with a
     * trailing slash while this method uses "/shifts". The response is the plain ShiftList type,
     * not the ShiftListBundle that the path-flagged variants return.
     */
    @GET("/shifts")
    void listShifts(
            @Header("W-Token") String TOKEN,
            @Header("W-UserId") long userID,
            Callback<ShiftList> callback
    );

    /**
     * List all shifts between two DateTime objects
     */
    @GET("/shifts?unpublished=true&deleted=true&include_swaps=true&include_allopen=true&include_objects=true")
    Observable<ShiftListBundle> listAllShifts(
            @Header("W-Token") String TOKEN,
            @Header("W-UserId") long userID,
            @Query("start") DateTime start,
            @Query("end") DateTime end
    );

    @GET("/shifts?include_objects=true")
    Observable<ShiftListBundle> listAllShiftsForAttendance(
            @Header("W-Token") String TOKEN,
            @Header("W-UserId") long userID,
            @Query("start") DateTime start,
            @Query("end") DateTime end,
            @Query("unpublished") boolean unpublished
    );

    /**
     * List my shifts between two DateTime objects
     */
    @GET("/shifts?deleted=true&include_allopen=true&include_objects=true")
    Observable<ShiftListBundle> listMyShifts(
            @Header("W-Token") String TOKEN,
            @Header("W-UserId") long userID,
            @Query("user_id") long myUserId,
            @Query("start") DateTime start,
            @Query("end") DateTime end
    );

    /**
     * List shifts by user id and start / end times
     */
    @GET("/shifts")
    Observable<ShiftList> listShiftsByUserId(
            @Header("W-Token") String TOKEN,
            @Header("W-UserId") long userID,
            @Query("user_id") long userId,
            @Query("start") DateTime start,
            @Query("end") DateTime end
    );

    /**
     * List unpublished shifts by user id and start / end times
     */
    @GET("/shifts")
    Observable<ShiftList> listShiftsByUserId(
            @Header("W-Token") String TOKEN,
            @Header("W-UserId") long userID,
            @Query("user_id") long userId,
            @Query("start") DateTime start,
            @Query("end") DateTime end,
            @Query("unpublished") boolean unpublished
    );

    /**
     * Get shift by id
     */
    @GET("/shifts/{id}")
    Observable<Shift> getShiftById(
            @Header("W-Token") String TOKEN,
            @Header("W-UserId") long userID,
            @Path("id") long ID
    );

    /**
     * Get shift by id with objects
     */
    @GET("/shifts/{id}?include_objects=true")
    Observable<ShiftBundle> getShiftByIdWithObjects(
            @Header("W-Token") String TOKEN,
            @Header("W-UserId") long userID,
            @Path("id") long ID
    );

    /**
     * Create shift
     */
    @POST("/shifts/")
    Observable<ShiftList> createShift(
            @Header("W-Token") String TOKEN,
            @Header("W-UserId") long userID,
            @Body Shift shift
    );

    /**
     * Create shift
     */
    @POST("/shifts/")
    void createShift(
            @Header("W-Token") String TOKEN,
            @Header("W-UserId") long userID,
            @Body Shift shift,
            Callback<ShiftList> callback
    );

    /**
     * Update shift
     */
    @PUT("/shifts/{id}")
    Observable<ShiftList> updateShift(
            @Header("W-Token") String TOKEN,
            @Header("W-UserId") long userID,
            @Path("id") long ID,
            @Body Shift body
    );

    /**
     * Update shift
     */
    @PUT("/shifts/{id}")
    void updateShift(
            @Header("W-Token") String TOKEN,
            @Header("W-UserId") long userID,
            @Path("id") long ID,
            @Body Shift body,
            Callback<ShiftList> callback
    );

    /**
     * Delete shift by id
     * Callback version
     */
    @DELETE("/shifts/{id}")
    void deleteShift(
            @Header("W-Token") String TOKEN,
            @Header("W-UserId") long userID,
            @Path("id") long ID,
            Callback<SuccessFailureResponse> callback
    );

    /**
     * Delete shift by ids
     */
    @DELETE("/shifts")
    Observable<SuccessFailureResponse> deleteShifts(
            @Header("W-Token") String TOKEN,
            @Header("W-UserId") long userID,
            @Query("ids") List<Long> ID
    );

    /**
     * Take an open shift
     */
    @POST("/shifts/{id}/take")
    Observable<Shift> takeOpenShift(
            @Header("W-Token") String TOKEN,
            @Header("W-UserId") long userID,
            @Path("id") long ID
    );

    /**
     * Publish shift(s)
     */
    @POST("/shifts/publish")
    Observable<Void> publishShifts(
            @Header("W-Token") String TOKEN,
            @Header("W-UserId") long userID,
            @Body ShiftIDList ids
    );

    /**
     * Publish shift(s)
     */
    @POST("/shifts/publish")
    void publishShifts(
            @Header("W-Token") String TOKEN,
            @Header("W-UserId") long userID,
            @Body ShiftIDList ids,
            Callback<SuccessFailureResponse> callback
    );

    /**
     * Unpublish shift(s)
     */
    @POST("/shifts/unpublish")
    Observable<Void> unpublishShifts(
            @Header("W-Token") String TOKEN,
            @Header("W-UserId") long userID,
            @Body ShiftIDList ids
    );

    /**
     * Unpublish shift(s)
     */
    @POST("/shifts/unpublish")
    void unpublishShifts(
            @Header("W-Token") String TOKEN,
            @Header("W-UserId") long userID,
            @Body ShiftIDList ids,
            Callback<SuccessFailureResponse> callback
    );

    /**
     * Accept / acknowledge shift
     */
    @POST("/shifts/acknowledge")
    Observable<SuccessFailureResponse> acknowledgeShifts(
            @Body ShiftIDList ids
    );

    /**
     * Available shifts for swap
     */
    @GET("/shifts/swapshifts")
    Observable<ShiftSwapCandidatesList> getShiftCandidatesForSwap(
            @Header("W-Token") String TOKEN,
            @Header("W-UserId") long userID,
            @Query("id") long id // Note: this is the shift ID, not the swap ID
    );

    /**
     * Synchronous twin of getShiftCandidatesForSwap: the same GET with the same headers and id,
     * but the caller's thread waits and receives the ShiftSwapCandidatesList directly instead of
     * subscribing to an Observable. Network errors and non-2xx responses surface as a thrown
     * RetrofitError, not as an empty list, so a returned list always came from a successful
     * response. Use it from code that already runs off the main thread, for example inside another
     * request chain that needs the candidate shifts before continuing.
     */
    @GET("/shifts/swapshifts")
    ShiftSwapCandidatesList blockingGetShiftCandidatesForSwap(
            @Header("W-Token") String TOKEN,
            @Header("W-UserId") long userID,
            @Query("id") long id // Note: this is the shift ID, not the swap ID
    );


    /**
     * Accept a shift from a swap, used by workers
     */
    @PUT("/shifts/{id}")
    void acknowledgeShift(
            @Header("W-Token") String TOKEN,
            @Header("W-UserId") long userID,
            @Path("id") long ID,
            @Body LimitedAccessShiftModificationRequest body,
            Callback<ShiftList> callback
    );

    /**
     * Available users for swap
     */
    @GET("/shifts/swapusers")
    Observable<UserSet> getUserCandidatesForSwap(
            @Header("W-Token") String TOKEN,
            @Header("W-UserId") long userID,
            @Query("id") long id // Note: this is the shift ID, not the swap ID
    );

    /**
    *Send Message from account
    */
    @POST("/send")
    Observable<SendResponse> sendMessage(
            @Header("W-Token") String TOKEN,
            @Header("W-UserId") long userID,
            @Body SendRequestBody body
    );

    /**
     * Create message
     */
    @POST("/messages/")
    void createMessage(
            @Header("W-Token") String TOKEN,
            @Header("W-UserId") long userID,
            @Body Message body,
            Callback<MessageBundle> callback
    );

    /**
     * List all blocks
     */
    @GET("/blocks")
    void listBlocks(
            @Header("W-Token") String TOKEN,
            @Header("W-UserId") long userID,
            Callback<BlockList> callback
    );

    /**
     * Create block
     */
    @POST("/blocks/")
    void createBlock(
            @Header("W-Token") String TOKEN,
            @Header("W-UserId") long userID,
            @Body Block body,
            Callback<BlockList> callback
    );

    /**
     * Delete block by ID
     */
    @DELETE("/blocks/{id}")
    void deleteBlock(
            @Header("W-Token") String TOKEN,
            @Header("W-UserId") long userID,
            @Path("id") long ID,
            Callback<SuccessFailureResponse> callback
    );

    /**
     * List all requests
     */
    @GET("/requests")
    Observable<RequestBundle> listRequests(
            @Header("W-Token") String TOKEN,
            @Header("W-UserId") long userID
    );

    /**
     * Get request by id
     */
    @GET("/requests/{id}?include_objects=true")
    Observable<RequestBundle> getRequestById(
            @Header("W-Token") String TOKEN,
            @Header("W-UserId") long userID,
            @Path("id") long ID
    );

    /**
     * Create request
     */
    @POST("/requests/")
    Observable<Request> createRequest(
            @Header("W-Token") String TOKEN,
            @Header("W-UserId") long userID,
            @Body Request body
    );

    /**
     * Update request
     */
    @PUT("/requests/{id}")
    Observable<RequestBundle> updateRequest(
            @Header("W-Token") String TOKEN,
            @Header("W-UserId") long userID,
            @Path("id") long ID,
            @Body Request body
    );

    /**
     * Delete request by id
     */
    @DELETE("/requests/{id}")
    Observable<SuccessFailureResponse> deleteRequest(
            @Header("W-Token") String TOKEN,
            @Header("W-UserId") long userID,
            @Path("id") long ID
    );

    /**
     * Create request
     */
    @POST("/requests/")
    void createRequest(
            @Header("W-Token") String TOKEN,
            @Header("W-UserId") long userID,
            @Body Request body,
            Callback<Request> callback
    );

    /**
     * Delete request by id
     * Callback version
     */
    @Deprecated
    @DELETE("/requests/{id}")
    void deleteRequest(
            @Header("W-Token") String TOKEN,
            @Header("W-UserId") long userID,
            @Path("id") long ID,
            Callback<SuccessFailureResponse> callback
    );


    /**
     * List all swaps
     */
    @GET("/swaps?include_objects=true")
    Observable<SwapList> listSwaps(
            @Header("W-Token") String TOKEN,
            @Header("W-UserId") long userID
    );

    /**
     * Get swap by id
     */
    @GET("/swaps/{id}")
    Observable<SwapBundle> getSwapById(
            @Header("W-Token") String TOKEN,
            @Header("W-UserId") long userID,
            @Path("id") long ID
    );

    /**
     * Create Swaps
     */
    @POST("/swaps/")
    Observable<SwapBundle> createSwap(
            @Header("W-Token") String TOKEN,
            @Header("W-UserId") long userID,
            @Body Swap body
    );


    /**
     * Delete Swaps
     */
    @DELETE("/swaps/{id}")
    Observable<SuccessFailureResponse> deleteSwap(
            @Header("W-Token") String TOKEN,
            @Header("W-UserId") long userID,
            @Path("id") long id
    );


    /**
     * Update swap status
     */
    @PUT("/swaps/{id}")
    Observable<SwapBundle> updateSwapStatus(
            @Header("W-Token") String TOKEN,
            @Header("W-UserId") long userID,
            @Path("id") long id,
            @Body SwapUpdateRequestBody body
    );


    /**
     * Update user alerts / push
     */
    @POST("/users/alerts")
    Observable<SuccessFailureResponse> updateUserAlertSettings(
            @Header("W-Token") String TOKEN,
            @Header("W-UserId") long userID,
            @Body UserAlertSettings body
    );

    /**
     * Update user alerts / push
     */
    @POST("/users/alerts")
    void updateUserAlertSettings(
            @Header("W-Token") String TOKEN,
            @Header("W-UserId") long userID,
            @Body UserAlertSettings body,
            Callback<SuccessFailureResponse> callback
    );


    /**
     * Update login profile
     */
    @POST("/users/profile")
    Observable<SuccessFailureResponse> updateUserProfile(
            @Header("W-Token") String TOKEN,
            @Header("W-UserId") long userID,
            @Body UserProfile body
    );

    /**
     * Update login profile
     */
    @POST("/users/profile")
    void updateUserProfile(
            @Header("W-Token") String TOKEN,
            @Header("W-UserId") long userID,
            @Body UserProfile body,
            Callback<User> callback
    );


    /**
     * List all messages for request ID
     */
    @GET("/messages?include_objects=true")
    Observable<MessageBundle> listMessagesByRequestId(
            @Header("W-Token") String TOKEN,
            @Header("W-UserId") long userID,
            @Query("request_id") long requestID
    );

    /**
     * List all messages for swap ID
     */
    @GET("/messages?include_objects=true")
    Observable<MessageBundle> listMessagesBySwapId(
            @Header("W-Token") String TOKEN,
            @Header("W-UserId") long userID,
            @Query("swap_id") long swapID
    );

    /**
     * Get Account by id
     */
    @GET("/account/{id}")
    Observable<Account> getAccountById(
            @Header("W-Token") String TOKEN,
            @Header("W-UserId") long userID,
            @Path("id") long ID
    );

    /**
     * Get Account by id
     */
    @GET("/account/{id}")
    void getAccountById(
            @Header("W-Token") String TOKEN,
            @Header("W-UserId") long userID,
            @Path("id") long ID,
            Callback<Account> callback
    );

    /**
     * List all locations
     */
    @GET("/locations")
    Observable<LocationList> listLocations(
            @Header("W-Token") String TOKEN,
            @Header("W-UserId") long userID
    );

    /**
     * List all locations
     */
    @GET("/locations")
    void listLocations(
            @Header("W-Token") String TOKEN,
            @Header("W-UserId") long userID,
            Callback<LocationList> callback
    );

    /**
     * Get location by id
     */
    @GET("/locations/{id}")
    Observable<Location> getLocationById(
            @Header("W-Token") String TOKEN,
            @Header("W-UserId") long userID,
            @Path("id") long ID
    );

    /**
     * Create Location
     */
    @POST("/locations/")
    void createLocation(
            @Header("W-Token") String TOKEN,
            @Header("W-UserId") long userID,
            @Body Location body,
            Callback<LocationList> callback
    );

    /**
     * Update Location
     */
    @PUT("/locations/{id}")
    void updateLocation(
            @Header("W-Token") String TOKEN,
            @Header("W-UserId") long userID,
            @Path("id") long ID,
            @Body Location body,
            Callback<Location> callback
    );

    /**
     * Delete Location
     */
    @DELETE("/locations/{id}")
    void deleteLocation(
            @Header("W-Token") String TOKEN,
            @Header("W-UserId") long userID,
            @Path("id") long ID,
            Callback<SuccessFailureResponse> callback
    );

    /**
     * List Positions
     */
    @GET("/positions")
    Observable<PositionList> listPositions(
            @Header("W-Token") String TOKEN,
            @Header("W-UserId") long userID
    );

    /**
     * List Positions
     */
    @GET("/positions")
    void listPositions(
            @Header("W-Token") String TOKEN,
            @Header("W-UserId") long userID,
            Callback<PositionList> callback
    );

    /**
     *  Get Position by ID
     *
     */
    @GET("/positions/{id}")
    Observable<Position> getPositionById(
            @Header("W-Token") String TOKEN,
            @Header("W-UserId") long userID,
            @Path("id") long ID
    );

    /**
     * Create Position
     */
    @POST("/positions/")
    void createPosition(
            @Header("W-Token") String TOKEN,
            @Header("W-UserId") long userID,
            @Body Position body,
            Callback<PositionList> callback
    );

    /**
     * Update Position
     */
    @PUT("/positions/{id}")
    void updatePosition(
            @Header("W-Token") String TOKEN,
            @Header("W-UserId") long userID,
            @Path("id") long ID,
            @Body Position body,
            Callback<Position> callback
    );

    /**
     * Delete Position
     */
    @DELETE("/positions/{id}")
    void deletePosition(
            @Header("W-Token") String TOKEN,
            @Header("W-UserId") long userID,
            @Path("id") long ID,
            Callback<SuccessFailureResponse> callback
    );

    /**
     * Create Availability
     */
    @POST("/availabilities/")
    Observable<Availability> createAvailability(
            @Header("W-Token") String TOKEN,
            @Header("W-UserId") long userID,
            @Body AvailabilityUpdateBody body
    );

    /**
     * Update Availability
     */
    @PUT("/availabilities/{availability_id}")
    Observable<Availability> updateAvailability(
            @Header("W-Token") String TOKEN,
            @Header("W-UserId") long userID,
            @Path("availability_id") long ID,
            @Body AvailabilityUpdateBody body
    );

    /**
     * Delete an Availability
     */
    @DELETE("/availabilities/{availability_id}")
    void deleteAvailability(
            @Header("W-Token") String TOKEN,
            @Header("W-UserId") long userID,
            @Path("availability_id") long ID,
            Callback<SuccessFailureResponse> callback
    );


    /**
     * Get Payroll By ID
     */
    @GET("/payrolls/{id}")
    Observable<PayrollResponse> getPayrollById(
            @Header("W-Token") String TOKEN,
            @Header("W-UserId") long userID,
            @Path("id") long ID
    );

    /**
     * List Payrolls
     */
    @GET("/payrolls")
    Observable<PayrollsResponse> listPayrolls(
            @Header("W-Token") String TOKEN,
            @Header("W-UserId") long userID
    );

    /**
     * List Availability
     */
    @GET("/availabilities/")
    void listAvailability(
            @Header("W-Token") String TOKEN,
            @Header("W-UserId") long userID,
            @Query("user_ids_array") long[] IDs,
            @Query("start_datetime") DateTime startDatetime,
            @Query("end_datetime") DateTime endDatetime,
            Callback<AvailabilityList> callback
    );



    /**
     * List Availability Items
     */
    @GET("/availabilities/items?")
    void listAvailabilityItems(
            @Header("W-Token") String TOKEN,
            @Header("W-UserId") long userID,
            @Query("user_ids_array") long[] IDs,
            @Query("start_datetime") Date startDate,
            @Query("end_datetime") Date endDate,
            Callback<AvailabilityItemList> callback
    );

    /**
     * Get availability by id
     */
    @GET("/availabilities/{id}")
    void getAvailabilityById(
            @Header("W-Token") String TOKEN,
            @Header("W-UserId") long userID,
            @Path("id") long ID,
            Callback<Availability> callback
    );

    /**
     * List times
     */
    @GET("/times")
    Observable<TimesResponse> listTimes(
            @Header("W-Token") String TOKEN,
            @Header("W-UserId") long userID,
            @Query("start") DateTime queryStart,
            @Query("end") DateTime queryEnd,
            @Query("unpublished") boolean unpublished
    );


    /**
     * Clock in for shift with ID
     */
    @POST("/times/clockin/{id}")
    Observable<TimeClockResponse> clockIn(
            @Header("W-Token") String TOKEN,
            @Header("W-UserId") long userID,
            @Path("id") long ID,
            @Body TimeClockRequest body
    );

    /**
     * Clock out for shift with ID
     */
    @POST("/times/clockout/{id}")
    Observable<TimeClockResponse> clockOut(
            @Header("W-Token") String TOKEN,
            @Header("W-UserId") long userID,
            @Path("id") long ID,
            @Body TimeClockRequest body
    );

    /**
     * List user times
     */
    @GET("/times/user/{id}")
    Observable<UserTimesResponse> listUserTimes(
            @Header("W-Token") String TOKEN,
            @Header("W-UserId") long userID,
            @Path("id") String ID,
            @Query("coordinates") String coordinates,
            @Query("accuracy") String accuracy,
            @Query("email") String email,
            @Query("code") String code
    );

    /**
     * Registers a device with the server by posting a DeviceRequestBody, authenticated with the
     * session token and acting user id. Since the method returns an Observable, nothing is sent
     * until the caller subscribes. Retrofit's Observables are cold, so each new subscription sends
     * a separate POST; subscribing twice registers twice. The server's reply is deserialized into
     * a DeviceResponse and emitted once, or an error is delivered through onError when the request
     * or parsing fails.
     */
    @POST("/devices")
    Observable<DeviceResponse> registerDevice(
            @Header("W-Token") String TOKEN,
            @Header("W-UserId") long userID,
            @Body DeviceRequestBody body
    );

    /**
     * Removes a device record by deleting /devices/{id}, where the id is the long the caller
     * supplies in the path. The declared Void type means no response model is parsed, so
     * subscribers learn the outcome only from whether the Observable completes or reports an
     * error. As with registerDevice, the request runs only on subscription, and each subscription
     * issues another DELETE.
     */
    @DELETE("/devices/{id}")
    Observable<Void> unregisterDevice(
            @Header("W-Token") String TOKEN,
            @Header("W-UserId") long userID,
            @Path("id") long deviceID
    );

    /**
     * List all sites
     */
    @GET("/sites")
    Observable<SiteList> getSiteList(
            @Header("W-Token") String TOKEN,
            @Header("W-UserId") long userID
    );

    /**
     * List all sites
     */
    @GET("/sites")
    void listSites(
            @Header("W-Token") String TOKEN,
            @Header("W-UserId") long userID,
            Callback<SiteList> callback
    );

    /**
     * Create a SITE
     */
    @POST("/sites/")
    void createSite(
            @Header("W-Token") String TOKEN,
            @Header("W-UserId") long userID,
            @Body Site body,
            Callback<SiteList> callback
    );

    /**
     * Delete a SITE
     */
    @DELETE("/sites/{id}")
    void deleteSite(
            @Header("W-Token") String TOKEN,
            @Header("W-UserId") long userID,
            @Path("id") long ID,
            Callback<SuccessFailureResponse> callback
    );

    /**
     * Update a SITE
     */
    @PUT("/sites/{id}")
    void updateSite(
            @Header("W-Token") String TOKEN,
            @Header("W-UserId") long userID,
            @Path("id") long ID,
            @Body Site body,
            Callback<Site> callback
    );

    /**
     * Get a SITE by id
     */
    @GET("/sites/{id}")
    Observable<Site> getSiteById(
            @Header("W-Token") String TOKEN,
            @Header("W-UserId") long userID,
            @Path("id") long ID
    );

}
