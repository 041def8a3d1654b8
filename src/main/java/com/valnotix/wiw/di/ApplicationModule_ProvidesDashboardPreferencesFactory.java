/*
 * Supplies DashboardPreferences by passing the application, fetched from its provider, to
 * ApplicationModule.providesDashboardPreferences.
 */
package com.valnotix.wiw.di;

import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.ui.dashboard.DashboardPreferences;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvidesDashboardPreferencesFactory implements Provider {
    private final ApplicationModule module;
    private final Provider<CynoVioApplication> applicationProvider;

    public ApplicationModule_ProvidesDashboardPreferencesFactory(ApplicationModule module, Provider<CynoVioApplication> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public DashboardPreferences get() {
        // The application is resolved on each call and no result is kept, so repeated get calls
        // each make a new module call.
        return providesDashboardPreferences(module, applicationProvider.get());
    }

    public static ApplicationModule_ProvidesDashboardPreferencesFactory create(ApplicationModule module, Provider<CynoVioApplication> applicationProvider) {
        return new ApplicationModule_ProvidesDashboardPreferencesFactory(module, applicationProvider);
    }

    public static DashboardPreferences providesDashboardPreferences(ApplicationModule instance, CynoVioApplication application) {
        // A null DashboardPreferences from the module throws a NullPointerException rather than
        // being returned.
        return Preconditions.checkNotNullFromProvides(instance.providesDashboardPreferences(application));
    }
}
