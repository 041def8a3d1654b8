/*
 * Creates one LaunchDarkly client per factory instance and shares it with the analytics
 * dispatcher. create guards createNewClient with double-checked locking, so SDK init runs once
 * unless it throws, in which case the next call tries again. createNewClient builds a context,
 * starts the SDK, logs the result to Mercury, identifies the context and passes the client on.
 * Signed-in users get a context keyed by user id with profile, device, environment and JSON
 * attributes. Anonymous users get one keyed by device UUID with device attributes only. The last
 * built context, its attribute count and the last seen user are kept in fields and checked before
 * a new context is built.
 */
package com.valnotix.wiw.launchdarkly

import android.os.Build

import com.launchdarkly.sdk.ContextBuilder
import com.launchdarkly.sdk.LDContext
import com.launchdarkly.sdk.LDValue
import com.launchdarkly.sdk.android.LDClient
import com.launchdarkly.sdk.android.LDConfig
import com.valnotix.wiw.CynoVioApplication
import com.valnotix.wiw.account.CurrentUserProvider
import com.valnotix.wiw.analytics.AnalyticsDispatcher
import com.valnotix.wiw.data.identity.LDAttributesProvider
import com.valnotix.wiw.di.UserModule
import com.valnotix.wiw.mercury.EventType
import com.valnotix.wiw.mercury.MercuryLogger
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.util.CrashlyticsLog
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import com.cynovio.core.pref.APIEnvironment
import com.cynovio.core.pref.AcceptanceBranchEnvironment
import com.cynovio.core.pref.AcceptanceEnvironment
import com.cynovio.core.pref.LocalEnvironment
import com.cynovio.core.pref.StagingBranchEnvironment
import com.cynovio.core.pref.StagingEnvironment

import java.util.Locale
import java.util.concurrent.RejectedExecutionException

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.double
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.int
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject

import org.json.JSONObject

import timber.log.Timber

/**
 * Initializes LaunchDarkly with the user details
 */

class WIWLDClientFactory(
    private val ldConfig: LDConfig,
    private val userProvider: CurrentUserProvider,
    private val account: Account,
    private val environment: APIEnvironment?,
    private val appPreferences: AppPreferences,
    private val ldAttributesProvider: LDAttributesProvider,
    private val app: CynoVioApplication,
    private val analyticsDispatcher: AnalyticsDispatcher,
    private val mercuryLogger: MercuryLogger,
) : LDClientFactory {

    /**
     * Volatile so a thread reading outside the lock sees a fully assigned client; stays null until
     * one init succeeds.
     */
    @Volatile
    private var client: LDClient? = null
    private val clientLock = Any()
    /**
     * Last built context, returned again while shouldRefreshLDContext reports no change.
     */
    private var ldContext: LDContext? = null
    /**
     * Number of custom attribute names in the cached context, compared against the JSON attribute
     * count on the next build.
     */
    private var attributeCount: Int = 0
    /**
     * Starts as NullUser, so the first signed-in user seen counts as re-authenticating and forces
     * a fresh context.
     */
    private var previousUser: User = UserModule.NullUser()

    /**
     * The first null check skips locking once a client exists; the second stops two threads that
     * both saw null from starting the SDK twice.
     */
    override fun create(): LDClient = client ?: synchronized(clientLock) {
        client ?: createNewClient().also { client = it }
    }

    @Suppress("TooGenericExceptionThrown")
    private fun createNewClient(): LDClient {
        val ldContext = buildLaunchDarklyContext(
            account = account,
            environment = environment,
            appPreferences = appPreferences,
            ldAttributesProvider = ldAttributesProvider
        )

        // Set in the catch so the finally block can report the failure; stays null when init
        // succeeds.
        var ldClientErrorMessage: String? = null
        val client =
            try {
                // A start wait of zero seconds returns the client without blocking for flag
                // values.
                LDClient.init(app, ldConfig, ldContext, 0)
            } catch (e: Exception) {
                ldClientErrorMessage = e.message
                // Rethrown so create fails and leaves client null, letting a later call retry.
                throw e
            } finally {
                // Runs on success and failure alike, so every init attempt produces one Mercury
                // event, with null flag fields.
                mercuryLogger.logEvent(EventType.LaunchDarklyFlagEval) {
                    annotations(
                        mapOf("getException" to ldClientErrorMessage)
                    )
                    put("flagKey", null)
                    put("flagValue", null)
                }
            }

        // Only RejectedExecutionException is logged and swallowed; any other exception escapes
        // before the client is stored.
        try {
            client.identify(ldContext)
        } catch (e: RejectedExecutionException) {
            mercuryLogger.logEvent(EventType.LaunchDarklyFlagEval) {
                annotations(
                    mapOf("identifyException" to e.message)
                )
            }
        }
        analyticsDispatcher.setLDClient(client)
        return client
    }

    /***
     * LaunchDarkly's attributes can only support primitive values, so the JSON attribute
     * object is mapped to primitive values.
     *
     * The built context is cached in memory and reused until the attribute count changes
     * or a user signs in.
     */
    private fun buildLaunchDarklyContext(
        account: Account,
        environment: APIEnvironment?,
        appPreferences: AppPreferences,
        ldAttributesProvider: LDAttributesProvider
    ): LDContext {
        // A missing current user is handled as NullUser, which yields an anonymous context.
        val user = userProvider.getCurrentUser() ?: UserModule.NullUser()
        ldContext?.let { existingContext ->
            if (!shouldRefreshLDContext(ldAttributesProvider, user)) {
                return existingContext
            }
        }

        // Empty string when the user has no avatar, so the attribute is always set for signed-in
        // users.
        val avatar = user.avatar?.getUrlForGivenFormat(64) ?: ""
        val isAnonymous = user is UserModule.NullUser
        // For example, user id 42 gives the key "user:42"; anonymous contexts reuse the stored
        // device UUID, so one device keeps one anonymous key.
        val uuid = if (!isAnonymous) {
            "user:${user.id}"
        } else {
            appPreferences.getDeviceUUID()
        }

        val builder =
            if (!isAnonymous) {
                LDContext.builder(uuid)
                    .kind("user")
                    .name(user.fullName)
                    .anonymous(false)
                    .set("avatar", avatar)
                    .set("country", Locale.getDefault().toString())
            } else {
                LDContext.builder(uuid)
                    .kind("anonymous-user")
                    .anonymous(true)
            }

        // Signed-in contexts get device, environment and JSON attributes; anonymous ones get only
        // the three device attributes.
        if (!isAnonymous) {
            addLaunchDarklyCustomAttributes(
                builder = builder,
                currentUser = user,
                environment = environment,
                ldAttributesProvider = ldAttributesProvider
            )
        } else {
            addLaunchDarklyDeviceAttributes(builder)
        }

        CrashlyticsLog.d(LOGTAG, "account has LaunchDarkly account Id of ${account.id}")
        Timber.d("LDModule.buildLaunchDarklyUser has LaunchDarkly account Id of ${account.id}")

        return builder.build().also {
            // Counts custom names only, e.g. avatar, country, the three device values,
            // ldEnvironment and the JSON keys.
            attributeCount = it.customAttributeNames.count()
            ldContext = it
        }
    }

    private fun shouldRefreshLDContext(
        attributeProvider: LDAttributesProvider,
        user: User
    ): Boolean {
        // Local copy, so the subtraction below never changes the stored field.
        var attributeCount = attributeCount

        // A null provider result turns into the text "null", which the check below treats as zero
        // JSON attributes.
        val jsonAttributes = attributeProvider.getLDAttributes()?.jsonData.toString()

        // The default attributes are not LaunchDarkly JSON attributes but are included in the
        // context's attribute count, so they are subtracted before comparing against the
        // JSON attribute count
        attributeCount -= DEFAULT_ATTRIBUTE_COUNT

        val jsonCount =
            if (jsonAttributes != "null") {
                JSONObject(jsonAttributes).length()
            } else {
                0
            }
        // Only a NullUser-to-real-user change counts; previousUser is updated on every check,
        // refresh or not.
        val isReAuthenticatingUser = previousUser is UserModule.NullUser && user !is UserModule.NullUser
        previousUser = user
        // Example: a signed-in context with 6 default and 4 JSON attributes stores 10; 10 - 6 = 4
        // matches 4 JSON keys, so the cache is kept. An anonymous context stores 3, giving -3,
        // which never matches, so it is always rebuilt.
        return jsonCount != attributeCount || isReAuthenticatingUser
    }

    private fun addLaunchDarklyCustomAttributes(
        builder: ContextBuilder,
        currentUser: User,
        environment: APIEnvironment?,
        ldAttributesProvider: LDAttributesProvider
    ) {
        addLaunchDarklyDeviceAttributes(builder)
        addLaunchDarklyAttributes(
            builder = builder,
            currentUser = currentUser,
            environment = environment,
            ldAttributesProvider = ldAttributesProvider
        )
    }

    private fun addLaunchDarklyDeviceAttributes(builder: ContextBuilder) {
        // appVersion is a fixed string here, not read from the package.
        builder
            .set("appVersion", "14.4")
            .set("platform", "Android")
            .set("platformVersion", Build.VERSION.RELEASE)
    }

    private fun addEnvironmentAttribute(builder: ContextBuilder, environment: APIEnvironment?) {
        // Null or any unlisted environment type is reported as Production.
        val envAttribute = when (environment) {
            is StagingEnvironment,
            is StagingBranchEnvironment -> "Staging"
            is AcceptanceEnvironment,
            is AcceptanceBranchEnvironment -> "Acceptance"
            is LocalEnvironment -> "Local"
            else -> "Production"
        }
        builder.set("ldEnvironment", LDValue.of(envAttribute))
    }

    private fun addLaunchDarklyAttributes(
        builder: ContextBuilder,
        currentUser: User,
        environment: APIEnvironment?,
        ldAttributesProvider: LDAttributesProvider
    ) {
        // Check if user is logged in (not a NullUser)
        if (currentUser !is UserModule.NullUser) {
            addEnvironmentAttribute(builder, environment)
            val ldAttributes = ldAttributesProvider.getLDAttributes()
            ldAttributes?.let { ld ->
                val jsonObject = Json.parseToJsonElement(ld.jsonData).jsonObject
                jsonObject.forEach { (key, value) ->
                    val ldValue = when {
                        value is JsonPrimitive && value.isString -> LDValue.of(value.content)
                        value is JsonPrimitive && value.booleanOrNull != null ->
                            LDValue.of(value.boolean)

                        value is JsonPrimitive && value.intOrNull != null -> LDValue.of(value.int)
                        value is JsonPrimitive && value.doubleOrNull != null ->
                            LDValue.of(value.double)

                        else -> LDValue.of(value.toString())
                    }
                    // A JSON key with the same name as an attribute set earlier replaces that
                    // value on the builder.
                    builder.set(key, ldValue)
                }
            }
        }
    }

    companion object {
        /**
         * Logs under the interface's simple name rather than this class's.
         */
        val LOGTAG: String = LDClientFactory::class.java.simpleName
    }
}
