/*
 * Supplies the GsonBuilder returned by ApplicationModule.providesGsonBuilder; the module is its
 * only dependency.
 */
package com.valnotix.wiw.di;

import com.google.gson.GsonBuilder;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvidesGsonBuilderFactory implements Provider {
    private final ApplicationModule module;

    public ApplicationModule_ProvidesGsonBuilderFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public GsonBuilder get() {
        // GsonBuilder is mutable, so whether callers share one builder and see each other's
        // changes depends on what the module returns, not on this factory.
        return providesGsonBuilder(module);
    }

    public static ApplicationModule_ProvidesGsonBuilderFactory create(ApplicationModule module) {
        return new ApplicationModule_ProvidesGsonBuilderFactory(module);
    }

    public static GsonBuilder providesGsonBuilder(ApplicationModule instance) {
        // A null builder from the module throws a NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.providesGsonBuilder());
    }
}
