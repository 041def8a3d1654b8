/*
 * Wraps the list_item_employee_edit_header layout so callers reach its header TextView and its
 * root ConstraintLayout through fields instead of repeated lookups. Either inflate overload
 * inflates the layout and hands the result to bind. bind checks for the header view, casts the
 * root and builds the instance.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valnotix.wiw.R;

public final class ListItemEmployeeEditHeaderBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView headerTitle;

    /**
     * Holds the same object as rootView, because bind fills it by casting the root view rather
     * than by an ID lookup.
     */
    @NonNull
    public final ConstraintLayout linearLayout;

    private ListItemEmployeeEditHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView headerTitle,
                                              @NonNull ConstraintLayout linearLayout) {
        this.rootView = rootView;
        this.headerTitle = headerTitle;
        this.linearLayout = linearLayout;
    }

    @NonNull
    public View getRoot() {
        return getRoot_2();
    }

    @NonNull
    public ConstraintLayout getRoot_2() {
        return rootView;
    }

    @NonNull
    public static ListItemEmployeeEditHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemEmployeeEditHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater give the root layout params from that parent, while
        // false leaves attaching to the addView call below; a true attachToParent therefore needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.list_item_employee_edit_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemEmployeeEditHeaderBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first one missing is reported by its resource name.
        int id;
        missingId: {
            id = R.id.headerTitle;
            TextView headerTitle = rootView.findViewById(id);
            if (headerTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a ConstraintLayout; the
            // constructor call below casts the same root again for rootView.
            ConstraintLayout linearLayout = (ConstraintLayout) rootView;

            return new ListItemEmployeeEditHeaderBinding((ConstraintLayout) rootView, headerTitle, linearLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
