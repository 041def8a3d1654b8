/*
 * Read-only result of a punch check: when it was taken, whether punching in or out is allowed, ids
 * of the open time, the nearby location and site and the shift to punch into, and a reason text.
 * Nothing here assigns the fields, so unfilled ids read 0 and references null.
 */
package com.valnotix.core.model;

import org.joda.time.DateTime;

public class PunchState {
    private DateTime timestamp;
    private boolean canPunchIn;
    private boolean canPunchOut;

    private long openTimeId;
    private long nearLocationId;
    private long nearSiteId;
    private long punchInShiftId;

    private String reason;

    public DateTime getTimestamp() {
        return timestamp;
    }

    public boolean canPunchIn() {
        return canPunchIn;
    }

    public boolean canPunchOut() {
        return canPunchOut;
    }

    public long getOpenTimeId() {
        return openTimeId;
    }

    public long getNearLocationId() {
        return nearLocationId;
    }

    public long getNearSiteId() {
        return nearSiteId;
    }

    public long getPunchInShiftId() {
        return punchInShiftId;
    }

    public String getReason() {
        return reason;
    }
}
