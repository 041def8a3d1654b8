/*
 * Sets up the whole process at launch: crash and Rx error handling, dependency injection, Sentry,
 * PostHog, Adjust, Places, logging trees and the React Native host, in an order where each step
 * uses only what earlier steps have prepared. The class also observes the process lifecycle, so
 * foreground/background changes update isInForeground, refresh the login token and flag
 * announcements for refresh. A nested activity-callback object tracks the resumed activity and, at
 * most about once a second, polls the status page to open the maintenance screen. Environment
 * switching, logout and debug-logging toggles are exposed as public methods that other code calls
 * after startup.
 */
package com.valnotix.wiw

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.StrictMode
import android.util.Base64
import android.util.Log

import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDex
import androidx.work.Configuration

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.galvetor.reactnativebrownfield.ReactNativeBrownfield
import com.facebook.react.PackageList
import com.facebook.react.ReactApplication
import com.facebook.react.ReactHost
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactPackage
import com.facebook.react.defaults.DefaultReactNativeHost
import com.github.tony19.loggly.LogglyClient
import com.google.android.libraries.places.api.Places
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.messaging.FirebaseMessaging
import com.people.reactnativeapp.ReactNativeHostManager
import com.posthog.PostHog
import com.valnotix.wiw.account.CurrentUserProvider
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.launch.LaunchActivity
import com.valnotix.wiw.login.logintoken.LoginTokenRepository
import com.valnotix.wiw.maintenance.MaintenanceStatusActivity
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.util.AppIconManager
import com.valnotix.wiw.util.OpenForTesting
import com.valnotix.wiw.util.startPeriodicWork
import com.valnotix.wiw.util.initializeStreamClient
import com.valnotix.wiw.util.analytics.AnalyticsLogger
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.valnotix.wiw.util.logging.LoggingUtils
import com.valnotix.wiw.util.logging.TraceDebugTree
import com.cynovio.core.api.StatusPageApi
import com.cynovio.core.model.maintenance.MaintenanceStatus
import com.cynovio.core.pref.APIEnvironment
import com.cynovio.core.pref.AcceptanceEnvironment

import io.branch.referral.Branch
import io.reactivex.plugins.RxJavaPlugins
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import io.sentry.android.core.SentryAndroid
import io.sentry.android.core.performance.AppStartMetrics
import io.sentry.android.fragment.FragmentLifecycleIntegration
import io.sentry.android.timber.SentryTimberIntegration

import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

import net.danlew.android.joda.JodaTimeAndroid

import timber.log.Timber

/**
 * Application class that initializes the dependency graph through [Injector] and sets up
 * app-wide services.
 */
@OpenForTesting
open class CynoVioApplication : Application(), Configuration.Provider, DefaultLifecycleObserver,
    ReactApplication {

    /**
     * The observer methods here only forward to the DefaultLifecycleObserver defaults; the
     * explicit super type picks the observer's onCreate(owner) rather than Application.onCreate().
     */
    override fun onCreate(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onCreate(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    /**
     * React Native host built from the autolinked PackageList, loading the "index" JS entry module
     * with developer support switched off.
     */
    override val reactNativeHost: ReactNativeHost = object : DefaultReactNativeHost(this) {
        override fun getPackages(): List<ReactPackage> {
            val packages = PackageList(this).packages

            return packages
        }

        override fun getJSMainModuleName(): String = "index"

        override fun getUseDeveloperSupport() = false
    }

    /**
     * Delegates to the brownfield library's shared host, so this class holds no React host of its
     * own.
     */
    override val reactHost: ReactHost
        get() = ReactNativeBrownfield.shared.reactHost

    @Inject
    lateinit var environment: APIEnvironment

    @Inject
    lateinit var appPreferences: AppPreferences

    @Inject
    lateinit var apiEnvironment: APIEnvironment

    @Inject
    lateinit var logglyClient: LogglyClient

    @Inject
    lateinit var maintenanceApi: StatusPageApi

    @Inject
    lateinit var prefs: AppPreferences

    @Inject
    lateinit var firebaseCrashlytics: FirebaseCrashlytics

    @Inject
    lateinit var featureFlags: FeatureFlags

    @Inject
    lateinit var loginTokenRepository: LoginTokenRepository

    @Inject
    lateinit var analyticsLogger: AnalyticsLogger

    @Inject
    lateinit var contextProvider: CoroutineContextProvider

    @Inject
    lateinit var currentUserProvider: CurrentUserProvider

    private lateinit var activityLifecycleCallbacks: WIWActivityLifecycleCallbacks

    private lateinit var scope: CoroutineScope


    val appKey = "APP_KEY_PLACEHOLDER"

    /**
     * Flag for detecting debug mode at runtime.
     */
    final var isDebugMode = false
        private set

    private val applicationVersionString = "14.4-1752"
    private val gitSha = "0275629a07b9629f7feecb141ac9ef14b4adfa24"

    var isInForeground: Boolean = false


    /**
     * WorkManager reads this through Configuration.Provider when it initializes on demand; logging
     * from DEBUG upward is kept.
     */
    override val workManagerConfiguration: Configuration = Configuration.Builder()
            .setMinimumLoggingLevel(Log.DEBUG)
            .build()


    /**
     * Example: with application name "App", a Pixel on Android 14 gives "App/14.4-1752
     * (Google/Pixel; Android/14) 0275629a", the last part being the first 8 characters of gitSha.
     */
    val userAgentString: String
        get() = String.format("%s/%s (%s/%s; Android/%s) %s",
            applicationName, applicationVersionString, Build.MANUFACTURER, Build.MODEL,
            Build.VERSION.RELEASE, gitSha.substring(0, 8))

    /**
     * Same layout as userAgentString, except that "-webview" is appended to the application name.
     */
    val webViewUserAgentString: String
        get() = String.format("%s/%s (%s/%s; Android/%s) %s",
            "$applicationName-webview", applicationVersionString, Build.MANUFACTURER, Build.MODEL,
            Build.VERSION.RELEASE, gitSha.substring(0, 8))

    val acceptLanguageString: String
        get() = Locale.getDefault().toLanguageTag() // convert LangUnderscoreCountry to Lang-Country

    val applicationName: String
        get() = resources.getString(R.string.short_app_name)

    /**
     * The order matters: AppStartMetrics is told before super.onCreate and again at the very end,
     * so Sentry measures the whole method; injection must run before initSentry, initPosthog,
     * contextProvider and prefs are used below.
     */
    override fun onCreate() {
        AppStartMetrics.onApplicationCreate(this)
        super<Application>.onCreate()
        Branch.getAutoInstance(this)

        ReactNativeHostManager.initialize(this) { isReady ->
            Timber.d("React Native bundle loaded")
        }

        // prefs is read only when a crash happens, so installing the handler before injection is
        // allowed; a crash before injection skips saving the crash history.
        initCrashHistoryLogging()

        // observe the process lifecycle to track foreground/background changes
        ProcessLifecycleOwner.get()
            .lifecycle.addObserver(this)

        // Rx errors that reach the global handler are not rethrown; each one is queued as
        // debug-logging work tagged with the undelivered-exceptions bean.
        val errorHandler: ((Throwable) -> Unit) = {
            e: Throwable ->
            val intent = MercuryDebugLoggingIntentService.newIntent(
                e,
                DebugBean.AND_4201_UNDELIVERABLE_EXCEPTIONS
            )
            MercuryDebugLoggingIntentService.enqueueWork(this@CynoVioApplication, intent)
        }

        RxJavaPlugins.setErrorHandler { errorHandler(it) }
        JodaTimeAndroid.init(this)

        // Fills every @Inject lateinit field; touching one of them earlier throws
        // UninitializedPropertyAccessException.
        Injector.initializeApplicationComponent(this)
            .inject(this)

        initSentry()
        initPosthog()

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

        // The scope must exist before onStart runs refreshLoginToken; process onStart only arrives
        // when an activity starts, which happens after this method returns.
        scope = contextProvider.createScope()


        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)

        val currentUser = currentUserProvider.getCurrentUser()
        // Crashlytics gets a user id only when a user is already signed in at launch.
        if (currentUser != null) {
            firebaseCrashlytics.setUserId(currentUser.id.toString())
        }
        val key = String(Base64.decode("QUl6YVN5QkkxYTBmWVladWNobWlNVEFXeFMzSktGVzdyRlJRd2t3", Base64.DEFAULT), Charsets.UTF_8)

        Places.initialize(this, key)

        // The branch result becomes the Adjust environment: a debug run plants Timber's DebugTree
        // and uses "sandbox", otherwise StrictMode VM violations are logged and "production" is
        // used.
        val deploymentName = if (isDebugMode) {
            Timber.plant(Timber.DebugTree())
            "sandbox"
        } else {
            StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().detectAll()
                .penaltyLog().build())
            "production"
        }

        // The feature flag is read once at launch; later changes need enableDebugLogging or
        // disableDebugLogging to be called.
        if (featureFlags.get(Flag.DEBUG_LOGGING)) {
            enableDebugLogging()
        } else {
            disableDebugLogging()
        }

        val adjustConfig =
            AdjustConfig(this, getString(R.string.adjust_app_token), deploymentName).apply {
                setLogLevel(LogLevel.DEBUG)
            }

        Adjust.onCreate(adjustConfig)

        // Built after injection because it needs contextProvider and maintenanceApi.
        activityLifecycleCallbacks = WIWActivityLifecycleCallbacks(contextProvider, maintenanceApi)
        registerActivityLifecycleCallbacks(activityLifecycleCallbacks)

        // Starts per-user background services only when saved ids show a signed-in account.
        initializeAuthenticatedServices()

        AppStartMetrics.onApplicationPostCreate(this)
    }

    /**
     * Detaches itself from ProcessLifecycleOwner so no further process events reach this object.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
    }

    /**
     * Runs each time the process comes to the foreground, so the login token is refreshed on every
     * return.
     */
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        this.isInForeground = true
        refreshLoginToken()
        Timber.d("App moved to foreground")
    }

    /**
     * Fire-and-forget in the application scope; the value returned by the repository is not used
     * here.
     */
    private fun refreshLoginToken(){
        scope.launch {
            loginTokenRepository.getLoginTokenAsync()
        }
    }

    /**
     * The announcements flag is set before super and the flag change, so the next foreground visit
     * reloads announcements.
     */
    override fun onStop(owner: LifecycleOwner) {
        appPreferences.setShouldRefreshAnnouncements(true)
        super.onStop(owner)
        this.isInForeground = false
        AppIconManager.executePendingRevert(this)
        Timber.d("App moved to background")
    }

    /**
     * Unlike initializeAuthenticatedServices, this starts periodic work without checking the saved
     * user or account.
     */
    fun initializePeriodicJobs() {
        startPeriodicWork(this)
    }

    fun initializeAuthenticatedServices() {
        val userId = prefs.currentUserId
        val accountId = prefs.getCurrentAccountId()

        // Both ids must be positive; for example userId 42 with accountId 0 starts neither
        // periodic work nor the Stream client.
        if (userId > 0 && accountId > 0) {
            startPeriodicWork(this)
            initializeStreamClient()
        }
    }


    // Init sentry
    private fun initSentry() {
        // Also called again by setCurrentEnvironment, so the options.environment tag follows the
        // active APIEnvironment.
        SentryAndroid.init(this) { options ->
            options.environment = apiEnvironment.name // Set the environment
            // With these rates, about 1 in 2 error events and about 1 in 1000 transactions are
            // sent.
            options.sampleRate = 0.5 // the percentage of error events sent to sentry : 50%
            options.tracesSampleRate = 0.001 // the percentage of transactions sent to sentry : 0.1%
            options.addIntegration(
                FragmentLifecycleIntegration(
                    this,
                    enableFragmentLifecycleBreadcrumbs = true,
                    enableAutoFragmentLifecycleTracing = true
                )
            )

            // Screenshots are taken for crashes always, for other unhandled events never, and for
            // handled events only at FATAL level.
            options.setBeforeScreenshotCaptureCallback { event, _, isUnhandled ->
                if (event.isCrashed) {
                    true
                } else if (isUnhandled) {
                    false
                } else {
                    event.level == SentryLevel.FATAL
                }
            }

            // filter out events from launchdarkly requests
            options.beforeSend = SentryOptions.BeforeSendCallback { event, _ ->
                val url = event.request?.url
                // Returning null drops the event, so failed requests to the feature-flag service
                // never reach Sentry.
                if (url != null && url.contains("launchdarkly.com")) {
                    null
                } else {
                    event
                }
            }

            // Timber ERROR logs become Sentry events, while INFO and above are kept only as
            // breadcrumbs.
            options.addIntegration(
                SentryTimberIntegration(
                    minEventLevel = SentryLevel.ERROR,
                    minBreadcrumbLevel = SentryLevel.INFO
                )
            )
        }
    }


    // Initializing posthog using sdk
    private fun initPosthog() {
        // PostHog is not enabled at all when the injected environment is an AcceptanceEnvironment.
        if (environment !is AcceptanceEnvironment) {
            PosthogManager(this).enable(false, apiEnvironment)
        }
    }

    private fun initCrashHistoryLogging() {
        val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        // Wraps whatever default handler was installed before, so crash history is saved first and
        // the earlier handler still sees the crash.
        Thread.setDefaultUncaughtExceptionHandler { thread: Thread?, throwable: Throwable? ->
            if (::prefs.isInitialized) {
                prefs.saveCrashHistory()
            }

            // Propagate the crash to the old handler
            if (thread != null && throwable != null && defaultHandler != null) {
                defaultHandler.uncaughtException(thread, throwable)
            }
        }
    }

    /**
     * MultiDex is installed here, before onCreate, so classes in secondary dex files can load
     * during onCreate; super must run first to attach the base context.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    /***
     * Updating current environment, store it in app preferences and refresh components
     * @param environment APIEnvironment
     */
    final var currentEnvironment: APIEnvironment
        get() = apiEnvironment
        /**
         * The JvmName avoids a clash with the JVM setter signature of setCurrentEnvironment below,
         * which declares the same method.
         */
        @JvmName("changeCurrentEnvironment") set(value) = setCurrentEnvironment(value)

    fun setCurrentEnvironment(environment: APIEnvironment) {
        // Setting the same environment again is a no-op, so components and Sentry are rebuilt only
        // on a real change.
        if (apiEnvironment != environment) {
            apiEnvironment = environment
            prefs.saveLastEnvironment(environment.name)

            // Components are rebuilt from the new environment before Sentry is reinitialized with
            // its name.
            Injector.refreshComponents(this)
            initSentry()
        }
    }

    /***
     * Flushes and resets analytics if requested, then enqueues the logout work
     * @param clearAnalytics Boolean
     */

    fun logout(clearAnalytics: Boolean = true) {
        // Flushing before reset sends queued events under the current identity before reset clears
        // it.
        if (clearAnalytics) {
            PostHog.flush()
            PostHog.reset()
        }
        // Logout work is queued whether or not analytics were cleared.
        LogoutIntentService.enqueueWork(this)
    }

    /**
     * The device's Firebase Cloud Messaging registration token; fails when Firebase gives none.
     */
    suspend fun fetchDevicePushToken(): String = FirebaseMessaging.getInstance().token.await()

    /**
     * Each call plants another TraceDebugTree; disableDebugLogging removes every one of them.
     */
    fun enableDebugLogging(){
        LoggingUtils.isLoggingEnabled = true
        Timber.plant(TraceDebugTree(
            this,
            logglyClient
        ))

        // If the instance id lookup throws, LoggingUtils.deviceId keeps whatever value it held
        // before.
        try{
            val instanceToken = FirebaseInstanceId.getInstance().id
            LoggingUtils.deviceId = instanceToken
        } catch (ex: Exception) {

        }
    }

    /**
     * Removes only TraceDebugTree instances, so a DebugTree planted in debug mode stays in place.
     */
    fun disableDebugLogging(){
        LoggingUtils.isLoggingEnabled = false
        for (tree in Timber.forest()){
            if(tree is TraceDebugTree){
                Timber.uproot(tree)
            }
        }
    }

    // region ActivityLifecycleCallback

    private class WIWActivityLifecycleCallbacks(
        private val contextProvider: CoroutineContextProvider,
        private val maintenanceApi: StatusPageApi
    ) : ActivityLifecycleCallbacks {

        // < minimum duration in milliseconds between execution  > to prevent continuous execution
        private val minInterval: Long = 1000
        /**
         * Volatile because it is written inside a coroutine on the default scope and read on the
         * main thread in onActivityResumed.
         */
        @Volatile
        private var lastExecutionTime: Long = 0
        /**
         * Only ever increased, so it counts every activity created in this process, including
         * destroyed ones.
         */
        var activityCreatedCount = 0
            private set

        var currentActivity: Activity? = null
            private set

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            activityCreatedCount++
        }

        override fun onActivityStarted(activity: Activity) {
        }

        /**
         * Adjust.onResume and onPause mirror each other so the SDK sees every resumed and paused
         * activity.
         */
        override fun onActivityResumed(activity: Activity) {
            Adjust.onResume()
            currentActivity = activity

            val currentExecutionTime = System.currentTimeMillis()

            // Skips the maintenance and launch screens and any resume within 1000 ms of the last
            // launch of the maintenance screen; for example, a launch at t=5000 blocks a resume at
            // t=5600 but not one at t=6200.
            if (activity !is  MaintenanceStatusActivity && activity !is LaunchActivity && currentExecutionTime - lastExecutionTime >= minInterval) {
                contextProvider.defaultScope().launch {
                    runCatching { maintenanceApi.getActiveMaintenance() }
                        .onFailure { e ->
                            Timber.e(e, "Failed to fetch StatusPage")
                        }
                        .onSuccess { response ->
                            val maintenance = response.data.firstOrNull()
                            // Only the first maintenance entry is checked; any status other than
                            // COMPLETED opens the maintenance screen from the resumed activity.
                            if (maintenance != null && maintenance.status != MaintenanceStatus.COMPLETED) {
                                val statusIntent = MaintenanceStatusActivity.IntentBuilder(activity).build()
                                activity.startActivity(statusIntent)
                                // The timestamp moves only when the screen is opened, so fetches
                                // with no active maintenance do not start the throttle window.
                                lastExecutionTime = System.currentTimeMillis()
                            }
                        }
                }
            }
        }

        override fun onActivityPaused(activity: Activity) {
            Adjust.onPause()
        }

        override fun onActivityStopped(activity: Activity) {
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }

        override fun onActivityDestroyed(activity: Activity) {
            // Clears the reference only when the destroyed activity is the one held, so a newer
            // resumed activity is not lost.
            if (currentActivity == activity) {
                currentActivity = null
            }
        }
    }

    // endregion

    companion object {
        const val POSTHOG_HOST = "https://us.i.posthog.com"
    }
}
