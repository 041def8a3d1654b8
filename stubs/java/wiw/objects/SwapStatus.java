// Stand-in for the old in-house wiw SDK (not in the tree, not served): only the members this app calls.
package wiw.objects;

import java.io.Serializable;

/** One user's (drop, alert) or one shift's (swap) answer to a swap. */
public class SwapStatus implements Serializable {

    /** By the API's codes 0 to 2. */
    public enum Status { PENDING, APPROVED, DECLINED }

    private final Status status;

    public SwapStatus(int code) {
        status = code >= 0 && code < Status.values().length ? Status.values()[code] : Status.PENDING;
    }

    public Status getStatus() {
        return status;
    }
}
