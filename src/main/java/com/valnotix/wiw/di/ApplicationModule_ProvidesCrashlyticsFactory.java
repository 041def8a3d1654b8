/*
 * Supplies the FirebaseCrashlytics object returned by ApplicationModule.providesCrashlytics; it
 * needs only the module and resolves no other dependency.
 */
package com.valnotix.wiw.di;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvidesCrashlyticsFactory implements Provider {
    private final ApplicationModule module;

    public ApplicationModule_ProvidesCrashlyticsFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public FirebaseCrashlytics get() {
        // Holds no state of its own; each get simply forwards to the module.
        return providesCrashlytics(module);
    }

    public static ApplicationModule_ProvidesCrashlyticsFactory create(ApplicationModule module) {
        return new ApplicationModule_ProvidesCrashlyticsFactory(module);
    }

    public static FirebaseCrashlytics providesCrashlytics(ApplicationModule instance) {
        // The module result is null-checked, and a null becomes a NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.providesCrashlytics());
    }
}
