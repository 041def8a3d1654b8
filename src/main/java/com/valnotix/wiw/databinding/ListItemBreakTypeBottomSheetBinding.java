/*
 * Binds a list_item_break_type_bottom_sheet row, which shows break type text and a selected check
 * image inside a ConstraintLayout. inflate creates the row and calls bind. bind requires both
 * children and throws, naming the first one absent, if either is missing.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class ListItemBreakTypeBottomSheetBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView breakTypeText;

    @NonNull
    public final ImageView selectedCheck;

    /**
     * Called only from bind, once both child views are known to exist.
     */
    private ListItemBreakTypeBottomSheetBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView breakTypeText, @NonNull ImageView selectedCheck) {
        this.rootView = rootView;
        this.breakTypeText = breakTypeText;
        this.selectedCheck = selectedCheck;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemBreakTypeBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemBreakTypeBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.list_item_break_type_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemBreakTypeBottomSheetBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run in declaration order, so if both views are absent the error names
            // breakTypeText, not selected_check.
            id = R.id.breakTypeText;
            TextView breakTypeText = ViewBindings.findChildViewById(rootView, id);
            if (breakTypeText == null) {
                break missingId;
            }

            // The resource id selected_check maps to the field selectedCheck. The same id name
            // appears in the color picker row, but each lookup searches only under its own root.
            id = R.id.selected_check;
            ImageView selectedCheck = ViewBindings.findChildViewById(rootView, id);
            if (selectedCheck == null) {
                break missingId;
            }

            return new ListItemBreakTypeBottomSheetBinding((ConstraintLayout) rootView, breakTypeText, selectedCheck);
        }
        // getResourceName gives the id in package:type/name form, and that string is appended to
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
