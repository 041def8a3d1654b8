/*
 * Binds a small layout with a LinearLayout root and one required TextView, dayOfMonth. inflate
 * loads the layout and bind checks that the TextView is present before it builds the binding.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class AvailTodayIconBinding implements ViewBinding {
    public final TextView dayOfMonth;
    private final LinearLayout rootView;

    private AvailTodayIconBinding(LinearLayout rootView, TextView dayOfMonth) {
        this.rootView = rootView;
        this.dayOfMonth = dayOfMonth;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static AvailTodayIconBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static AvailTodayIconBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is false here in every case; attachment, when z is true, is left to addView
        // and needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.avail_today_icon, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static AvailTodayIconBinding bind(View view) {
        // Searches the children of view only; if no view with day_of_month is found, no binding is
        // made and the exception below names that ID.
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.day_of_month);
        if (textView != null) {
            // Throws ClassCastException if the root is not a LinearLayout.
            return new AvailTodayIconBinding((LinearLayout) view, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.day_of_month)));
    }
}
