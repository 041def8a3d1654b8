/*
 * Supplies an AnalyticsDispatcher by resolving the application from its provider on each get call
 * and passing it to ApplicationModule.providesAnalyticsDispatcher.
 */
package com.valnotix.wiw.di;

import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.analytics.AnalyticsDispatcher;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvidesAnalyticsDispatcherFactory implements Provider {
    private final ApplicationModule module;
    private final Provider<CynoVioApplication> applicationProvider;

    public ApplicationModule_ProvidesAnalyticsDispatcherFactory(ApplicationModule module, Provider<CynoVioApplication> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public AnalyticsDispatcher get() {
        // The application is fetched fresh on every call and the factory keeps no dispatcher, so
        // two get calls make two module calls.
        return providesAnalyticsDispatcher(module, applicationProvider.get());
    }

    public static ApplicationModule_ProvidesAnalyticsDispatcherFactory create(ApplicationModule module, Provider<CynoVioApplication> applicationProvider) {
        return new ApplicationModule_ProvidesAnalyticsDispatcherFactory(module, applicationProvider);
    }

    public static AnalyticsDispatcher providesAnalyticsDispatcher(ApplicationModule instance, CynoVioApplication application) {
        // A null dispatcher from the module becomes a NullPointerException here instead of being
        // handed on to the caller.
        return Preconditions.checkNotNullFromProvides(instance.providesAnalyticsDispatcher(application));
    }
}
