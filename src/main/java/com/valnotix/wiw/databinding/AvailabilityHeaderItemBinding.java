/*
 * Binds an availability header layout rooted in a RelativeLayout, holding its add Button and date
 * TextView. bind looks up the button first and then the date, and throws naming whichever is
 * missing first.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class AvailabilityHeaderItemBinding implements ViewBinding {
    public final Button addButton;
    public final TextView date;
    /**
     * Exposed through getRoot as a RelativeLayout, so callers can use RelativeLayout methods
     * without a cast.
     */
    private final RelativeLayout rootView;

    private AvailabilityHeaderItemBinding(RelativeLayout rootView, Button addButton, TextView date) {
        this.rootView = rootView;
        this.addButton = addButton;
        this.date = date;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static AvailabilityHeaderItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static AvailabilityHeaderItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Passing viewGroup with attachToRoot false lets the inflater size the root for that
        // parent; attaching is left to addView, so z set to true needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.availability_header_item, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static AvailabilityHeaderItemBinding bind(View view) {
        // i starts at add_button and moves to date only after the button is found, so when both
        // are absent the message names add_button.
        int i = R.id.add_button;
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.add_button);
        if (button != null) {
            i = R.id.date;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.date);
            if (textView != null) {
                // Throws ClassCastException if the bound root is not a RelativeLayout.
                return new AvailabilityHeaderItemBinding((RelativeLayout) view, button, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
