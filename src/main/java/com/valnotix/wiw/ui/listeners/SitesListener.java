package com.valnotix.wiw.ui.listeners;

import com.valnotix.core.model.Site;

import java.util.List;

/**
 * Taken in at {@link Site} loading tasks. Implemented by any calling code that wishes to be notified
 * when sites have finished loading.
 */

public interface SitesListener {

    /**
     * Called once sites have loaded, with the loaded list.
     */
    void onSitesLoaded(List<Site> aSites);
}
