/*
 * Supplies a ClairUserRepository on demand: get() pulls a User, an Account and a ClairApi from
 * their providers and passes them to RepositoryModule.providesClairUserRepository through the
 * static helper. Both the get() path and direct calls to the static helper go through the same
 * null check on the module's result.
 */
package com.valnotix.wiw.di;

import com.valnotix.wiw.ondemandpay.ClairUserRepository;
import com.cynovio.core.api.ClairApi;
import com.cynovio.core.model.Account;
import com.cynovio.core.model.User;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings("all")
public final class RepositoryModule_ProvidesClairUserRepositoryFactory implements Provider<ClairUserRepository> {
    /**
     * The module whose providesClairUserRepository builds the repository; held so that every get()
     * call can delegate to it.
     */
    private final RepositoryModule module;

    private final Provider<User> userProvider;

    private final Provider<Account> accountProvider;

    private final Provider<ClairApi> clairApiProvider;

    public RepositoryModule_ProvidesClairUserRepositoryFactory(RepositoryModule module,
            Provider<User> userProvider, Provider<Account> accountProvider,
            Provider<ClairApi> clairApiProvider) {
        this.module = module;
        this.userProvider = userProvider;
        this.accountProvider = accountProvider;
        this.clairApiProvider = clairApiProvider;
    }

    @Override
    public ClairUserRepository get() {
        // Arguments are resolved left to right (user, then account, then clairApi), and nothing is
        // cached here, so each call builds through the module again.
        return providesClairUserRepository(module, userProvider.get(), accountProvider.get(), clairApiProvider.get());
    }

    public static RepositoryModule_ProvidesClairUserRepositoryFactory create(RepositoryModule module,
            Provider<User> userProvider, Provider<Account> accountProvider,
            Provider<ClairApi> clairApiProvider) {
        return new RepositoryModule_ProvidesClairUserRepositoryFactory(module, userProvider, accountProvider, clairApiProvider);
    }

    public static ClairUserRepository providesClairUserRepository(RepositoryModule instance,
            User user, Account account, ClairApi clairApi) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null, so a
        // null repository never reaches the caller.
        return Preconditions.checkNotNullFromProvides(instance.providesClairUserRepository(user, account, clairApi));
    }
}
