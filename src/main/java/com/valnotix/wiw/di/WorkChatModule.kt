/*
 * Constructs the work chat objects, creating a new instance on every call and keeping no state of
 * its own. ParticipantRepository is built from the coroutine provider and the chat database, and
 * it feeds ParticipantsCache, WorkChatLifecycleOwner and WorkChatCacheManager. The lifecycle owner
 * in turn feeds the logging use case and the cache manager, so the repository and lifecycle owner
 * must exist before the objects that take them. The Stream ChatClient is built separately from the
 * API environment and the application.
 */
package com.valnotix.wiw.di

import com.valnotix.wiw.CynoVioApplication
import com.valnotix.wiw.chat.WorkChatCacheManager
import com.valnotix.wiw.chat.WorkChatCachingUseCase
import com.valnotix.wiw.chat.WorkChatDatabase
import com.valnotix.wiw.chat.WorkChatLifecycleOwner
import com.valnotix.wiw.chat.WorkChatLoggingUseCase
import com.valnotix.wiw.chat.participant.ParticipantRepository
import com.valnotix.wiw.chat.participant.ParticipantsCache
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.api.WorkChatApi
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import com.cynovio.core.pref.APIEnvironment
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.client.logger.ChatLogLevel
import io.getstream.chat.android.offline.plugin.factory.StreamOfflinePluginFactory
import io.getstream.chat.android.state.plugin.config.StatePluginConfig
import io.getstream.chat.android.state.plugin.factory.StreamStatePluginFactory

class WorkChatModule {
    @AuthScope
    fun provideParticipantsCache(
        app: CynoVioApplication,
        participantRepository: ParticipantRepository,
    ): ParticipantsCache {
        return ParticipantsCache(app = app, participantRepository = participantRepository)
    }

    @AuthScope
    fun providesParticipantRepository(
        coroutineContextProvider: CoroutineContextProvider,
        workChatDatabase: WorkChatDatabase,
    ): ParticipantRepository {
        return ParticipantRepository(coroutineContextProvider, workChatDatabase)
    }

    /**
     * Builds the WorkChatLifecycleOwner that the logging use case and the cache manager below both
     * receive; it also takes the current user.
     */
    @AuthScope
    fun providesWorkChatConversationsManager(
        cynoVioApplication: CynoVioApplication,
        workChatApi: WorkChatApi,
        workChatDatabase: WorkChatDatabase,
        participantRepository: ParticipantRepository,
        currentUser: User,
        contextProvider: CoroutineContextProvider,
    ): WorkChatLifecycleOwner {
        return WorkChatLifecycleOwner(
            context = cynoVioApplication,
            workChatApi = workChatApi,
            workChatDatabase = workChatDatabase,
            participantsRepository = participantRepository,
            currentUser = currentUser,
            contextProvider = contextProvider,
        )
    }

    @AuthScope
    fun providesWorkChatLoggingUseCase(
        coroutineContextProvider: CoroutineContextProvider,
        workChatLifecycleOwner: WorkChatLifecycleOwner,
    ): WorkChatLoggingUseCase = WorkChatLoggingUseCase(coroutineContextProvider, workChatLifecycleOwner)

    /**
     * Nothing is cached here, so whether the manager shares its repository, cache and lifecycle
     * owner with other objects depends entirely on the instances passed in.
     */
    @AuthScope
    fun providesWorkChatCacheManager(
        coroutineContextProvider: CoroutineContextProvider,
        workChatLifecycleOwner: WorkChatLifecycleOwner,
        participantsCache: ParticipantsCache,
        participantRepository: ParticipantRepository,
        workChatDatabase: WorkChatDatabase,
        workChatCachingUseCase: WorkChatCachingUseCase,
        workChatLoggingUseCase: WorkChatLoggingUseCase,
        account: Account,
    ): WorkChatCacheManager {
        return WorkChatCacheManager(
            coroutineContextProvider = coroutineContextProvider,
            workChatLifecycleOwner = workChatLifecycleOwner,
            participantsCache = participantsCache,
            participantRepository = participantRepository,
            workChatDatabase = workChatDatabase,
            workChatCachingUseCase = workChatCachingUseCase,
            workChatLoggingUseCase = workChatLoggingUseCase,
            account = account,
        )
    }

    /**
     * The environment is compared by equality with PRODUCTION_ENVIRONMENT, so every other value,
     * including branch environments, gets the non-production key.
     */
    @AuthScope
    fun providesStreamWorkChatClient(
        apiEnvironment: APIEnvironment,
        app: CynoVioApplication,
    ): ChatClient {
        // Production has its own Stream key; every other environment shares one
        val chatStreamKey =
            if (apiEnvironment == APIEnvironment.PRODUCTION_ENVIRONMENT) {
                "YOUR_STREAM_PROD_API_KEY"
            } else {
                "YOUR_STREAM_API_KEY"
            }

        // NOTHING turns off the Stream SDK's own logging for this client.
        val logLevel = ChatLogLevel.NOTHING
        // Set up the OfflinePlugin for offline storage
        val offlinePluginFactory =
            StreamOfflinePluginFactory(
                app,
            )
        // Set up the state plugin
        val statePluginFactory =
            StreamStatePluginFactory(
                config = StatePluginConfig(),
                appContext = app,
            )
        // Both plugins are registered in a single withPlugins call before build. The state plugin
        // runs with a default StatePluginConfig, and both plugins receive the application as their
        // context.
        return ChatClient.Builder(chatStreamKey, app)
            .withPlugins(offlinePluginFactory, statePluginFactory)
            .logLevel(logLevel)
            .build()
    }
}
