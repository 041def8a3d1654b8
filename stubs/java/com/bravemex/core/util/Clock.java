// Stand-in for the session-replay SDK's Clock (the rest of that SDK is not in the tree and not served):
// only now(), the wall-clock time in milliseconds since the epoch (UTC).
package com.bravemex.core.util;

public class Clock {
    public static long now() {
        return System.currentTimeMillis();
    }
}
