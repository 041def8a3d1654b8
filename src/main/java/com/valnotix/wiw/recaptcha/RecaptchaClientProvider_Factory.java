/*
 * Supplies RecaptchaClientProvider objects to Dagger through one shared, stateless factory
 * instance; every get() call goes through newInstance(), which builds a fresh object.
 */
package com.valnotix.wiw.recaptcha;

import dagger.internal.Provider;

public final class RecaptchaClientProvider_Factory implements Provider<RecaptchaClientProvider> {
    @Override
    public RecaptchaClientProvider get() {
        return newInstance();
    }

    public static RecaptchaClientProvider_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static RecaptchaClientProvider newInstance() {
        return new RecaptchaClientProvider();
    }

    /**
     * Holder class: the singleton factory is built only when create() first reads INSTANCE.
     */
    private static final class InstanceHolder {
        static final RecaptchaClientProvider_Factory INSTANCE = new RecaptchaClientProvider_Factory();
    }
}
