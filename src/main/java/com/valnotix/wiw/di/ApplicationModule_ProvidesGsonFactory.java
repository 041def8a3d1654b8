/*
 * Supplies the Gson instance returned by ApplicationModule.providesGson; the module is its only
 * dependency.
 */
package com.valnotix.wiw.di;

import com.google.gson.Gson;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvidesGsonFactory implements Provider {
    private final ApplicationModule module;

    public ApplicationModule_ProvidesGsonFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public Gson get() {
        // Each get forwards to the module, and this factory keeps no Gson of its own.
        return providesGson(module);
    }

    public static ApplicationModule_ProvidesGsonFactory create(ApplicationModule module) {
        return new ApplicationModule_ProvidesGsonFactory(module);
    }

    public static Gson providesGson(ApplicationModule instance) {
        // A null Gson from the module becomes a NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.providesGson());
    }
}
