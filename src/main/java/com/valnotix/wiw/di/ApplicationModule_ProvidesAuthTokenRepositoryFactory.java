/*
 * Supplies an AuthTokenRepository that ApplicationModule builds from a LoginApi, which is fetched
 * from its provider on each get call.
 */
package com.valnotix.wiw.di;

import com.valnotix.wiw.login.logintoken.AuthTokenRepository;
import com.cynovio.core.api.LoginApi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvidesAuthTokenRepositoryFactory implements Provider {
    private final ApplicationModule module;
    private final Provider<LoginApi> loginApiProvider;

    public ApplicationModule_ProvidesAuthTokenRepositoryFactory(ApplicationModule module, Provider<LoginApi> loginApiProvider) {
        this.module = module;
        this.loginApiProvider = loginApiProvider;
    }

    @Override
    public AuthTokenRepository get() {
        // The LoginApi is resolved before the module is called, so if building it fails, no
        // repository is attempted.
        return providesAuthTokenRepository(module, loginApiProvider.get());
    }

    public static ApplicationModule_ProvidesAuthTokenRepositoryFactory create(ApplicationModule module, Provider<LoginApi> loginApiProvider) {
        return new ApplicationModule_ProvidesAuthTokenRepositoryFactory(module, loginApiProvider);
    }

    public static AuthTokenRepository providesAuthTokenRepository(ApplicationModule instance, LoginApi loginApi) {
        // A null repository from the module becomes a NullPointerException instead of a return
        // value.
        return Preconditions.checkNotNullFromProvides(instance.providesAuthTokenRepository(loginApi));
    }
}
