/*
 * Supplies the FirebaseMessaging object returned by ApplicationModule.providesFirebaseMessaging;
 * the module is its only dependency.
 */
package com.valnotix.wiw.di;

import com.google.firebase.messaging.FirebaseMessaging;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvidesFirebaseMessagingFactory implements Provider {
    private final ApplicationModule module;

    public ApplicationModule_ProvidesFirebaseMessagingFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public FirebaseMessaging get() {
        // There is nothing to resolve, so each get is a direct module call and this factory keeps
        // no instance.
        return providesFirebaseMessaging(module);
    }

    public static ApplicationModule_ProvidesFirebaseMessagingFactory create(ApplicationModule module) {
        return new ApplicationModule_ProvidesFirebaseMessagingFactory(module);
    }

    public static FirebaseMessaging providesFirebaseMessaging(ApplicationModule instance) {
        // A null FirebaseMessaging from the module becomes a NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.providesFirebaseMessaging());
    }
}
