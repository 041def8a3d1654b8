/*
 * Builds the LaunchDarkly setup for the app: an evaluation context for the current user or an
 * anonymous device, an LDConfig whose primary mobile key follows the API environment, a client
 * factory, and two logging callbacks. The context path runs through buildLaunchDarklyContext. It
 * picks the user or anonymous kind, then adds device attributes, and for real users also adds
 * environment and JSON-sourced attributes. The config and the context each map the same
 * environment value on their own: Staging and StagingBranch go to the staging key and the
 * "Staging" label, and anything unmatched, including null, goes to production. The only state is
 * the cached client factory.
 */
package com.valnotix.wiw.di

import android.os.Build
import com.launchdarkly.sdk.ContextBuilder
import com.launchdarkly.sdk.LDContext
import com.launchdarkly.sdk.LDValue
import com.launchdarkly.sdk.android.LDConfig
import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.Flag
import com.valnotix.wiw.R
import com.valnotix.wiw.CynoVioApplication
import com.valnotix.wiw.account.CurrentUserProvider
import com.valnotix.wiw.analytics.AnalyticsDispatcher
import com.valnotix.wiw.data.identity.LDAttributesProvider
import com.valnotix.wiw.launchdarkly.LDClientFactory
import com.valnotix.wiw.launchdarkly.WIWLDClientFactory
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
import java.util.HashMap
import java.util.Locale
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.double
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.int
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import org.json.JSONArray
import timber.log.Timber

class LDModule {
    /**
     * Holds the first factory built by providesLDClientFactory; once set, later calls return it
     * unchanged.
     */
    private var ldClientFactory: LDClientFactory? = null

    fun providesLaunchDarklyContext(
        currentUser: User,
        account: Account,
        environment: APIEnvironment?,
        appPreferences: AppPreferences,
        ldAttributesProvider: LDAttributesProvider,
    ): LDContext {
        return buildLaunchDarklyContext(currentUser, account, environment, appPreferences, ldAttributesProvider)
    }

    /**
     * Picks the primary mobile key from the environment and passes the remaining keys as secondary
     * keys. For a StagingEnvironment, the staging key becomes primary, and removing it leaves
     * acceptance, local and prod in the secondary map.
     */
    fun providesLaunchDarklyConfig(
        app: CynoVioApplication,
        environment: APIEnvironment?,
    ): LDConfig {
        // A fresh mutable map on each call, because the branches below remove the chosen entry
        // from it.
        val secondaryMobileKeys = createLDKeyMap(app)
        val primaryKey =
            when {
                environment is StagingEnvironment || environment is StagingBranchEnvironment -> {
                    val ldDefaultKey = secondaryMobileKeys[LD_STAGING] ?: app.getString(R.string.ld_staging_mobile_key)
                    secondaryMobileKeys.remove(LD_STAGING)
                    ldDefaultKey
                }

                environment is AcceptanceEnvironment || environment is AcceptanceBranchEnvironment -> {
                    val ldDefaultKey = secondaryMobileKeys[LD_ACCEPTANCE] ?: app.getString(R.string.ld_acceptance_mobile_key)
                    secondaryMobileKeys.remove(LD_ACCEPTANCE)
                    ldDefaultKey
                }

                environment is LocalEnvironment -> {
                    val ldDefaultKey = secondaryMobileKeys[LD_LOCAL] ?: app.getString(R.string.ld_local_mobile_key)
                    secondaryMobileKeys.remove(LD_LOCAL)
                    ldDefaultKey
                }

                else -> {
                    val ldDefaultKey = secondaryMobileKeys[LD_PROD] ?: app.getString(R.string.ld_prod_mobile_key)
                    secondaryMobileKeys.remove(LD_PROD)
                    ldDefaultKey
                }
            }

        // With anonymous key generation off, the SDK keeps the context key set in
        // buildLaunchDarklyContext, including the device UUID used for the anonymous context.
        val builder =
            LDConfig.Builder(LDConfig.Builder.AutoEnvAttributes.Enabled)
                .generateAnonymousKeys(false)
                .mobileKey(primaryKey)
                .secondaryMobileKeys(secondaryMobileKeys)

        return builder.build()
    }

    fun providesLDClientFactory(
        ldConfig: LDConfig,
        userProvider: CurrentUserProvider,
        account: Account,
        environment: APIEnvironment?,
        appPreferences: AppPreferences,
        ldAttributesProvider: LDAttributesProvider,
        app: CynoVioApplication,
        analyticsDispatcher: AnalyticsDispatcher,
        mercuryLogger: MercuryLogger,
    ): LDClientFactory {
        // Memoised: the arguments are only used on the first call, and later calls with different
        // arguments still return that first factory.
        return ldClientFactory ?: WIWLDClientFactory(
            ldConfig = ldConfig,
            userProvider = userProvider,
            account = account,
            environment = environment,
            appPreferences = appPreferences,
            ldAttributesProvider = ldAttributesProvider,
            app = app,
            analyticsDispatcher = analyticsDispatcher,
            mercuryLogger = mercuryLogger,
        ).also { ldClientFactory = it }
    }

    /**
     * Returns a callback instead of logging now. Each call reads the flag's current value from
     * featureRouter and tags it with the caller's location and the configured primary mobile key.
     */
    fun providesLDFlagLogger(
        logger: MercuryLogger,
        featureRouter: FeatureRouter,
        ldConfig: LDConfig,
    ): (
        flag: Flag,
        location: String,
    ) -> Unit {
        return { flag, location ->
            logger.logEvent(EventType.LaunchDarklyFlagEval) {
                annotations(mapOf("location" to location, "apiKey" to ldConfig.mobileKey))
                put("flagKey", flag.name)
                put("flagValue", featureRouter.isEnabledInLaunchDarkly(flag).toString())
            }
        }
    }

    fun providesExperimentLogger(logger: MercuryLogger): (
        experimentId: String,
        eventNames: List<String>?,
        variation: String?,
    ) -> Unit {
        return { experimentId, eventNames, variation ->
            val eventNamesJson = eventNames?.let { JSONArray(it).toString() }
            logger.logEvent(EventType.Experiment) {
                put("experimentId", experimentId)
                put("eventNames", eventNamesJson)
                put("variation", variation)
            }
        }
    }

    private fun buildLaunchDarklyContext(
        currentUser: User,
        account: Account,
        environment: APIEnvironment?,
        appPreferences: AppPreferences,
        ldAttributesProvider: LDAttributesProvider,
    ): LDContext {
        // Asks for the avatar URL in format 64; users without an avatar get an empty string, so
        // the attribute is still set.
        val avatarUrl = currentUser.avatar?.getUrlForGivenFormat(64) ?: ""
        // Being a NullUser decides the key, the kind and which attributes are added below.
        val isNull = currentUser is UserModule.NullUser
        // A real user with id 42 gets the key user:42; the null user uses the device UUID from
        // appPreferences instead.
        val key = if (!isNull) "user:${currentUser.id}" else appPreferences.getDeviceUUID()

        // Named users carry profile fields plus the default locale as country, for example en_US;
        // the anonymous branch sets only the key, the kind and the anonymous flag.
        val builder =
            if (!isNull) {
                LDContext.builder(key)
                    .kind("user")
                    .name(currentUser.fullName)
                    .anonymous(false)
                    .set("avatar", avatarUrl)
                    .set("country", Locale.getDefault().toString())
                    .set("email", currentUser.email)
                    .set("firstName", currentUser.firstName)
                    .set("lastName", currentUser.lastName)
            } else {
                LDContext.builder(key)
                    .kind("anonymous-user")
                    .anonymous(true)
            }
        if (!isNull) {
            addLaunchDarklyCustomAttributes(builder, currentUser, environment, ldAttributesProvider)
        } else {
            // The user is NULL and anonymous, only set device attributes
            addLaunchDarklyDeviceAttributes(builder)
        }

        // The account id appears only in these logs; it is not added to the context.
        CrashlyticsLog.d(LOGTAG, "account has LaunchDarkly account Id of ${account.id}")
        Timber.d("LDModule.buildLaunchDarklyUser has LaunchDarkly account Id of ${account.id}")

        return builder.build()
    }

    private fun addLaunchDarklyCustomAttributes(
        builder: ContextBuilder,
        currentUser: User,
        environment: APIEnvironment?,
        ldAttributesProvider: LDAttributesProvider,
    ) {
        // Device attributes are set first and the environment and JSON attributes after them, so a
        // JSON key such as platform replaces the device value.
        addLaunchDarklyDeviceAttributes(builder)
        addLaunchDarklyAttributes(builder, currentUser, environment, ldAttributesProvider)
    }

    /**
     * Shared by named and anonymous contexts; platformVersion is the OS release string, such as
     * 14.
     */
    private fun addLaunchDarklyDeviceAttributes(builder: ContextBuilder) {
        builder.set("appVersion", "14.4")
            .set("platform", "Android")
            .set("platformVersion", Build.VERSION.RELEASE)
    }

    /**
     * Maps each LD_* constant to its mobile key string resource, so all four entries are present
     * before a branch removes one.
     */
    private fun createLDKeyMap(app: CynoVioApplication): HashMap<String, String> {
        return hashMapOf(
            LD_STAGING to app.getString(R.string.ld_staging_mobile_key),
            LD_ACCEPTANCE to app.getString(R.string.ld_acceptance_mobile_key),
            LD_LOCAL to app.getString(R.string.ld_local_mobile_key),
            LD_PROD to app.getString(R.string.ld_prod_mobile_key),
        )
    }

    private fun addLaunchDarklyAttributes(
        builder: ContextBuilder,
        currentUser: User,
        environment: APIEnvironment?,
        ldAttributesProvider: LDAttributesProvider,
    ) {
        // Checks the user on its own, so nothing is added for the null user even when called
        // directly.
        if (currentUser is UserModule.NullUser) return

        // Environment attribute
        addEnvironmentAttribute(builder, environment)

        // Get LaunchDarkly attributes from provider
        ldAttributesProvider.getLDAttributes()?.let { attributeVM ->
            // Parse the jsonData field from LDAttributesVM to get individual attributes
            attributeVM.jsonData.let { jsonData ->
                val jsonObject = Json.parseToJsonElement(jsonData).jsonObject
                // parseToJsonElement throws on malformed jsonData, and jsonObject throws if the
                // top level is not an object; either exception propagates out of context building.
                jsonObject.forEach { (key, value) ->
                    val ldValue =
                        when {
                            // The checks run in order. A quoted "true" or "5" stays a string.
                            // Unquoted true becomes a boolean, 5 becomes an int, and 5.5 or an
                            // integer beyond Int range becomes a double. JSON null, objects and
                            // arrays fall to the else branch and are stored as their JSON text, so
                            // null becomes the string null.
                            value is JsonPrimitive && value.isString -> LDValue.of(value.content)
                            value is JsonPrimitive && value.booleanOrNull != null -> LDValue.of(value.boolean)
                            value is JsonPrimitive && value.intOrNull != null -> LDValue.of(value.int)
                            value is JsonPrimitive && value.doubleOrNull != null -> LDValue.of(value.double)
                            else -> LDValue.of(value.toString())
                        }
                    // Set after the environment attribute, so a JSON key named ldEnvironment
                    // overrides it.
                    builder.set(key, ldValue)
                }
            }
        }
    }

    private fun addEnvironmentAttribute(
        builder: ContextBuilder,
        environment: APIEnvironment?,
    ) {
        // Mirrors the key choice in providesLaunchDarklyConfig; a null environment is labelled
        // Production.
        val ldEnvironment =
            when {
                environment is StagingEnvironment || environment is StagingBranchEnvironment -> "Staging"
                environment is AcceptanceEnvironment || environment is AcceptanceBranchEnvironment -> "Acceptance"
                environment is LocalEnvironment -> "Local"
                else -> "Production"
            }
        builder.set("ldEnvironment", LDValue.of(ldEnvironment))
    }

    companion object {
        private val LOGTAG = LDModule::class.java.simpleName
    }
}
