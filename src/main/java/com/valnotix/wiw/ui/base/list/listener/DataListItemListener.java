package com.valnotix.wiw.ui.base.list.listener;

/**
 * Listener interface for an individual recyclerview item being clicked
 */

public interface DataListItemListener {
    /**
     * Receives the clicked item itself, typed as Object because lists mix item types.
     */
    void onItemClicked(Object obj);
}
