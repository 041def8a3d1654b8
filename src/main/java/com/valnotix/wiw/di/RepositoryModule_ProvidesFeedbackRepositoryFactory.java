/*
 * Supplies a FeedbackRepository built from a MetaDataRepository and the current User through
 * RepositoryModule.providesFeedbackRepository. Its output type is one of the dashboard factory's
 * inputs. Providers are read only when get() runs, and a null module result is rejected.
 */
package com.valnotix.wiw.di;

import com.valnotix.wiw.data.meta.MetaDataRepository;
import com.valnotix.wiw.feedback.FeedbackRepository;
import com.cynovio.core.model.User;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings("all")
public final class RepositoryModule_ProvidesFeedbackRepositoryFactory implements Provider<FeedbackRepository> {
    private final RepositoryModule module;

    private final Provider<MetaDataRepository> metaDataRepositoryProvider;

    private final Provider<User> currentUserProvider;

    public RepositoryModule_ProvidesFeedbackRepositoryFactory(RepositoryModule module,
            Provider<MetaDataRepository> metaDataRepositoryProvider,
            Provider<User> currentUserProvider) {
        this.module = module;
        this.metaDataRepositoryProvider = metaDataRepositoryProvider;
        this.currentUserProvider = currentUserProvider;
    }

    @Override
    public FeedbackRepository get() {
        // The metadata repository is resolved before the user. Nothing is cached, so each call
        // asks both providers and the module again.
        return providesFeedbackRepository(module, metaDataRepositoryProvider.get(), currentUserProvider.get());
    }

    public static RepositoryModule_ProvidesFeedbackRepositoryFactory create(RepositoryModule module,
            Provider<MetaDataRepository> metaDataRepositoryProvider,
            Provider<User> currentUserProvider) {
        return new RepositoryModule_ProvidesFeedbackRepositoryFactory(module, metaDataRepositoryProvider, currentUserProvider);
    }

    /**
     * Static path for callers holding both dependencies already; it applies the same null check as
     * get().
     */
    public static FeedbackRepository providesFeedbackRepository(RepositoryModule instance,
            MetaDataRepository metaDataRepository, User currentUser) {
        // A null return from the module raises NullPointerException here.
        return Preconditions.checkNotNullFromProvides(instance.providesFeedbackRepository(metaDataRepository, currentUser));
    }
}
