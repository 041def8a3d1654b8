package com.valnotix.wiw.ui.base;

/**
 * A UIControllable that can be invalidated and refreshed through its RefreshableUIController.
 */
public interface RefreshUIControllable extends Invalidatable, UIControllable {
    RefreshableUIController getRefreshController();

    /**
     * RefreshableActivity runs this on a worker thread inside AsyncTask.doInBackground, so it must
     * not touch views.
     */
    void refreshData();
}
