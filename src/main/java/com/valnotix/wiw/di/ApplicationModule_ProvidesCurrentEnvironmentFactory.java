/*
 * Supplies the APIEnvironment that ApplicationModule.providesCurrentEnvironment derives from
 * AppPreferences, which is fetched from its provider on each get call.
 */
package com.valnotix.wiw.di;

import com.valnotix.wiw.prefs.AppPreferences;
import com.cynovio.core.pref.APIEnvironment;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvidesCurrentEnvironmentFactory implements Provider {
    private final ApplicationModule module;
    private final Provider<AppPreferences> prefsProvider;

    public ApplicationModule_ProvidesCurrentEnvironmentFactory(ApplicationModule module, Provider<AppPreferences> prefsProvider) {
        this.module = module;
        this.prefsProvider = prefsProvider;
    }

    @Override
    public APIEnvironment get() {
        // Because preferences are fetched and the module is called again on every get, this
        // factory keeps no earlier environment; the module always sees the current preferences
        // object.
        return providesCurrentEnvironment(module, prefsProvider.get());
    }

    public static ApplicationModule_ProvidesCurrentEnvironmentFactory create(ApplicationModule module, Provider<AppPreferences> prefsProvider) {
        return new ApplicationModule_ProvidesCurrentEnvironmentFactory(module, prefsProvider);
    }

    public static APIEnvironment providesCurrentEnvironment(ApplicationModule instance, AppPreferences prefs) {
        // A null environment from the module throws a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(instance.providesCurrentEnvironment(prefs));
    }
}
