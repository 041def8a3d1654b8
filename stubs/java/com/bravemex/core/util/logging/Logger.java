// Stand-in for the session-replay SDK's logger interface (the tree holds only part of that SDK; the rest is not served).
// Only the members the in-tree SDK classes call.
package com.bravemex.core.util.logging;

public interface Logger {
    void debug(String message);

    void info(String message);

    void warn(String message);

    void warn(String message, Throwable error);

    void error(String message);

    void error(String message, Throwable error);
}
