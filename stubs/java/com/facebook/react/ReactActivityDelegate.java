// Stand-in for React Native (com.facebook.react:react-android): the served AAR needs its native engine (JNI), which cannot load on the JVM, so this plain host runs no JavaScript; holds only the members this project calls.
package com.facebook.react;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.core.view.WindowCompat;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.views.view.WindowUtilKt;

/** Shows the root view and hands the activity's events to the host's context (no JavaScript app is started). */
public class ReactActivityDelegate {
    private final Activity activity;
    private final String mainComponentName;
    private ReactDelegate reactDelegate;

    public ReactActivityDelegate(Activity activity, String mainComponentName) {
        this.activity = activity;
        this.mainComponentName = mainComponentName;
    }

    public String getMainComponentName() { return mainComponentName; }

    public ReactDelegate getReactDelegate() { return reactDelegate; }

    protected void onCreate(Bundle savedInstanceState) {
        if (WindowUtilKt.isEdgeToEdgeFeatureFlagOn()) WindowCompat.setDecorFitsSystemWindows(activity.getWindow(), false);
        reactDelegate = new ReactDelegate(activity);
        activity.setContentView(reactDelegate.getReactRootView());
    }

    protected void onResume() {
        ReactContext context = reactContext();
        if (context != null) context.onHostResume(activity);
    }

    protected void onDestroy() {
        ReactContext context = reactContext();
        if (context != null) context.onHostDestroy();
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        ReactContext context = reactContext();
        if (context != null) context.onActivityResult(activity, requestCode, resultCode, data);
    }

    protected void onNewIntent(Intent intent) {
        ReactContext context = reactContext();
        if (context != null) context.onNewIntent(intent);
    }

    private ReactContext reactContext() {
        ReactHost host = ((ReactApplication) activity.getApplication()).getReactHost();
        return host == null ? null : host.getCurrentReactContext();
    }
}
