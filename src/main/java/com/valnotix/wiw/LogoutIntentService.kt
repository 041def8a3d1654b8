/*
 * Runs the logout teardown as queued background work. A caller enqueues it through the companion.
 * onHandleWork then starts device unregistration when a login token and a stored device id exist,
 * and stops periodic work. It clears stored user data, notifications, caches, the log file,
 * database tables and chat clients, and deletes the Firebase instance id. Finally it resets the
 * injection user component and announces LogoutConcludedEvent. Unregistration is launched on a
 * coroutine scope and not awaited, so the teardown and the concluding events may finish before the
 * server call does.
 */
package com.valnotix.wiw

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.preference.PreferenceManager

import androidx.core.app.JobIntentService

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.iid.FirebaseInstanceId
import com.google.gson.Gson
import com.valnotix.wiw.account.CurrentAccountProvider
import com.valnotix.wiw.account.CurrentUserProvider
import com.valnotix.wiw.bus.RxBus2
import com.valnotix.wiw.bus.SharedEventFlow
import com.valnotix.wiw.chat.WorkChatCacheManager
import com.valnotix.wiw.chat.WorkChatLifecycleOwner
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.login.logintoken.LoginTokenRepository
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.services.UniqueIntentServiceIDs
import com.valnotix.wiw.util.CrashlyticsLog
import com.valnotix.wiw.util.stopPeriodicWork
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.valnotix.wiw.util.logging.LoggingUtils
import com.valnotix.wiw.workchat.StreamChatManager
import com.cynovio.core.api.FullyAuthAPI
import com.cynovio.core.model.Account
import com.cynovio.core.model.User

import javax.inject.Inject

import kotlinx.coroutines.launch

import rx.schedulers.Schedulers

import timber.log.Timber

import unnamed.CacheManager

/**
 * Tag for the Crashlytics debug entry in onHandleWork; the Timber calls tag with the class simple
 * name instead.
 */
private const val LOGTAG = "LogoutIntentService"

class LogoutIntentService : JobIntentService() {
    @Inject lateinit var app: CynoVioApplication

    @Inject lateinit var currentAccountProvider: CurrentAccountProvider
    @Inject lateinit var currentUserProvider: CurrentUserProvider
    @Inject lateinit var appPreferences: AppPreferences
    @Inject lateinit var fullyAuthApi: FullyAuthAPI
    @Inject lateinit var loginTokenRepository: LoginTokenRepository
    /**
     * Injected once when the service is built, so this keeps the logged-out user even after
     * currentUserProvider is cleared; the final trace log depends on that.
     */
    @Inject lateinit var currentUser: User
    @Inject lateinit var account: Account
    @Inject lateinit var roomManager: RoomManager
    @Inject lateinit var gson: Gson
    @Inject lateinit var workChatLifecycleOwner: WorkChatLifecycleOwner
    @Inject lateinit var featureRouter: FeatureRouter
    @Inject lateinit var workChatCacheManager: WorkChatCacheManager
    @Inject lateinit var coroutineContextProvider: CoroutineContextProvider

    /**
     * Injection uses the user-scoped component, which onHandleWork later sets to null.
     */
    init {
        Injector.userComponent.inject(this)
    }

    // Created after injection so that coroutineContextProvider is available
    private val scope = coroutineContextProvider.defaultScope()

    companion object {
        fun newIntent(context: Context): Intent {
            return Intent(context, LogoutIntentService::class.java)
        }

        // JobIntentService expects the same job id for every enqueue of one service class, hence
        // the fixed LOGOUT id.
        @JvmStatic
        fun enqueueWork(context: Context) {
            JobIntentService.enqueueWork(
                context,
                LogoutIntentService::class.java,
                UniqueIntentServiceIDs.LOGOUT.id,
                newIntent(context),
            )
        }
    }

    override fun onHandleWork(intent: Intent) {
        LoggingUtils.logToTrace(
            "LogoutIntentService.onHandleWork: starting logout work",
            currentUser,
            account,
        )

        CrashlyticsLog.d(
            LOGTAG,
            "Logout called, WorkManager called to cancel RefreshLoginTokenWorker and" +
                " RefreshAccountWorker. User is ${currentUser.id} and account is ${account.id}",
        )

        // The token is read before any stored user data is cleared below.
        val loginToken = loginTokenRepository.getCurrentLoginToken()

        // Unregistration runs only when both the token and its codedTokenString are non-null.
        loginToken?.codedTokenString?.let { unregisterDevice(it) }

        // This section of code actually cleans up the app
        stopPeriodicWork(this)

        // A new StreamChatManager is created just to disconnect, and only when the Stream chat
        // feature is on.
        if (featureRouter.isStreamWorkChatEnabled()) {
            val streamChatManager = StreamChatManager()
            streamChatManager.disconnect()
        }

        val editor = PreferenceManager.getDefaultSharedPreferences(this).edit()
        editor.remove("currentUser")
        editor.remove("currentLogin")
        // apply writes the removals to disk asynchronously; the in-memory preferences change at
        // once.
        editor.apply()

        currentAccountProvider.clear()
        currentUserProvider.clear()
        appPreferences.removeUserInformation()

        val nm = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        nm.cancelAll()

        val cacheManager = CacheManager(app)
        cacheManager.cleanCacheSelectively(listOf("posthog"))

        val context = applicationContext
        val logFile = LoggingUtils.getLogFile(context)
        logFile.delete()

        roomManager.dropAllTables()

        workChatLifecycleOwner.closeConversationsClient()

        workChatCacheManager.close()

        // Firebase failures are logged and swallowed, so the component reset and concluding events
        // still run.
        try {
            FirebaseCrashlytics.getInstance().setUserId("")
            val firebaseInstanceIdInstance = FirebaseInstanceId.getInstance()
            val firebaseInstanceID = firebaseInstanceIdInstance.id
            Timber.tag(LogoutIntentService::class.java.simpleName)
                .d("LogoutIntentService.onHandleWork: about to clear firebase id; id was=$firebaseInstanceID")
            firebaseInstanceIdInstance.deleteInstanceId()
        } catch (e: Exception) {
            CrashlyticsLog.e("LogoutIntentService: Error encountered clearing Firebase Instance/id.", e)
            LoggingUtils.logToTrace(
                "LogoutIntentService: Error encountered clearing Firebase Instance/id.",
                currentUser,
                account,
                e,
            )
        }

        // Clearing and then refreshing the components makes later injections use the logged-out
        // graph; fields already injected here stay usable.
        Injector.setUserComponent(null)
        Injector.refreshComponents(app)

        LoggingUtils.logToTrace(
            "LogoutIntentService.onHandleWork: finished logout work",
            currentUser,
        )

        // Sent last on both buses, so listeners on either one learn that teardown has finished.
        RxBus2.send(LogoutConcludedEvent)
        SharedEventFlow.sendEvent(LogoutConcludedEvent)
    }

    /**
     * Reads device_id with default 0, so a missing key gives 0 and no request is sent; only ids
     * above 0 trigger the call.
     */
    private fun unregisterDevice(token: String) {
        val preferences = PreferenceManager.getDefaultSharedPreferences(this)
        val deviceId = preferences.getLong("device_id", 0)

        if (deviceId > 0) {
            // The launch returns at once and is not awaited, so onHandleWork moves on while the
            // request runs on the io scheduler.
            scope.launch {
                fullyAuthApi.unregisterDevice(token, currentUser.id, deviceId)
                    .doOnNext {
                        Timber.tag(javaClass.simpleName)
                            .d("LogoutIntentService.onHandleWork: successfully unregistered device")
                    }
                    .doOnError { err ->
                        Timber.tag(javaClass.simpleName)
                            .d(err, "LogoutIntentService.onHandleWork: error unregistering device")
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(
                        {
                            // device_id is removed only after success, so a failed request leaves
                            // it stored.
                            preferences.edit().remove("device_id").apply()
                            Timber.tag(javaClass.simpleName)
                                .d("LogoutIntentService.onHandleWork: successfully unregistered device")
                        },
                        { error ->
                            Timber.tag(javaClass.simpleName)
                                .d(error, "LogoutIntentService.onHandleWork: error unregistering device")
                        },
                    )
            }
        }
    }
}
