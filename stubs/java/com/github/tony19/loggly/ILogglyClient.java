// Stand-in for loggly-client (com.github.tony19:loggly-client): not served by the registry; holds only the members this project calls.
package com.github.tony19.loggly;

public interface ILogglyClient {
    interface Callback {
        void success();

        void failure(String error);
    }

    void setTags(String... tags);

    boolean log(String message, Callback callback);
}
