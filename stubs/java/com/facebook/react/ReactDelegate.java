// Stand-in for React Native (com.facebook.react:react-android): the served AAR needs its native engine (JNI), which cannot load on the JVM, so this plain host runs no JavaScript; holds only the members this project calls.
package com.facebook.react;

import android.app.Activity;

public class ReactDelegate {
    private final ReactRootView reactRootView;

    public ReactDelegate(Activity activity) {
        reactRootView = new ReactRootView(activity);
    }

    public ReactRootView getReactRootView() { return reactRootView; }
}
