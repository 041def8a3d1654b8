package com.valnotix.wiw.ui.base;

import com.cynovio.core.event.RefreshListener;

/**
 * Base interface for Activities and Fragments that are capable of refresh, collectively: RefreshableUIControllers.
 */
@Deprecated
@SuppressWarnings("deprecation")
public interface RefreshableUIController extends RefreshUIControllable {

    /**
     * Called at the beginning of a refresh operation, but before it starts, so the UI is still in a
     * PREVIOUS state. Typically this is just the progress indicators.
     */
    public void performUIUpdateBeforeRefresh();

    /**
     * Called at the end of a refresh operation, after it is complete.
     */
    public void performUIUpdateAfterRefresh();

    /**
     * Starts a refresh operation.
     */
    public void refresh(long requestId);

    /**
     * Registers a listener so when the contents are refreshed, the listeners can be updated
     * as well.
     */
    public void addRefreshListener(RefreshListener listener);

    /**
     * Removes a listener that was set in {@link #addRefreshListener(RefreshListener)}.
     */
    public void removeRefreshListener(RefreshListener listener);

    /**
     * Removes all registered listeners.
     */
    public void removeAllRefreshListeners();

    /**
     * @return boolean indicating if this controls is currently performing a refresh operation.
     */
    public boolean isRefreshInProgress();
}
