/*
 * Builds a ChatClient on demand. get() pulls an APIEnvironment and the application object from two
 * providers, casts them and hands them with the module to the static providesStreamWorkChatClient.
 * That helper delegates to WorkChatModule and rejects a null result.
 */
package com.valnotix.wiw.di;

import com.valnotix.wiw.CynoVioApplication;
import com.cynovio.core.pref.APIEnvironment;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.getstream.chat.android.client.ChatClient;

public final class WorkChatModule_ProvidesStreamWorkChatClientFactory implements Provider {
    private final WorkChatModule module;

    private final Provider apiEnvironmentProvider;
    private final Provider appProvider;

    public WorkChatModule_ProvidesStreamWorkChatClientFactory(WorkChatModule module, 
            Provider apiEnvironmentProvider, Provider appProvider) {
        this.module = module;
        
        this.apiEnvironmentProvider = apiEnvironmentProvider;
        this.appProvider = appProvider;
    }

    @Override
    public ChatClient get() {
        // Each call asks both providers again, so whether the same client comes back depends on
        // WorkChatModule and on how these providers scope their values. A provider that yields the
        // wrong type fails here with ClassCastException.
        return providesStreamWorkChatClient(module, (APIEnvironment) apiEnvironmentProvider.get(), (CynoVioApplication) appProvider.get());
    }

    public static WorkChatModule_ProvidesStreamWorkChatClientFactory create(
            WorkChatModule module, Provider apiEnvironmentProvider,
            Provider appProvider) {
        return new WorkChatModule_ProvidesStreamWorkChatClientFactory(module,
                apiEnvironmentProvider, appProvider);
    }

    public static ChatClient providesStreamWorkChatClient(WorkChatModule instance, final APIEnvironment apiEnvironment,
            final CynoVioApplication app) {
        // checkNotNullFromProvides throws NullPointerException when the module method returns
        // null, so get() never hands out a null client.
        return Preconditions.checkNotNullFromProvides(instance.providesStreamWorkChatClient(apiEnvironment, app));
    }
}
