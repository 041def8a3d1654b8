/*
 * Caches a group header row's name view as that row's tag.
 */
package com.valnotix.wiw.ui.widget.nav;

import com.valnotix.wiw.ui.widget.FontTextView;

public class NavigationDrawerHeaderViewHolder {
    FontTextView mGroupNameView;
}
