/*
 * Supplies a GoogleSignInClient that ApplicationModule builds from the application, which is
 * fetched from its provider on each get call.
 */
package com.valnotix.wiw.di;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.valnotix.wiw.CynoVioApplication;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvidesGoogleSignInClientFactory implements Provider {
    private final ApplicationModule module;
    private final Provider<CynoVioApplication> applicationProvider;

    public ApplicationModule_ProvidesGoogleSignInClientFactory(ApplicationModule module, Provider<CynoVioApplication> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public GoogleSignInClient get() {
        // The application is resolved before the module runs, and no client is kept, so each get
        // may yield a distinct client unless the module returns a shared one.
        return providesGoogleSignInClient(module, applicationProvider.get());
    }

    public static ApplicationModule_ProvidesGoogleSignInClientFactory create(ApplicationModule module, Provider<CynoVioApplication> applicationProvider) {
        return new ApplicationModule_ProvidesGoogleSignInClientFactory(module, applicationProvider);
    }

    /**
     * Wraps the module call in checkNotNullFromProvides, so a null client raises a
     * NullPointerException instead of reaching the caller.
     */
    public static GoogleSignInClient providesGoogleSignInClient(ApplicationModule instance,
            CynoVioApplication application) {
        return Preconditions.checkNotNullFromProvides(instance.providesGoogleSignInClient(application));
    }
}
