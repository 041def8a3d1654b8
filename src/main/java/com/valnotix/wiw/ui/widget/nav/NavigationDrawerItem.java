/*
 * Describes one navigation drawer entry, which has a string resource id for its name, an optional
 * icon resource id where -1 means none, a group and an enabled flag, and builds its row view. The
 * adapter asks each item for its view and passes a recycled row. This class reuses that row only
 * when its tag is a NavigationDrawerViewHolder, so header rows, which carry a
 * NavigationDrawerHeaderViewHolder, are inflated afresh instead.
 */
package com.valnotix.wiw.ui.widget.nav;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.valnotix.wiw.R;
import com.valnotix.core.app.CynoVioBaseApplication;
import com.valnotix.wiw.ui.widget.FontTextView;

/**
 * Class used to convey information about items in the navigation drawer.
 */
public class NavigationDrawerItem {
    /**
     * -1 means no icon, and getView then hides the icon view.
     */
    private int mIconResourceId;
    private int mNameResourceId;
    /**
     * Starts as true. The adapter's item-taking constructors leave out items whose flag is false.
     */
    private boolean mEnabled = true;
    private NavigationDrawerGroup mGroup;

    public NavigationDrawerItem(int aNameResourceId, int aIconResourceId, NavigationDrawerGroup aGroup) {
        mNameResourceId = aNameResourceId;
        mIconResourceId = aIconResourceId;
        mGroup = aGroup;
    }

    /**
     * Same as the three-argument constructor but sets the flag, and false keeps the item out of
     * the adapter's list while its group still gets a header.
     */
    public NavigationDrawerItem(final int aNameResourceId, final int aIconResourceId, final NavigationDrawerGroup aGroup, boolean isEnabled) {
        mNameResourceId = aNameResourceId;
        mIconResourceId = aIconResourceId;
        mGroup = aGroup;
        setEnabled(isEnabled);
    }

    /**
     * Puts the item in DEFAULT_GROUP, whose name isn't visible, so its header row is hidden
     * entirely.
     */
    public NavigationDrawerItem(int aNameResourceId, int aIconResourceId) {
        this(aNameResourceId, aIconResourceId, NavigationDrawerGroup.DEFAULT_GROUP);
    }

    /**
     * Item with no icon (-1) in the default group.
     */
    public NavigationDrawerItem(int aNameResourceId) {
        this(aNameResourceId, -1);
    }

    public int getNameResourceId() {
        return mNameResourceId;
    }

    public int getIconResourceId() {
        return mIconResourceId;
    }

    /**
     * Looked up from the application's resources on every call.
     */
    public String getName() {
        return CynoVioBaseApplication.getInstance().getResources().getString(mNameResourceId);
    }

    /**
     * The adapter returns this as the row id, and a header item's id is its group's name resource
     * id.
     */
    public long getId() {
        return mNameResourceId;
    }

    public NavigationDrawerGroup getGroup() {
        return mGroup;
    }

    /**
     * NavigationDrawerHeaderItem overrides this to return true.
     */
    public boolean isHeaderItem() {
        return false;
    }

    public void setEnabled(boolean aEnabled) {
        this.mEnabled = aEnabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    /**
     * Refills aConvertView when it was built here before, otherwise inflates
     * navigation_drawer_item and keeps its name and icon views in a holder set as the tag, so
     * recycled rows skip findViewById. aContext must be an Activity, or the cast throws
     * ClassCastException.
     */
    public View getView(Context aContext, ViewGroup aParent, View aConvertView) {
        // The layout for the header item and non-header item are different.
        // Checking that aConvertView is of the right type is done by
        // checking
        // the tag for being of an appropriate view holder.
        boolean convertViewOfAppropriateTypeExists = false;
        if (aConvertView != null && aConvertView.getTag() instanceof NavigationDrawerViewHolder) {
            convertViewOfAppropriateTypeExists = true;
        }

        NavigationDrawerViewHolder holder;
        if (!convertViewOfAppropriateTypeExists) {
            aConvertView = ((Activity) aContext).getLayoutInflater().inflate(R.layout.navigation_drawer_item, aParent,
                    false);
            holder = new NavigationDrawerViewHolder();
            holder.mItemNameView = (FontTextView) aConvertView.findViewById(R.id.nav_drawer_item_name);
            holder.mIconView = (ImageView) aConvertView.findViewById(R.id.nav_drawer_item_icon);
            aConvertView.setTag(holder);
        } else {
            holder = (NavigationDrawerViewHolder) aConvertView.getTag();
        }

        holder.mItemNameView.setText(getName());

        int iconResource = getIconResourceId();
        // Both branches set visibility, because a recycled row keeps the state of whatever item
        // used it last.
        if (iconResource == -1) {
            holder.mIconView.setVisibility(View.GONE);
        } else {
            Drawable icon = aContext.getResources().getDrawable(iconResource);
            holder.mIconView.setImageDrawable(icon);
            // A recycled view may have had its icon hidden
            holder.mIconView.setVisibility(View.VISIBLE);
        }

        return aConvertView;
    }
}
