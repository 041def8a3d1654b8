/*
 * Caches a plain item row's icon and name views as the row's tag.
 */
package com.valnotix.wiw.ui.widget.nav;

import android.widget.ImageView;

import com.valnotix.wiw.ui.widget.FontTextView;

public class NavigationDrawerViewHolder {
    ImageView mIconView;
    FontTextView mItemNameView;
}
