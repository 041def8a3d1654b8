/*
 * Supplies FeatureFlags by passing the application, fetched from its provider, to
 * ApplicationModule.providesFeatureFlags.
 */
package com.valnotix.wiw.di;

import com.valnotix.wiw.FeatureFlags;
import com.valnotix.wiw.CynoVioApplication;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvidesFeatureFlagsFactory implements Provider {
    private final ApplicationModule module;
    private final Provider<CynoVioApplication> applicationProvider;

    public ApplicationModule_ProvidesFeatureFlagsFactory(ApplicationModule module, Provider<CynoVioApplication> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public FeatureFlags get() {
        // No flags are cached here; each get resolves the application and calls the module anew.
        return providesFeatureFlags(module, applicationProvider.get());
    }

    public static ApplicationModule_ProvidesFeatureFlagsFactory create(ApplicationModule module, Provider<CynoVioApplication> applicationProvider) {
        return new ApplicationModule_ProvidesFeatureFlagsFactory(module, applicationProvider);
    }

    public static FeatureFlags providesFeatureFlags(ApplicationModule instance, CynoVioApplication application) {
        // A null result from the module is rejected with a NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.providesFeatureFlags(application));
    }
}
