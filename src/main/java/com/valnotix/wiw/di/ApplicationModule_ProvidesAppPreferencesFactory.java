/*
 * Supplies AppPreferences by calling ApplicationModule.providesAppPreferences, which takes no
 * arguments, so this factory needs only the module.
 */
package com.valnotix.wiw.di;

import com.valnotix.wiw.prefs.AppPreferences;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvidesAppPreferencesFactory implements Provider {
    private final ApplicationModule module;

    public ApplicationModule_ProvidesAppPreferencesFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public AppPreferences get() {
        // With no dependencies to resolve, every get is a direct module call; any reuse of a
        // single preferences object is decided by the module or the code holding this factory.
        return providesAppPreferences(module);
    }

    public static ApplicationModule_ProvidesAppPreferencesFactory create(ApplicationModule module) {
        return new ApplicationModule_ProvidesAppPreferencesFactory(module);
    }

    public static AppPreferences providesAppPreferences(ApplicationModule instance) {
        // A null result from the module throws a NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.providesAppPreferences());
    }
}
