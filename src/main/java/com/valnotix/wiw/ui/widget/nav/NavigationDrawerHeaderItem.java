package com.valnotix.wiw.ui.widget.nav;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.valnotix.wiw.R;
import com.valnotix.core.app.CynoVioBaseApplication;
import com.valnotix.wiw.ui.widget.FontTextView;

public class NavigationDrawerHeaderItem extends NavigationDrawerItem {

    private String mGroupName;

    public NavigationDrawerHeaderItem(NavigationDrawerGroup aGroup) {
        // The header takes the group's name id as its own name id and id, and -1 for no icon.
        super(aGroup.getNameResourceId(), -1, aGroup);
        // The name is resolved once here; later calls to getName return this stored string.
        resolveName();
    }

    @Override
    public String getName() {
        return mGroupName;
    }

    @Override
    public boolean isHeaderItem() {
        return true;
    }

    private void resolveName() {
        mGroupName = CynoVioBaseApplication.getInstance().getResources().getString(getGroup().getNameResourceId());
    }

    @Override
    public View getView(Context aContext, ViewGroup aParent, View aConvertView) {
        // The layout for the header item and non-header item is different.
        // Checking that aConvertView is of the right type is done by checking
        // the tag for being of an appropriate view holder.
        boolean convertViewOfAppropriateTypeExists = false;
        // Header and item rows are recycled through the same list, so the tag's holder type
        // decides whether this view can be reused.
        if (aConvertView != null && aConvertView.getTag() instanceof NavigationDrawerHeaderViewHolder) {
            convertViewOfAppropriateTypeExists = true;
        }

        NavigationDrawerHeaderViewHolder headerHolder;
        if (!convertViewOfAppropriateTypeExists) {
            aConvertView = ((Activity) aContext).getLayoutInflater().inflate(R.layout.navigation_drawer_group_header,
                    aParent, false);
            headerHolder = new NavigationDrawerHeaderViewHolder();
            headerHolder.mGroupNameView = (FontTextView) aConvertView.findViewById(R.id.nav_drawer_group_name);

            aConvertView.setTag(headerHolder);
        } else {
            headerHolder = (NavigationDrawerHeaderViewHolder) aConvertView.getTag();
        }
        // A recycled row may have been hidden for another group, so visibility is set on both
        // branches.
        if (getGroup().isNameVisible()) {
            // A recycled view may have been hidden for another group
            aConvertView.setVisibility(View.VISIBLE);
            headerHolder.mGroupNameView.setVisibility(View.VISIBLE);
            headerHolder.mGroupNameView.setText(getName());
        } else {
            // Only the default group hides its whole row; other groups with hidden names keep the
            // row, showing an empty header.
            if (getGroup().isDefault()) {
                //hide the full view if it is the default group, otherwise hide only the name.
                aConvertView.setVisibility(View.GONE);
            } else {
                aConvertView.setVisibility(View.VISIBLE);
            }
            headerHolder.mGroupNameView.setVisibility(View.GONE);
        }
        // Header rows should take no taps or focus.
        aConvertView.setClickable(false);
        aConvertView.setFocusable(false);
        aConvertView.setOnClickListener(null);

        return aConvertView;
    }
}
