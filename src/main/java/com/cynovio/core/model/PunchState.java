package com.cynovio.core.model;

/**
 * Whether the user may punch in or out now.
 */
@Deprecated
public class PunchState {
    private boolean canPunchIn;
    private boolean canPunchOut;

    public boolean canPunchIn() {
        return canPunchIn;
    }

    public boolean canPunchOut() {
        return canPunchOut;
    }
}
