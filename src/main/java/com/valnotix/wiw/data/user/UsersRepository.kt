/*
 * Keeps a local copy of the account's users in two local databases, one for full users and one for
 * a lighter user form. A time-to-live check decides whether each read is served from that copy or
 * reloaded from the remote user APIs. Public reads come as Rx Single wrappers built with rxSingle
 * and as suspend versions, and both funnel into the private cache-or-API helpers. A full reload
 * wipes the table, reinserts the API result and stamps the refresh time, so later reads use the
 * cache until the time-to-live lapses. Creates, updates and deletes call the API directly and
 * leave the cached rows as they are.
 */
package com.valnotix.wiw.data.user

import android.util.Log

import com.valnotix.wiw.account.CurrentUserProvider
import com.valnotix.wiw.data.TimeToLiveRepository
import com.valnotix.wiw.data.USERS_LITE_TIME_TO_LIVE
import com.valnotix.wiw.data.identity.IdentityRepository
import com.valnotix.wiw.login.stepuptoken.StepUpTokenRepository
import com.valnotix.wiw.onboarding.fre.inviteothers.data.NewUserVM
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.shift.openshift.EligibleEmployeesDataModel
import com.valnotix.wiw.users.UserLiteViewModel
import com.valnotix.wiw.util.OpenForTesting
import com.cynovio.core.api.BulkUpdateUsersDM
import com.cynovio.core.api.BulkUpdateUsersResponse
import com.cynovio.core.api.UsersApi
import com.cynovio.core.api.UsersV3Api
import com.cynovio.core.model.User
import com.cynovio.core.model.UserProfile
import com.cynovio.core.model.settings.UserAlertSettings

import io.reactivex.Single

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.rx2.rxSingle
import kotlinx.coroutines.rx2.await

import org.joda.time.DateTime

import timber.log.Timber

/**
 * The class holds no mutable fields of its own; all cached state lives in the databases, the
 * time-to-live store, the current-user provider and the preferences.
 */
@OpenForTesting
open class UsersRepository(
    private val currentUserProvider: CurrentUserProvider,
    private val timeToLiveRepository: TimeToLiveRepository,
    private val stepUpTokenRepository: StepUpTokenRepository,
    private val identityRepository: IdentityRepository,
    private val usersDatabase: UsersDatabase,
    private val usersLiteDatabase: UsersLiteDatabase,
    private val usersApi: UsersApi,
    private val usersV3Api: UsersV3Api,
    private val appPreferences: AppPreferences,
) {

    /**
     * Leaves showPending at its default of false, so pending users are never requested through
     * this path.
     */
    fun listAllUsersSingle(forceRefresh: Boolean = false): Single<List<User>> =
        rxSingle { getAllUsersFromCacheOrQueryAPI(forceRefresh = forceRefresh) }

    open suspend fun listAllUsers(showPending: Boolean = false, forceRefresh: Boolean = false): List<User> =
        getAllUsersFromCacheOrQueryAPI(showPending, forceRefresh)

    /**
     * Despite the name, this can still reach the network, because an empty users table makes the
     * cache read fall back to a full refresh.
     */
    fun listAllUsersCachedSingle(): Single<List<User>> =
        rxSingle { getAllUsersFromCache() }

    suspend fun listAllUsersCached(): List<User> = getAllUsersFromCache()

    fun listAllUsersLiteSingle(forceRefresh: Boolean = false): Single<List<UserLiteViewModel>> =
        rxSingle { getAllUsersLiteFromCacheOrQueryAPI(forceRefresh) }

    suspend fun listAllUsersLite(forceRefresh: Boolean = false): List<UserLiteViewModel> =
        getAllUsersLiteFromCacheOrQueryAPI(forceRefresh)

    /**
     * Filters the whole lite list, so the results follow the cached order rather than the order of
     * userIds, and ids that are not found are dropped without error.
     */
    suspend fun getUsersLiteById(userIds: List<Long>, forceRefresh: Boolean = false, ) =
        getAllUsersLiteFromCacheOrQueryAPI(forceRefresh)
            .filter { userIds.contains(it.id) }

    /**
     * Returns null when no lite user has that id.
     */
    suspend fun getUserLiteById(userId: Long, forceRefresh: Boolean = false) =
        getAllUsersLiteFromCacheOrQueryAPI(forceRefresh).firstOrNull { userId == it.id }

    suspend fun getUserById(userId: Long, forceRefresh: Boolean = false): User {
        val user = getUserFromCacheOrQueryAPI(userId, forceRefresh).await()

        // Identity data is fetched only for the signed-in user; updateLDAttributes wraps the call
        // in runCatching, so an identity failure never fails this lookup.
        if (userId == appPreferences.currentUserId) {
            updateLDAttributes(user.id, user.accountId)
        }

        return user
    }

    private suspend fun updateLDAttributes(id: Long, accountId: Long) =
        runCatching { identityRepository.getUserIdentityData(id, accountId) }

    fun getUserSingleById(userId: Long, forceRefresh: Boolean = false): Single<User> =
        getUserFromCacheOrQueryAPI(userId, forceRefresh)

    fun getUsersByIdSingle(userIds: List<Long>, forceRefresh: Boolean = false): Single<List<User>> =
        rxSingle { getAllUsersFromCacheOrQueryAPI(forceRefresh = forceRefresh).filter { userIds.contains(it.id) } }

    suspend fun getUsersById(userIds: List<Long>, forceRefresh: Boolean = false): List<User> =
        getAllUsersFromCacheOrQueryAPI(forceRefresh = forceRefresh).filter { userIds.contains(it.id) }

    fun getUsersEligibleForSingle(dataModel: EligibleEmployeesDataModel): Single<List<User>> =
        rxSingle { getEligibleUsersFromCacheOrQueryAPI(dataModel) }

    suspend fun getUsersEligibleFor(
        dataModel: EligibleEmployeesDataModel,
        excludeShifts: Boolean = false,
    ): List<User> = getEligibleUsersFromCacheOrQueryAPI(dataModel, excludeShifts)

    /**
     * first() throws if the response carries no users.
     */
    suspend fun createUser(user: User, invite: Boolean = false, ): User =
        usersApi.createUser(user, invite).users.first()


    /**
     * Every new user is converted with the same invite flag and sent in a single bulk request.
     */
    suspend fun addUsersToAccount(users: List<NewUserVM>, shouldInvite: Boolean = true): BulkUpdateUsersResponse {

        val usersDMList = users.map { it.toDataModel(shouldInvite) }

        return usersApi.addAndInviteUsers(
            BulkUpdateUsersDM(users = usersDMList)
        )
    }

    suspend fun updateUser(userId: Long, user: User, ) {
        usersApi.updateUser(userId, user)
    }

    suspend fun deleteUser(id: Long, deleteShifts: Boolean, ) {
        usersApi.deleteUser(userId = id, deleteShifts = deleteShifts)
    }

    suspend fun updateUserAlertSettings(userAlertSettings: UserAlertSettings, ) {
        usersApi.updateUserAlertSettings(userAlertSettings)
    }

    /**
     * With step-up auth enabled, the current step-up token is read first and sent with the
     * profile; otherwise the profile is sent without a token.
     */
    suspend fun updateUserProfile(
        isStepUpAuthEnabled: Boolean,
        userProfile: UserProfile,
    ) {
        if (isStepUpAuthEnabled) {
            val token = stepUpTokenRepository.getCurrentStepUpToken()
            usersApi.updateUserProfile(token, userProfile)
        } else {
            usersApi.updateUserProfile(profile = userProfile)
        }
    }

    /**
     * Inserts over the existing rows without clearing them and without touching the refresh
     * timestamp, so the next time-to-live check is unaffected.
     */
    fun cacheUsers(users: List<User>) {
        usersDatabase.usersDao().insert(
            users.map { UserEntity(it) }
        )
    }

    /**
     * runBlocking holds the calling thread until the IO work completes; it lets non-suspending
     * callers use the same caching steps.
     */
    fun cacheCurrentUser(currentUser: User) = runBlocking {
        cacheCurrentUserInternal(currentUser)
    }

    /**
     * getUserByIdFromAPI already writes the row; apply then also updates the provider and the
     * preferences, and the fetched user is returned.
     */
    suspend fun refreshCurrentUser() = getUserByIdFromAPI(appPreferences.currentUserId)
        .await()
        .apply { cacheCurrentUserInternal(this) }

    private suspend fun cacheCurrentUserInternal(currentUser: User) = withContext(Dispatchers.IO) {
        usersDatabase.usersDao().insert(UserEntity(currentUser))
        currentUserProvider.setCurrentUser(currentUser)
        appPreferences.saveCurrentUserId(currentUser.id)

        // The third argument is true only on this path. Failures are swallowed so that caching the
        // user still completes.
        runCatching { identityRepository.getUserIdentityData(currentUser.id, currentUser.accountId, true) }
    }

    private suspend fun refreshUsers(showPending: Boolean = false): List<User> {
        val users = usersApi.listUsers(
            queryMap = mapOf(
                "show_pending" to showPending,
                "show_deleted" to false,
            )
        ).users

        // Read before the table is wiped, so this user's locally held alert settings and ToS
        // acknowledgement can be carried into the new rows.
        val currentUser = currentUserProvider.getCurrentUser()

        usersDatabase.usersDao().apply {
            // Wiping first means users removed on the server disappear locally as well. If the API
            // call above throws, this step is never reached.
            deleteAll()
            insert(
                users.map {
                    // Keep the current user's locally known alert settings and ToS acknowledgement
                    if (currentUser != null && it.id == currentUser.id) {
                        UserEntity(it.copy(
                            alertSettings = currentUser.alertSettings,
                            tosAcknowledgement = currentUser.tosAcknowledgement,
                        ))
                    } else UserEntity(it)
                }
            )
        }

        // Stamped only after a successful insert, so a failed refresh leaves the old timestamp and
        // the next read tries again.
        timeToLiveRepository.setLastRefreshForUsers(DateTime.now())

        // Returns the API list as it came, unfiltered by activation and without the merged alert
        // settings that were stored for the current user.
        return users
    }

    private fun getUserByIdFromAPI(userId: Long): Single<User> =
        rxSingle { usersApi.getUser(userId) }
            .map {
                Log.v("API", it.toString())
                // The ToS acknowledgement comes on the response envelope and is copied onto the
                // first user; an empty users list throws here.
                it.users.first().copy(tosAcknowledgement = it.tosAcknowledgement)
            }
            .doOnSuccess {
                // Each single-user fetch also refreshes that user's cached row.
                usersDatabase.usersDao().insert(UserEntity(it))
            }
            .doOnError { Timber.e(it) }

    /**
     * Only non-null constraints are sent. For example, shiftId 5 with tags a and b gives id=5,
     * is_shared, tags="a, b", include_objects=true and exclude_shifts, in that insertion order.
     */
    private suspend fun getUsersEligibleForConstraintsFromApi(
        dataModel: EligibleEmployeesDataModel,
        excludeShifts: Boolean,
    ) = LinkedHashMap<String, Any>().apply {
        dataModel.shiftId?.let { put("id", it) }
        dataModel.startTime?.let { put("start", it) }
        dataModel.endTime?.let { put("end", it) }
        dataModel.locationId?.let { put("location_id", it) }
        dataModel.positionId?.let { put("position_id", it) }
        put("is_shared", dataModel.isSharedShift)
        // Null or empty tags leave the key out entirely.
        if (dataModel.tags.isNullOrEmpty().not()) {
            put("tags", dataModel.tags.joinToString(", "))
        }
        put("include_objects", true)
        put("exclude_shifts", excludeShifts)
    }.let { args -> usersApi.listUsersEligibleFor(args).users }

    /**
     * A null result from the DAO is treated like an empty table. Without showPending, only
     * activated users are returned.
     */
    private suspend fun getAllUsersFromCache(showPending: Boolean = false): List<User> =
        usersDatabase.usersDao().getAllUsers().orEmpty()
            .run {
                if (isNotEmpty()) {
                    return if (showPending.not()) filter { it.activated }.map { it.toLegacyUser() }
                    else map { it.toLegacyUser() }
                }

                // This return exits the enclosing function, because run is inline. An empty cache
                // therefore triggers a full refresh, whose result is not filtered by activation.
                return refreshUsers(showPending)
            }

    /**
     * An empty Maybe makes flatMapSingle signal an error, so both a cache miss and a database
     * error fall through to the API fetch.
     */
    private fun getUserByIdFromCache(userId: Long): Single<User> {
        return usersDatabase.usersDao().getUserByIdMaybe(userId)
            .flatMapSingle { Single.just(it.toLegacyUser()) }
            .onErrorResumeNext { getUserByIdFromAPI(userId) }
    }

    /**
     * Shares the "users" time-to-live key with the list refresh, but single-user fetches never
     * update that timestamp.
     */
    private fun getUserFromCacheOrQueryAPI(userId: Long, forceRefresh: Boolean = false): Single<User> =
        rxSingle { timeToLiveRepository.shouldRefreshData("users", forceRefresh) }
            .flatMap {
                if (it) getUserByIdFromAPI(userId)
                else getUserByIdFromCache(userId)
            }
    /**
     * Eligibility is never cached; every call queries the API with the current constraints.
     */
    private suspend fun getEligibleUsersFromCacheOrQueryAPI(
        dataModel: EligibleEmployeesDataModel,
        excludeShifts: Boolean = false,
        forceRefresh: Boolean = false,
    ): List<User> = getUsersEligibleForConstraintsFromApi(dataModel, excludeShifts)


    private suspend fun getAllUsersFromCacheOrQueryAPI(
        showPending: Boolean = false,
        forceRefresh: Boolean = false,
    ): List<User> =
        if (timeToLiveRepository.shouldRefreshData("users", forceRefresh)) refreshUsers(showPending)
        else getAllUsersFromCache(showPending)

    /**
     * Uses its own table key and USERS_LITE_TIME_TO_LIVE, so lite-user freshness is tracked
     * separately from full users.
     */
    private suspend fun getAllUsersLiteFromCacheOrQueryAPI(forceRefresh: Boolean = false): List<UserLiteViewModel> =
        if (timeToLiveRepository.shouldRefreshData(
                table = "users_lite",
                forceRefresh = forceRefresh,
                timeToLive = USERS_LITE_TIME_TO_LIVE,
            )
        ) refreshUsersLite() else getAllUsersLiteFromCache()

    private suspend fun refreshUsersLite(): List<UserLiteViewModel> {
        val users = usersV3Api.listLiteUsers().errorOrData()

        val usersLiteDao = usersLiteDatabase.usersLiteDao()

        usersLiteDao.apply {
            // Wipes and reinserts in the same way as refreshUsers, then stamps the time only after
            // the insert.
            deleteAll()
            insert(users.map { UserLiteEntity(it) })
        }

        timeToLiveRepository.setLastRefreshForUsersLite(DateTime.now())

        // The view models are built from the API models, not read back from the stored entities.
        return users.map { UserLiteViewModel(it) }
    }

    private suspend fun getAllUsersLiteFromCache(): List<UserLiteViewModel> =
        usersLiteDatabase.usersLiteDao().getAllUsers().orEmpty()
            .run {
                if (isNotEmpty()) {
                    return this.map { it.toUserLiteViewModel() }
                }

                // An empty or null lite table falls back to a network refresh, as in the full-user
                // cache read.
                return refreshUsersLite()
            }
}
