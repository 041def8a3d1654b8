/*
 * Supplies a WorkChatLoggingUseCase. get() takes a CoroutineContextProvider and a
 * WorkChatLifecycleOwner from two stored providers and passes them with the module to the static
 * helper. The helper calls WorkChatModule.providesWorkChatLoggingUseCase and throws if that
 * returns null.
 */
package com.valnotix.wiw.di;

import com.valnotix.wiw.chat.WorkChatLifecycleOwner;
import com.valnotix.wiw.chat.WorkChatLoggingUseCase;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class WorkChatModule_ProvidesWorkChatLoggingUseCaseFactory implements Provider {
    private final WorkChatModule module;

    private final Provider coroutineContextProvider;
    private final Provider workChatLifecycleOwnerProvider;

    public WorkChatModule_ProvidesWorkChatLoggingUseCaseFactory(WorkChatModule module, 
            Provider coroutineContextProvider, Provider workChatLifecycleOwnerProvider) {
        this.module = module;
        
        this.coroutineContextProvider = coroutineContextProvider;
        this.workChatLifecycleOwnerProvider = workChatLifecycleOwnerProvider;
    }

    @Override
    public WorkChatLoggingUseCase get() {
        // The coroutine context is fetched before the lifecycle owner, and both are fetched again
        // on every call. A wrong-typed value fails the cast with ClassCastException.
        return providesWorkChatLoggingUseCase(module, (CoroutineContextProvider) coroutineContextProvider.get(), (WorkChatLifecycleOwner) workChatLifecycleOwnerProvider.get());
    }

    public static WorkChatModule_ProvidesWorkChatLoggingUseCaseFactory create(
            WorkChatModule module, Provider coroutineContextProvider,
            Provider workChatLifecycleOwnerProvider) {
        return new WorkChatModule_ProvidesWorkChatLoggingUseCaseFactory(module,
                coroutineContextProvider, workChatLifecycleOwnerProvider);
    }

    /**
     * Lets callers bypass the providers when they already have both inputs. The result is
     * non-null, or a NullPointerException is thrown.
     */
    public static WorkChatLoggingUseCase providesWorkChatLoggingUseCase(WorkChatModule instance, final CoroutineContextProvider coroutineContextProvider,
            final WorkChatLifecycleOwner workChatLifecycleOwner) {
        return Preconditions.checkNotNullFromProvides(instance.providesWorkChatLoggingUseCase(coroutineContextProvider, workChatLifecycleOwner));
    }
}
