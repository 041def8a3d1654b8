package com.valnotix.wiw.ui.base;

/**
 * Base interface for Fragments that have an interactive, or visual, state.
 * 
 * Used to allow the activity easy access to the UIControllable to perform instructions of all
 * kinds on the UI, such as callbacks.
 *
 */
@Deprecated
public interface UIControllable {

    /**
     * This value indicates whether the action bar icon set should be displayed for the currently
     * displayed child.
     * 
     * @return true if user actions should be enabled, false otherwise.
     */
    public boolean isUserActionEnabled();
}
