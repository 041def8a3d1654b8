// Stand-in for the session-replay SDK's TaggedLogger (the rest of that SDK is not in the tree and not served):
// writes each message to Logcat under the given tag.
package com.bravemex.core.util.logging;

import android.util.Log;

public class TaggedLogger implements Logger {
    private final String tag;

    public TaggedLogger(String tag) {
        this.tag = tag;
    }

    @Override
    public void debug(String message) {
        Log.d(tag, message);
    }

    @Override
    public void info(String message) {
        Log.i(tag, message);
    }

    @Override
    public void warn(String message) {
        Log.w(tag, message);
    }

    @Override
    public void warn(String message, Throwable error) {
        Log.w(tag, message, error);
    }

    @Override
    public void error(String message) {
        Log.e(tag, message);
    }

    @Override
    public void error(String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
