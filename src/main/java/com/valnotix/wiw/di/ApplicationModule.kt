/*
 * Builds the app's dependency graph for Dagger. Each @Provides method makes one object from the
 * application given to the constructor and from other provided objects, and Dagger orders the
 * calls by parameter type. The module supplies Room databases, repositories, sign-in, analytics
 * and messaging clients, JSON converters and three OkHttp clients. The three clients all come from
 * buildHttpClient. They differ only in whether a login token repository is passed in and whether
 * the auth error interceptor is added, and @Named qualifiers keep them apart. The Gson setup is
 * split between buildGsonBuilder and the companion adapters, which map numbers, booleans, weekdays
 * and Joda date types to and from the server's string forms.
 */
package com.valnotix.wiw.di

import android.content.Context
import android.text.TextUtils
import android.util.Log

import androidx.room.Room
import androidx.room.RoomDatabase

import com.github.tony19.loggly.LogglyClient
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.valnotix.wiw.AuthErrorInterceptor
import com.valnotix.wiw.FeatureFlags
import com.valnotix.wiw.NetworkCallbackManager
import com.valnotix.wiw.R
import com.valnotix.wiw.CynoVioApplication
import com.valnotix.wiw.account.AccountAdapter
import com.valnotix.wiw.account.AccountsDatabase
import com.valnotix.wiw.account.AccountsRepository
import com.valnotix.wiw.account.CurrentAccountProvider
import com.valnotix.wiw.account.CurrentUserProvider
import com.valnotix.wiw.account.workgroup.WorkgroupRepository
import com.valnotix.wiw.analytics.AnalyticsDispatcher
import com.valnotix.wiw.analytics.PosthogDispatcher
import com.valnotix.wiw.announcement.model.AnnouncementRepository
import com.valnotix.wiw.announcement.model.AppAnnouncementDatabase
import com.valnotix.wiw.announcement.model.RipplingMigrationRepository
import com.valnotix.wiw.chat.WorkChatPreferences
import com.valnotix.wiw.chat.WorkChatTokenDatabase
import com.valnotix.wiw.data.TimeToLiveDatabase
import com.valnotix.wiw.data.TimeToLiveRepository
import com.valnotix.wiw.data.identity.IdentityDatabase
import com.valnotix.wiw.data.identity.IdentityRepository
import com.valnotix.wiw.data.identity.LDAttributesProvider
import com.valnotix.wiw.data.people.PeopleDatabase
import com.valnotix.wiw.data.people.PeopleRepository
import com.valnotix.wiw.data.user.UserMigrations
import com.valnotix.wiw.data.user.UsersDatabase
import com.valnotix.wiw.data.user.UsersLiteDatabase
import com.valnotix.wiw.data.user.UsersRepository
import com.valnotix.wiw.login.AuthenticationController
import com.valnotix.wiw.login.AuthenticationDataStorage
import com.valnotix.wiw.login.logintoken.AuthTokenRepository
import com.valnotix.wiw.login.logintoken.LoginTokenRepository
import com.valnotix.wiw.login.logintoken.data.LoginTokenDatabase
import com.valnotix.wiw.login.stepuptoken.StepUpTokenDatabase
import com.valnotix.wiw.login.stepuptoken.StepUpTokenRepository
import com.valnotix.wiw.mfa.MfaRepository
import com.valnotix.wiw.places.LocationProvider
import com.valnotix.wiw.places.LocationProviderImpl
import com.valnotix.wiw.places.PlaceProvider
import com.valnotix.wiw.places.PlaceProviderImpl
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.prefs.AppPreferencesFactory
import com.valnotix.wiw.ui.dashboard.DashboardPreferences
import com.valnotix.wiw.util.NotificationSharedPreferences
import com.valnotix.wiw.util.analytics.AnalyticsLogger
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.valnotix.wiw.util.logging.LoggingUtils
import com.cynovio.core.api.AccountsApi
import com.cynovio.core.api.AnnouncementsApi
import com.cynovio.core.api.AutologinApi
import com.cynovio.core.api.CurlLoggingInterceptor
import com.cynovio.core.api.LoginApi
import com.cynovio.core.api.LoginApiMonolith
import com.cynovio.core.api.MetaDataApi
import com.cynovio.core.api.MfaApi
import com.cynovio.core.api.PeopleApi
import com.cynovio.core.api.RipplingMigrationApi
import com.cynovio.core.api.UsersApi
import com.cynovio.core.api.UsersV3Api
import com.cynovio.core.api.WorkgroupApi
import com.cynovio.core.model.Account
import com.cynovio.core.model.DayOfWeek
import com.cynovio.core.model.LoginToken
import com.cynovio.core.model.gson.DoNotSerializeExclusionStrategy
import com.cynovio.core.model.gson.HydratableTypeAdapterFactory
import com.cynovio.core.pref.APIEnvironment
import com.cynovio.core.util.TemporalUtils

import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet

import java.io.File
import java.io.IOException

import java.util.Locale

import javax.inject.Named

import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime
import org.joda.time.LocalTime
import org.joda.time.format.DateTimeFormat

import rx.functions.Func1

import timber.log.Timber

/**
 * Keeps the application passed in at construction. providesWIWApplication and
 * providesAppPreferences read that field directly. Every other method that needs the application
 * takes it as a parameter, which Dagger fills from providesWIWApplication.
 */
@Suppress("TooManyFunctions")
@Module
class ApplicationModule(private val application: CynoVioApplication) {

		@Provides
		fun providesWIWApplication(): CynoVioApplication =
				application

		@Provides
		fun providesGoogleSignInClient(application: CynoVioApplication): GoogleSignInClient {
				// Asks for the default sign-in plus email, profile and a server auth code for the
				// OAuth client id held in the string resource. The returned client issues that
				// code once the user signs in.
				val signInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
						.requestEmail()
						.requestProfile()
						.requestServerAuthCode(application.resources.getString(R.string.google_oath_client_id_for_wiw))
						.build()
				return GoogleSignIn.getClient(application, signInOptions)
		}

		@Provides
		fun providesFeatureFlags(application: CynoVioApplication): FeatureFlags {
				// Each call wraps the same private preferences file, so every FeatureFlags
				// instance reads and writes the same stored flags.
				val prefs = application.getSharedPreferences("feature_flags", Context.MODE_PRIVATE)
				return FeatureFlags(prefs)
		}

		@Provides
		fun providesCrashlytics(): FirebaseCrashlytics {
				// Returns the library-wide instance, so every injection site shares one
				// Crashlytics object.
				return FirebaseCrashlytics.getInstance()
		}

		@Provides
		fun providesFirebaseMessaging(): FirebaseMessaging =
				FirebaseMessaging.getInstance()

		@Provides
		fun providesAnalyticsDispatcher(application: CynoVioApplication): AnalyticsDispatcher {
				return PosthogDispatcher(application)
		}

		@Provides
		fun providesDashboardPreferences(application: CynoVioApplication): DashboardPreferences {
				return DashboardPreferences(application)
		}

		@Provides
		fun providesNotificationSharedPrefs(app: CynoVioApplication): NotificationSharedPreferences {
				// Uses its own private preferences file, separate from the "feature_flags" file
				// and from AppPreferences.
				return NotificationSharedPreferences(app.getSharedPreferences("notificationSharedPrefs", Context.MODE_PRIVATE)!!)
		}

		@Provides
		fun providesPlaceProvider(application: CynoVioApplication): PlaceProvider {
				return PlaceProviderImpl(application)
		}

		@Provides
		fun providesLocationProvider(application: CynoVioApplication, environment: APIEnvironment): LocationProvider {
				// The location provider also receives the current API environment, which
				// providesCurrentEnvironment resolves from stored preferences.
				return LocationProviderImpl(application, environment)
		}


		@Provides
		fun providesTimeToLiveDatabase(app: CynoVioApplication): TimeToLiveDatabase {
				// Built with no migrations and no destructive fallback, so a schema version change
				// needs a migration added here or Room fails when it opens the database.
				return Room.databaseBuilder(app, TimeToLiveDatabase::class.java, "time_to_live.db").build()
		}

		@Provides
		fun timeToLiveRepository(timeToLiveDatabase: TimeToLiveDatabase, apiEnvironment: APIEnvironment): TimeToLiveRepository {
				return TimeToLiveRepository(timeToLiveDatabase, apiEnvironment)
		}

		@Provides
		fun providesAccountsDatabase(app: CynoVioApplication): AccountsDatabase {
				// On a version change with no migration path, Room drops and recreates the tables,
				// so any stored accounts are lost rather than upgraded.
				return Room.databaseBuilder(
						app,
						AccountsDatabase::class.java,
						"accounts.db"
				).fallbackToDestructiveMigration().build()
		}

		@Provides
		fun providesAccountsRepository(
				app: CynoVioApplication,
				accountsApi: AccountsApi,
				accountsDatabase: AccountsDatabase,
				usersRepository: UsersRepository,
				workChatPreferences: WorkChatPreferences,
				appPreferences: AppPreferences,
				currentAccountProvider: CurrentAccountProvider,
				analyticsLogger: AnalyticsLogger,
		): AccountsRepository {
				// Dagger has to build UsersRepository first, and through it the step-up token,
				// identity and time-to-live repositories, before this constructor can run.
				return AccountsRepository(app, accountsApi, accountsDatabase, usersRepository, workChatPreferences, appPreferences, currentAccountProvider, analyticsLogger)
		}

		@Provides
		fun providesAnnouncementRepository(
				appPreferences: AppPreferences,
				announcementsDatabase: AppAnnouncementDatabase,
				announcementsApi: AnnouncementsApi,
		): AnnouncementRepository {
				// The constructor takes api, database, prefs, which is not the order of the
				// parameters above. The types all differ, so a swap would not compile.
				return AnnouncementRepository(announcementsApi, announcementsDatabase, appPreferences)
		}

		@Provides
		fun providesRipplingMigrationRepository(
				ripplingMigrationApi: RipplingMigrationApi,
		): RipplingMigrationRepository {
				return RipplingMigrationRepository(ripplingMigrationApi)
		}



		@Provides
		fun providesAnnouncementsDatabase(app: CynoVioApplication): AppAnnouncementDatabase {
				// Uses the same destructive fallback as the accounts database, so a schema bump
				// with no migration clears cached announcements.
				return Room.databaseBuilder(
						app,
						AppAnnouncementDatabase::class.java,
						"announcements.db"
				).fallbackToDestructiveMigration().build()

		}

		@Provides
		fun providesUsersRepository(
				currentUserProvider: CurrentUserProvider,
				timeToLiveRepository: TimeToLiveRepository,
				stepUpTokenRepository: StepUpTokenRepository,
				identityRepository: IdentityRepository,
				usersDatabase: UsersDatabase,
				usersLiteDatabase: UsersLiteDatabase,
				usersApi: UsersApi,
				usersV3Api: UsersV3Api,
				appPreferences: AppPreferences,
		): UsersRepository {
				// Hands over both the full users database and the lite one. Each has its own
				// upgrade policy, set in providesUsersDatabase and providesUsersLiteDatabase.
				return UsersRepository(currentUserProvider, timeToLiveRepository, stepUpTokenRepository, identityRepository, usersDatabase, usersLiteDatabase, usersApi, usersV3Api, appPreferences)
		}

		@Provides
		fun providesPeopleRepository(
				peopleApi: PeopleApi,
				peopleDatabase: PeopleDatabase,
				timeToLiveRepository: TimeToLiveRepository,
		): PeopleRepository {
				return PeopleRepository(peopleApi, peopleDatabase, timeToLiveRepository)
		}

		@Provides
		fun providesPeopleDatabase(app: CynoVioApplication): PeopleDatabase {
				// A schema bump with no migration path wipes the cached people data.
				return Room.databaseBuilder(
						app,
						PeopleDatabase::class.java,
						"people.db"
				).fallbackToDestructiveMigration().build()
		}

		@Provides
		fun providesIdentityRepository(
				metaDataApi: MetaDataApi,
				identityDatabase: IdentityDatabase,
				timeToLiveRepository: TimeToLiveRepository,
				ldAttributesProvider: LDAttributesProvider,
		): IdentityRepository {
				return IdentityRepository(metaDataApi, identityDatabase, timeToLiveRepository, ldAttributesProvider)
		}

		@Provides
		fun providesIdentityDatabase(app: CynoVioApplication): IdentityDatabase {
				// As with people, a schema bump with no migration path recreates the identity
				// tables empty.
				return Room.databaseBuilder(
						app,
						IdentityDatabase::class.java,
						"identity.db"
				).fallbackToDestructiveMigration().build()
		}

		@Provides
		fun providesWorkgroupRepository(
				workgroupApi: WorkgroupApi,
		): WorkgroupRepository {
				return WorkgroupRepository(workgroupApi)
		}

		@Provides
		fun providesMfaRepository(
				mfaApi: MfaApi,
				application: CynoVioApplication
		): MfaRepository = MfaRepository(mfaApi, application)

		@Provides
		fun providesAuthTokenRepository(loginApi: LoginApi) = AuthTokenRepository(loginApi)

		@Provides
		fun providesLoginController(
				loginApi: LoginApi,
				autologinApi: AutologinApi,
				loginApiMonolith: LoginApiMonolith,
				usersApi: UsersApi,
				accountsRepository: AccountsRepository,
				authenticationDataStorage: AuthenticationDataStorage,
				application: CynoVioApplication,
				workgroupRepository: WorkgroupRepository,
				peopleRepository: PeopleRepository,
				mfaRepository: MfaRepository,
				analyticsDispatcher: AnalyticsDispatcher,
				fcMessaging: FirebaseMessaging,
		): AuthenticationController {
				// The constructor order differs from the parameter list (loginApiMonolith comes
				// before autologinApi, and workgroupRepository before accountsRepository). Every
				// argument has its own type, so a misplaced argument fails to compile.
				return AuthenticationController(loginApi, loginApiMonolith, autologinApi, usersApi, workgroupRepository, accountsRepository, authenticationDataStorage, mfaRepository, peopleRepository, fcMessaging, analyticsDispatcher, application)
		}

		@Provides
		fun providesUsersDatabase(app: CynoVioApplication): UsersDatabase {
				// Upgrades go only through these seven steps, chained as needed. A version 3
				// database, for example, runs 3→4 through 7→8 in turn. There is no destructive
				// fallback, so a version 9 schema needs a MIGRATION_8_9 added here or Room fails
				// on open.
				return Room.databaseBuilder(
						app,
						UsersDatabase::class.java,
						"users.db"
				).addMigrations(
						UserMigrations.MIGRATION_1_2,
						UserMigrations.MIGRATION_2_3,
						UserMigrations.MIGRATION_3_4,
						UserMigrations.MIGRATION_4_5,
						UserMigrations.MIGRATION_5_6,
						UserMigrations.MIGRATION_6_7,
						UserMigrations.MIGRATION_7_8
				).build()
		}

		@Provides
		fun providesUsersLiteDatabase(app: CynoVioApplication): UsersLiteDatabase {
				// Any version change with no migration path recreates the tables. So does any
				// downgrade, and so does opening from versions 1 to 5, whether or not migrations
				// exist for those versions.
				return Room.databaseBuilder(
						app,
						UsersLiteDatabase::class.java,
						"users_lite.db"
				).fallbackToDestructiveMigration()
					.fallbackToDestructiveMigrationOnDowngrade()
					.fallbackToDestructiveMigrationFrom(1, 2, 3, 4, 5)
					.build()
		}

		@Provides
		fun providesLogglyClient(app: CynoVioApplication, apiEnvironment: APIEnvironment): LogglyClient {
				// The token comes from a string resource, and every entry is tagged with the
				// environment's name from LoggingUtils and with "android".
				return LogglyClient(app.getString(R.string.loggly_token)).apply {
						setTags(LoggingUtils.getLogglyEnvName(apiEnvironment), "android")
				}
		}

		/**
		 * The default client has the stored-token headers, the user id header and the auth error
		 * interceptor.
		 */
		@Provides
		fun providesHttpClient(builder: OkHttpClient.Builder): OkHttpClient {
				return builder.build()
		}

		/**
		 * Built from a builder with no login token repository, so it has neither the stored token
		 * headers nor the auth error interceptor. It still adds the user id, User-Agent,
		 * Accept-Language and environment headers.
		 */
		@Provides
		@Named("Unauthenticated")
		fun providesHttpClientNoPreprovidedToken(@Named("BuilderNoPreprovidedToken") builder: OkHttpClient.Builder): OkHttpClient {
				return builder.build()
		}

		/**
		 * Keeps the stored token headers but leaves out the auth error interceptor. Requests
		 * through it then skip whatever that interceptor does on auth errors.
		 */
		@Provides
		@Named("NoAuthErrorInterceptor")
		fun providesHttpClientNoAuthError(@Named("BuilderNoAuthErrorInterceptor") builder: OkHttpClient.Builder): OkHttpClient {
				return builder.build()
		}

		/**
		 * The builder behind the default client. Each injection runs buildHttpClient again and
		 * gets a fresh builder.
		 */
		@Provides
		fun providesHttpClientBuilder(
				app: CynoVioApplication,
				prefs: AppPreferences,
				loginTokenRepository: LoginTokenRepository,
				userProvider: CurrentUserProvider,
				contextProvider: CoroutineContextProvider,
				environment: APIEnvironment,
		): OkHttpClient.Builder {
				return buildHttpClient(app, prefs, loginTokenRepository, userProvider, contextProvider, environment)
		}

		/**
		 * Passing null for the repository is what drops the token headers and, through the null
		 * check in buildHttpClient, the auth error interceptor.
		 */
		@Provides
		@Named("BuilderNoPreprovidedToken")
		fun providesHttpClientBuilderNoPreprovidedToken(
				app: CynoVioApplication,
				prefs: AppPreferences,
				userProvider: CurrentUserProvider,
				contextProvider: CoroutineContextProvider,
				environment: APIEnvironment,
		): OkHttpClient.Builder {
				return buildHttpClient(app, prefs, null, userProvider, contextProvider, environment)
		}

		/**
		 * The false argument skips only the auth error interceptor. The token headers stay,
		 * because the repository is still passed.
		 */
		@Provides
		@Named("BuilderNoAuthErrorInterceptor")
		fun providesHttpClientBuilderNoAuthError(
				app: CynoVioApplication,
				prefs: AppPreferences,
				loginTokenRepository: LoginTokenRepository,
				userProvider: CurrentUserProvider,
				contextProvider: CoroutineContextProvider,
				environment: APIEnvironment,
		): OkHttpClient.Builder {
				return buildHttpClient(app, prefs, loginTokenRepository, userProvider, contextProvider, environment, false)
		}

		@Provides
		fun providesGson(): Gson {
				// Adds snake-case naming on top of the shared builder, so a field named userId
				// maps to the JSON key user_id.
				return buildGsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
						.create()
		}

		@Provides
		fun providesMoshi(): Moshi {
				// The Kotlin reflection factory goes last, so Moshi's built-in adapters and any
				// added earlier are consulted before it.
				return buildMoshiBuilder().build()
		}

		@Provides
		fun providesGsonBuilder(): GsonBuilder {
				// Returns the shared configuration without a naming policy, so fields keep their
				// declared names (firstName stays firstName). Callers can add their own policy
				// before create().
				return buildGsonBuilder()
		}

		@Provides
		fun providesAppPreferences(): AppPreferences {
				// Uses the application held by the module rather than an injected one, and keys
				// the preferences by the application's name.
				return AppPreferencesFactory.getInstance(application, application.applicationName)
		}

		@Provides
		fun providesCurrentEnvironment(prefs: AppPreferences): APIEnvironment {
				// On a first run nothing is stored, so the production environment's name is looked
				// up. Once a name is saved, it picks the environment for every injection.
				val defaultEnv = APIEnvironment.PRODUCTION_ENVIRONMENT
				val lastEnv = prefs.getLastEnvironment(defaultEnv.name)
				return APIEnvironment.findEnvironmentByName(lastEnv)
		}

		@Provides
		fun providesLoginTokenDatabase(app: CynoVioApplication): LoginTokenDatabase {
				// No migrations or fallback are set, so a schema change to the token tables needs
				// a migration here.
				return Room.databaseBuilder(
						app,
						LoginTokenDatabase::class.java,
						"login_token.db"
				).build()
		}

		@Provides
		fun providesStepUpTokenDatabase(app: CynoVioApplication): StepUpTokenDatabase {
				// Same policy as the login token database: a schema change needs an explicit
				// migration.
				return Room.databaseBuilder(
						app,
						StepUpTokenDatabase::class.java,
						"step_up_token.db"
				).build()
		}

		@Provides
		fun providesWorkChatTokenDatabase(app: CynoVioApplication): WorkChatTokenDatabase {
				// Same policy again: no migrations, no fallback.
				return Room.databaseBuilder(
						app,
						WorkChatTokenDatabase::class.java,
						"workchat_token.db"
				).build()
		}

		@Provides
		fun providesLoginTokenRepository(
				loginTokenDatabase: LoginTokenDatabase,
				loginApi: LoginApi,
				appPreferences: AppPreferences): LoginTokenRepository {
				// The repository takes api, prefs, database, in a different order from the
				// parameters above.
				return LoginTokenRepository(loginApi, appPreferences, loginTokenDatabase)
		}

		@Provides
		fun providesStepUpTokenRepository(loginApi: LoginApi, stepUpTokenDatabase: StepUpTokenDatabase): StepUpTokenRepository {
				return StepUpTokenRepository(loginApi, stepUpTokenDatabase)
		}

		@Provides
		fun providesCurrentLoginToken(loginTokenRepository: LoginTokenRepository): LoginToken {
				// Nothing here caches the token. Each injection reads the repository again, and a
				// LoginToken requested before any token is stored fails with this exception at
				// injection time.
				return loginTokenRepository.getCurrentLoginToken()
						?: throw Exception("Error providing login token. No token stored.")
		}

		@Provides
		fun providesNetworkCallbackManager(app: CynoVioApplication, coroutineContextProvider: CoroutineContextProvider): NetworkCallbackManager {
				return NetworkCallbackManager(app, coroutineContextProvider)
		}

		@Provides
		@IntoSet
		fun providesAnnouncementsDatabaseIntoSet(announcementsDatabase: AppAnnouncementDatabase): RoomDatabase {
				return announcementsDatabase
		}

		private fun buildGsonBuilder(): GsonBuilder {
				// Shared Gson configuration used by both providesGson and providesGsonBuilder.
				// Each adapter here is registered for the primitive Java type only (for example
				// int.class). Boxed fields, such as a Kotlin Int? or Boolean?, use Gson's own
				// handling.
				return GsonBuilder()
						.registerTypeAdapterFactory(HydratableTypeAdapterFactory())
						.registerTypeAdapter(Double::class.javaPrimitiveType, NumberTypeAdapter {
								java.lang.Double.parseDouble(
										it)
						})
						.registerTypeAdapter(Int::class.javaPrimitiveType, NumberTypeAdapter {
								Integer.parseInt(
										it)
						})
						.registerTypeAdapter(Float::class.javaPrimitiveType, NumberTypeAdapter {
								java.lang.Float.parseFloat(
										it)
						})
						.registerTypeAdapter(Long::class.javaPrimitiveType, NumberTypeAdapter {
								java.lang.Long.parseLong(
										it)
						})
						.registerTypeAdapter(Boolean::class.javaPrimitiveType, booleanAsIntAdapter)
						.registerTypeAdapter(Boolean::class.javaPrimitiveType, booleanAsIntAdapter)
						.registerTypeAdapter(DayOfWeek::class.java, dayOfWeekAsIntAdapter)
						.registerTypeAdapter(DateTime::class.java, dateTimeAdapter)
						.registerTypeAdapter(LocalTime::class.java, localTimeAdapter)
						.registerTypeAdapter(LocalDate::class.java, localDateAdapter)
						.registerTypeAdapter(Account::class.java, AccountAdapter<Account>())
						.addSerializationExclusionStrategy(DoNotSerializeExclusionStrategy())
						.setDateFormat("EEE, dd MMM yyyy HH:mm:ss Z")
		}

		private fun buildMoshiBuilder(): Moshi.Builder {
				return Moshi.Builder()
						.addLast(KotlinJsonAdapterFactory())
		}

		/**
		 * Shared client setup. A null loginTokenRepository leaves out the stored token headers and
		 * the auth error interceptor. The "Unauthenticated" client therefore sends no stored token
		 * or Authorization header.
		 */
		private fun buildHttpClient(app: CynoVioApplication,
		                            prefs: AppPreferences,
		                            loginTokenRepository: LoginTokenRepository?,
		                            userProvider: CurrentUserProvider,
		                            contextProvider: CoroutineContextProvider,
		                            environment: APIEnvironment,
		                            addAuthErrorInterceptor: Boolean = true): OkHttpClient.Builder {
				// Interceptors run in the order added. The 204 rewrite is outermost, then logging,
				// then the header interceptor, and the network interceptors (curl, auth error) run
				// last. Logging sits ahead of the header interceptor, so the logged request lacks
				// the headers added later. The network interceptors see the final headers.
				val builder = OkHttpClient.Builder()
				addCachingDir(app, builder)
				// Rewrites 204 responses as 200.
				add204Interceptor(builder)
				addLoggingInterceptor(app, builder)
				if (loginTokenRepository != null) {
						if (addAuthErrorInterceptor) {
								addAuthErrorLoggingInterceptor(prefs, builder, app,
										loginTokenRepository, contextProvider, environment)
						}
				}
				// This runs even when the repository is null. In that case it still adds
				// User-Agent, Accept-Language, the user id and the environment headers.
				addAuthHeaderInterceptors(app, prefs, loginTokenRepository, environment, builder)
				return builder
		}

		private fun add204Interceptor(builder: OkHttpClient.Builder) {
				// Because this interceptor is added first, the logging and the other interceptors
				// still see 204. Only the caller receives 200 with the same headers and body.
				builder.addInterceptor { chain: Interceptor.Chain ->
						val response = chain.proceed(chain.request())
						if (response.code == 204) {
								response.newBuilder().code(200).build()
						} else {
								response
						}
				}
		}

		/**
		 * Sets a 10 MiB (10,485,760 byte) disk cache in a HttpResponseCache folder under the app
		 * cache directory. With no cache directory, the client runs uncached.
		 */
		private fun addCachingDir(app: CynoVioApplication, builder: OkHttpClient.Builder) {
				val cacheDir = app.cacheDir
				if (cacheDir != null) {
						val httpCacheDir = File(cacheDir, "HttpResponseCache")
						builder.cache(Cache(httpCacheDir, HTTP_RESPONSE_DISK_CACHE_MAX_SIZE.toLong()))
				}

		}

		private fun addLoggingInterceptor(app: CynoVioApplication, builder: OkHttpClient.Builder) {
				val logging = HttpLoggingInterceptor()
				// Debug builds log full headers and bodies. Other builds log one line per request
				// and one per response.
				logging.level = if (app.isDebugMode)
						HttpLoggingInterceptor.Level.BODY
				else
						HttpLoggingInterceptor.Level.BASIC
				builder.addInterceptor(logging)
				// The curl logger runs only in debug builds. As a network interceptor it sees the
				// final request, headers included, and "-i" is passed to it as its curl options.
				if (app.isDebugMode) {
						val curlLogging = CurlLoggingInterceptor()
						curlLogging.setCurlOptions("-i")
						builder.addNetworkInterceptor(curlLogging)
				}
		}

		private fun addAuthErrorLoggingInterceptor(prefs: AppPreferences,
		                                           builder: OkHttpClient.Builder,
		                                           application: CynoVioApplication,
		                                           loginTokenRepository: LoginTokenRepository,
		                                           contextProvider: CoroutineContextProvider,
		                                           environment: APIEnvironment) {
				// A network interceptor. OkHttp skips network interceptors for responses served
				// from the disk cache, so cached responses never reach this one.
				builder.addNetworkInterceptor(
						AuthErrorInterceptor(application, prefs, application, loginTokenRepository, contextProvider, environment))
		}

		private fun addAuthHeaderInterceptors(app: CynoVioApplication,
		                                      prefs: AppPreferences,
		                                      loginTokenRepository: LoginTokenRepository?,
		                                      environment: APIEnvironment,
		                                      builder: OkHttpClient.Builder) {
				// Runs on every request and reads the stored token each time, so a token saved
				// after login applies to the next call without rebuilding the client. Headers the
				// caller already set take priority over the stored values.
				builder.addInterceptor { chain ->
						val preProvidedTokenString = chain.request().headers[TOKEN_HEADER]
						val preHeaderToken = preProvidedTokenString != null
						val preHeaderUserId = chain.request().headers[USER_ID_HEADER] != null
						// header() replaces any existing value, so User-Agent and Accept-Language
						// always come from the application, whatever the caller set.
						val newHeaders = chain.request().newBuilder()
								.header(USER_AGENT_HEADER, app.userAgentString)
								.header(ACCEPT_LANGUAGE_HEADER, app.acceptLanguageString)
						loginTokenRepository?.getCurrentLoginToken()?.let { loginToken ->
								val currentTokenString = loginToken.getCodedTokenString()
								// Both headers come from one coded string. A token "abc" gives
								// W-Token: abc and Authorization: Bearer abc. A request that
								// already carries W-Token gets neither header, even if it has no
								// Authorization header. An empty token adds nothing.
								if (!preHeaderToken && !TextUtils.isEmpty(currentTokenString)) {
										newHeaders.header(TOKEN_HEADER, currentTokenString)
										newHeaders.header(AUTH_HEADER, "Bearer $currentTokenString")
								}
						}
						val currentUserId = prefs.currentUserId
						// A caller-set W-UserId is kept as is. Otherwise the stored id is added
						// unless AppPreferences.isUserIdInvalid rejects it.
						if (!preHeaderUserId && !AppPreferences.isUserIdInvalid(currentUserId)) {
								newHeaders.header(USER_ID_HEADER, currentUserId.toString())
						}

						val environmentSpecificHeaders = environment.environmentSpecificHeaders
						if (environmentSpecificHeaders.isNotEmpty()) {
								for (key in environmentSpecificHeaders.keys) {
										// addHeader appends rather than replaces, so a name the
										// request already carries is sent twice. A null value in
										// the map is sent as an empty string.
										newHeaders.addHeader(key, environmentSpecificHeaders[key]
												?: "")
								}
						}

						val request = newHeaders.build()
						// Only header names are logged so tokens stay out of the logs.
						Timber.d("AuthHeaderBuilder: headers are ${request.headers.names()}")
						chain.proceed(request)
				}
		}

		/**
		 * Writes every number as a JSON string, so 42 becomes "42" and 3.5 becomes "3.5". Reading
		 * goes through nextString, which accepts both number and string tokens.
		 */
		private inner class NumberTypeAdapter<T>(private val parserFunction: Func1<String, T>) : TypeAdapter<T>() {
				@Throws(IOException::class)
				override fun write(out: JsonWriter, value: T?) {
						if (value == null) {
								out.nullValue()
								return
						}
						out.value(value.toString())
				}

				@Throws(IOException::class)
				override fun read(reader: JsonReader): T? {
						// A JSON null gives null. Gson's reflective binding does not set a
						// primitive field when the adapter returns null, so the field keeps its
						// default.
						if (reader.peek() == JsonToken.NULL) {
								reader.nextNull()
								return null
						}
						// A parse failure gives null instead of an error. For example, "" or
						// "abc", or "1.5" for an Int, all come back null. A boolean token is not a
						// number or string, so nextString throws and that error propagates.
						return try {
								parserFunction.call(reader.nextString())
						} catch (e: NumberFormatException) {
								null
						}

				}
		}

		companion object {
				private val LOGTAG = ApplicationModule::class.java.simpleName
				private const val AUTH_HEADER = "Authorization"
				private const val TOKEN_HEADER = "W-Token"
				private const val USER_ID_HEADER = "W-UserId"
				private const val ACCEPT_LANGUAGE_HEADER = "Accept-Language"
				private const val USER_AGENT_HEADER = "User-Agent"

				/**
				 * 10 × 1024 × 1024 = 10,485,760 bytes, the cap for the HTTP disk cache.
				 */
				private const val HTTP_RESPONSE_DISK_CACHE_MAX_SIZE = 10 * 1024 * 1024

				private const val API_ERROR_STATUS_CODE = 500

				private const val dateTimeFormatPattern = "EEE, dd MMM YYYY HH:mm:ss Z"

				/*
				 * Custom Adapters
				 */
				private val iso860Formatter = TemporalUtils.ISO_8601_FORMATTER
				/**
				 * Numbers are DayOfWeek ordinals, so reordering the enum's constants changes the
				 * values sent and read. A number outside 0 until values().size throws an array
				 * index error.
				 */
				private val dayOfWeekAsIntAdapter = object : TypeAdapter<DayOfWeek>() {
						override fun write(out: JsonWriter, value: DayOfWeek) {
								out.value(value.ordinal.toLong())
						}

						override fun read(input: JsonReader): DayOfWeek {
								val days = DayOfWeek.values()
								return days[input.nextInt()]
						}
				}

				/**
				 * Writes a real JSON boolean but reads several forms: a JSON boolean, or a number
				 * where 0 is false and any other integer is true (2 → true). A string counts as
				 * true only for "true" in any case, so "1" reads false.
				 */
				private val booleanAsIntAdapter = object : TypeAdapter<Boolean?>() {
						override fun write(out: JsonWriter, value: Boolean?) {
								if (value == null) {
										out.nullValue()
										return
								}
								out.value(value)
						}

						override fun read(input: JsonReader): Boolean? {
								return when (val peek = input.peek()) {
										JsonToken.NULL -> {
												input.nextNull()
												null
										}

										JsonToken.BOOLEAN -> input.nextBoolean()
										// nextInt throws for a fraction such as 1.5, so only whole
										// numbers map to booleans.
										JsonToken.NUMBER -> input.nextInt() != 0
										JsonToken.STRING -> input.nextString().toBoolean()
										else -> {
												throw IllegalStateException("Expected BOOLEAN or NUMBER but was $peek")
										}
								}
						}
				}

				/**
				 * Public, and not registered by buildGsonBuilder. Unlike dateTimeAdapter, it
				 * writes with the ISO 8601 formatter from TemporalUtils. Reading tries the same
				 * three parsers, in the same order, as dateTimeAdapter.
				 */
				val iso8601DateTimeAdapter: TypeAdapter<DateTime?> = object : TypeAdapter<DateTime?>() {
						override fun write(out: JsonWriter, value: DateTime?) {
								if (value == null) {
										// With nulls off, JsonWriter drops a pending name together
										// with its null. Turning serializeNulls on for this one
										// call writes an explicit "key": null, and the flag is
										// then restored.
										if (!out.serializeNulls) {
												out.serializeNulls = true
												out.nullValue()
												out.serializeNulls = false
										} else {
												out.nullValue()
										}
										return
								}
								out.value(iso860Formatter.print(value))
						}

						override fun read(input: JsonReader): DateTime? {
								if (input.peek() == JsonToken.NULL) {
										input.nextNull()
										return null
								}
								// The order of attempts: the pattern formatter, then the ISO 8601
								// formatter, then DateTime.parse. The first success wins, and if
								// all three fail the string is logged and null returned instead of
								// an error.
								val dateString = input.nextString()
								if (dateString != null) {
										var date: DateTime? = null
										try {
												date = formatter.parseDateTime(dateString)
										} catch (e: IllegalArgumentException) {
										}
										if (date != null) {
												return date
										}
										try {
												date = iso860Formatter.parseDateTime(dateString)
										} catch (e: IllegalArgumentException) {
										}
										if (date != null) {
												return date
										}
										try {
												date = DateTime.parse(dateString)
										} catch (_: java.lang.IllegalArgumentException) {
										}
										if (date != null) {
												return date
										}
										Log.d(LOGTAG, "Unable to correctly parse date/time: $dateString")
								}
								return null
						}
				}

				/**
				 * The DateTime adapter registered in buildGsonBuilder. It writes with formatter,
				 * so output follows dateTimeFormatPattern in US English.
				 */
				private val dateTimeAdapter: TypeAdapter<DateTime?> = object : TypeAdapter<DateTime?>() {
						override fun write(out: JsonWriter, value: DateTime?) {
								if (value == null) {
										if (!out.serializeNulls) {
												out.serializeNulls = true
												out.nullValue()
												out.serializeNulls = false
										} else {
												out.nullValue()
										}
										return
								}
								out.value(formatter.print(value))
						}

						override fun read(input: JsonReader): DateTime? {
								if (input.peek() == JsonToken.NULL) {
										input.nextNull()
										return null
								}
								val dateString = input.nextString()
								if (dateString != null) {
										var date: DateTime? = null
										try {
												date = formatter.parseDateTime(dateString)
										} catch (e: IllegalArgumentException) {
										}
										if (date != null) {
												return date
										}
										try {
												date = iso860Formatter.parseDateTime(dateString)
										} catch (e: IllegalArgumentException) {
										}
										if (date != null) {
												return date
										}
										try {
												date = DateTime.parse(dateString)
										} catch (_: java.lang.IllegalArgumentException) {
										}
										if (date != null) {
												return date
										}
										// A string no parser accepts is logged through Timber, and
										// the field is left null instead of failing the whole
										// parse.
										Timber.tag(LOGTAG)
												.d("Unable to correctly parse date/time: $dateString")
								}
								return null
						}
				}

				/**
				 * Writes times as hours, minutes and seconds in US locale, so 9:05 becomes
				 * "09:05:00". The HH:mm attempt runs only if the first print throws.
				 */
				private val localTimeAdapter: TypeAdapter<LocalTime?> = object : TypeAdapter<LocalTime?>() {
						override fun write(out: JsonWriter, value: LocalTime?) {
								if (value == null) {
										out.nullValue()
										return
								}
								try {
										out.value(DateTimeFormat.forPattern("HH:mm:ss").withLocale(Locale.US)
												.print(value))
										return
								} catch (_: Exception) {

								}
								try {
										out.value(DateTimeFormat.forPattern("HH:mm").withLocale(Locale.US)
												.print(value))
								} catch (_: Exception) {
								}
						}

						override fun read(input: JsonReader): LocalTime? {
								if (input.peek() == JsonToken.NULL) {
										input.nextNull()
										return null
								}
								val originalTime = input.nextString()
								var localTime: LocalTime? = null
								if (originalTime != null) {
										// Joda's LocalTime has no hour 24, so the end-of-day value
										// "24:00:00" is turned into 23:59 before parsing.
										val time = if (originalTime == "24:00:00") "23:59:00" else originalTime
										try {
												localTime =
														DateTimeFormat.forPattern("HH:mm:ss").withLocale(Locale.US)
																.parseLocalTime(time)
										} catch (_: IllegalArgumentException) {
										}
										if (localTime != null) {
												return localTime
										}
										// Tried only when the seconds pattern fails, so "17:30"
										// parses here as 17:30. Anything that matches neither
										// pattern returns null.
										try {
												localTime =
														DateTimeFormat.forPattern("HH:mm").withLocale(Locale.US)
																.parseLocalTime(time)
										} catch (_: IllegalArgumentException) {
										}
								}
								return localTime
						}
				}

				/**
				 * Declared after the adapters that use it. That works only because the adapters
				 * read it inside their methods, which run after the companion is set up. A use
				 * moved into an initializer above this line would see null.
				 */
				private val formatter =
						DateTimeFormat.forPattern(dateTimeFormatPattern).withLocale(Locale.US)

				private val localDateAdapter: TypeAdapter<LocalDate> = object : TypeAdapter<LocalDate>() {
						override fun write(out: JsonWriter, value: LocalDate?) {
								if (value == null) {
										out.nullValue()
										return
								}
								// Takes the current local date-time, sets it to midnight and then
								// to the given date, so the printed value is midnight of that day
								// in the device's default zone.
								val pickedDate = LocalDateTime().withTime(0, 0, 0, 0).withDate(
										value.year,
										value.monthOfYear,
										value.dayOfMonth
								)
								val onlyDate = formatter.withZone(DateTimeZone.getDefault()).print(pickedDate)
								out.value(onlyDate)
						}

						override fun read(input: JsonReader): LocalDate? {
								if (input.peek() == JsonToken.NULL) {
										input.nextNull()
										return null
								}
								val onlyDate = input.nextString()
								// The day is taken in the offset given in the string, not the
								// device zone. An unparseable
								// string throws here, because this parse has no fallback.
								val date = formatter.withOffsetParsed().parseDateTime(onlyDate)
								// Only year, month and day are kept; the parsed time and offset
								// are dropped.
								return LocalDate(date.year, date.monthOfYear, date.dayOfMonth)
						}
				}
		}
}
