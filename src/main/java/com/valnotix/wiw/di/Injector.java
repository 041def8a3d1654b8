/*
 * Holds the app-wide Dagger components in static fields reached through the single enum constant.
 * initializeApplicationComponent builds the ApplicationComponent from the application and creates
 * a UserComponent only if none exists, while refreshComponents rebuilds both.
 * initializeUserComponent derives the UserComponent from applicationComponent.plus, so it throws a
 * NullPointerException if it runs before applicationComponent is set.
 */
package com.valnotix.wiw.di;

import com.valnotix.wiw.CynoVioApplication;

public enum Injector {
    INSTANCE;

    // Static, so that Kotlin callers reach them as Injector.userComponent and Injector.getUserComponent().
    public static ApplicationComponent applicationComponent;
    public static UserComponent userComponent;

    public static ApplicationComponent initializeApplicationComponent(CynoVioApplication application) {

        applicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(application))
                .build();
        if (userComponent == null) {
            initializeUserComponent();
        }

        return applicationComponent;
    }

    public static ApplicationComponent getApplicationComponent() {
        return applicationComponent;
    }

    public static void initializeUserComponent() {
        userComponent = applicationComponent.plus(new UserModule());
    }

    public static void refreshComponents(CynoVioApplication application) {
        initializeApplicationComponent(application);
        // This line is needed because initializeApplicationComponent keeps an existing user
        // component; without it the old UserComponent would stay built from the previous
        // ApplicationComponent.
        initializeUserComponent();
    }

    public static UserComponent getUserComponent() {
        // Creates the user component on first access, which needs applicationComponent to be set
        // already.
        if (userComponent == null) {
            initializeUserComponent();
        }
        return userComponent;
    }

    /**
     * Replaces the user component outright; later getUserComponent calls return this value until
     * it is set to null or refreshed.
     */
    public static void setUserComponent(UserComponent userComponent) {
        Injector.userComponent = userComponent;
    }
}
