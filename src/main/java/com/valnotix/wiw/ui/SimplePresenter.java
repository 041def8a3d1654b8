package com.valnotix.wiw.ui;

import android.os.Bundle;

/**
 * Simple presenter base for Views to attach view state to.
 * @param <T> The view this presenter operates on
 */
public abstract class SimplePresenter<T> {

    /**
     * Attach and operate on incoming view - Get and save view state as necessary here
     *
     * @param view the view
     * @param savedInstanceState potential existing state
     */
    public abstract void attachView(T view, Bundle savedInstanceState);

    /**
     * Save instance state of the view
     *
     * @param outState the bundle to write state into
     */
    public void saveState(Bundle outState) {

    }

    /**
     * Detach current view
     */
    public void detachView() {

    }
}
