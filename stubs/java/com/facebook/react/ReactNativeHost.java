// Stand-in for React Native (com.facebook.react:react-android): the served AAR needs its native engine (JNI), which cannot load on the JVM, so this plain host runs no JavaScript; holds only the members this project calls.
package com.facebook.react;

import android.app.Application;
import java.util.List;

public abstract class ReactNativeHost {
    private final Application application;

    protected ReactNativeHost(Application application) {
        this.application = application;
    }

    public Application getApplication() { return application; }

    protected abstract List<ReactPackage> getPackages();

    public abstract boolean getUseDeveloperSupport();

    protected String getJSMainModuleName() { return "index.android"; }
}
