/*
 * Supplies a LoginToken by handing the LoginTokenRepository, fetched from its provider, to
 * ApplicationModule.providesCurrentLoginToken, which returns the token.
 */
package com.valnotix.wiw.di;

import com.valnotix.wiw.login.logintoken.LoginTokenRepository;
import com.cynovio.core.model.LoginToken;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvidesCurrentLoginTokenFactory implements Provider {
    private final ApplicationModule module;
    private final Provider<LoginTokenRepository> loginTokenRepositoryProvider;

    public ApplicationModule_ProvidesCurrentLoginTokenFactory(ApplicationModule module, Provider<LoginTokenRepository> loginTokenRepositoryProvider) {
        this.module = module;
        this.loginTokenRepositoryProvider = loginTokenRepositoryProvider;
    }

    @Override
    public LoginToken get() {
        // The repository is resolved first and the module is then called; this factory stores no
        // token, so every get asks the module again.
        return providesCurrentLoginToken(module, loginTokenRepositoryProvider.get());
    }

    public static ApplicationModule_ProvidesCurrentLoginTokenFactory create(ApplicationModule module, Provider<LoginTokenRepository> loginTokenRepositoryProvider) {
        return new ApplicationModule_ProvidesCurrentLoginTokenFactory(module, loginTokenRepositoryProvider);
    }

    public static LoginToken providesCurrentLoginToken(ApplicationModule instance, LoginTokenRepository loginTokenRepository) {
        // Callers receive either a non-null LoginToken or an exception: a null from the module is
        // turned into a NullPointerException by checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(instance.providesCurrentLoginToken(loginTokenRepository));
    }
}
