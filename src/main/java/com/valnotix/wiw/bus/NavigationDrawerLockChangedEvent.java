package com.valnotix.wiw.bus;

/**
 * Bus event for locking/unlocking the navigation drawer
 */
public class NavigationDrawerLockChangedEvent {

    /**
     * True means locked; set once in the constructor, never changed.
     */
    private boolean locked;

    public NavigationDrawerLockChangedEvent(boolean locked) {
        this.locked = locked;
    }

    public boolean isLocked() {
        return locked;
    }
}
