package com.valnotix.wiw.di;

import com.valnotix.wiw.CynoVioApplication;

/**
 * The single enum constant holds the components, so every caller shares the same application and
 * user graphs.
 */
public enum Injector {
    INSTANCE;

    private ApplicationComponent applicationComponent;
    private UserComponent userComponent;

    public ApplicationComponent initializeApplicationComponent(CynoVioApplication application) {

        // This replaces any earlier application component. An existing user component stays tied
        // to the old one until refreshComponents or setUserComponent replaces it.
        applicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(application))
                .build();

        return applicationComponent;
    }

    public ApplicationComponent getApplicationComponent() {
        return applicationComponent;
    }

    /**
     * initializeApplicationComponent must run first. Otherwise applicationComponent is null and
     * this throws NullPointerException.
     */
    public void initializeUserComponent() {
        userComponent = applicationComponent.plus(new UserModule());
    }

    public void refreshComponents(CynoVioApplication application) {
        // The application component comes first because the user component is built from it.
        initializeApplicationComponent(application);
        initializeUserComponent();
    }

    public UserComponent getUserComponent() {
        // The user component is built lazily. Passing null to setUserComponent makes the next call
        // here build a fresh one.
        if (userComponent == null) {
            initializeUserComponent();
        }
        return userComponent;
    }

    public void setUserComponent(UserComponent userComponent) {
        this.userComponent = userComponent;
    }
}
