// Stand-in for loggly-client (com.github.tony19:loggly-client): not served by the registry; holds only the members this project calls.
package com.github.tony19.loggly;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Keeps what is logged in memory (the newest {@link #KEPT} entries); nothing leaves the machine. */
public class LogglyClient implements ILogglyClient {
    static final int KEPT = 1000;

    private final String token;
    private final List<String> tags = new ArrayList<>();
    final List<String> logged = new ArrayList<>();

    public LogglyClient(String token) {
        this.token = token;
    }

    @Override
    public synchronized void setTags(String... tags) {
        this.tags.clear();
        this.tags.addAll(Arrays.asList(tags));
    }

    @Override
    public boolean log(String message, Callback callback) {
        synchronized (this) {
            if (logged.size() == KEPT) logged.remove(0);
            logged.add(message);
        }
        if (callback != null) callback.success();
        return true;
    }
}
