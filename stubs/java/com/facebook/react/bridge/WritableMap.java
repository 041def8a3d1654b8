// Stand-in for React Native (com.facebook.react:react-android): the served AAR needs its native engine (JNI), which cannot load on the JVM, so this plain host runs no JavaScript; holds only the members this project calls.
package com.facebook.react.bridge;

import java.util.LinkedHashMap;

/** A map of values handed to JavaScript; here a plain map that keeps them. */
public class WritableMap extends LinkedHashMap<String, Object> {
    public void putString(String key, String value) { put(key, value); }

    public void putBoolean(String key, boolean value) { put(key, value); }
}
