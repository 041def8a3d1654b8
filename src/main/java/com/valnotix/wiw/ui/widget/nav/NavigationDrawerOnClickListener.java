package com.valnotix.wiw.ui.widget.nav;

/**
 * Callback for clicks on a nav drawer item.
 */
public interface NavigationDrawerOnClickListener {
    /**
     * Called when a nav drawer item is clicked; no item or position is passed.
     */
    void onItemClicked();
}
