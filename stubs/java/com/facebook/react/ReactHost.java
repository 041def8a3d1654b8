// Stand-in for React Native (com.facebook.react:react-android): the served AAR needs its native engine (JNI), which cannot load on the JVM, so this plain host runs no JavaScript; holds only the members this project calls.
package com.facebook.react;

import com.facebook.react.bridge.ReactContext;

public interface ReactHost {
    /** The context whose native modules the packages registered, or null before the host started. */
    ReactContext getCurrentReactContext();
}
