// Stand-in for the session-replay SDK's core singleton (the SDK's start-up and recorder are not in the tree and not
// served): only the members the in-tree SDK classes in the build call. Nothing in the app starts the SDK, so there is
// no instance: maybeGetInstance answers null, as the SDK does before it is initialized.
package com.bravemex.core;

import android.util.Log;

public class BraveMexCore {
    private static volatile BraveMexCore instance;

    /** The running SDK, or null when it has not been initialized; quiet: do not log that it is missing. */
    public static BraveMexCore maybeGetInstance(boolean quiet) {
        BraveMexCore core = instance;
        if (core == null && !quiet) Log.w("BraveMex", "BraveMex has not been initialized");
        return core;
    }

    /** Passes the current session URL status on to the SDK's session URL listeners. */
    public void broadcastSessionURLStatus(String status) {
        Log.d("BraveMex", "Session URL status: " + status);
    }
}
