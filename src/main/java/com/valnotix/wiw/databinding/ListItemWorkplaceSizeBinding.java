/*
 * Gives typed access to the views of the list_item_workplace_size layout: a divider, a check image
 * and a size label inside a ConstraintLayout root. The inflate methods build the layout and pass
 * its root to bind. bind finds the three children by id in order and, once all are present, passes
 * them to the private constructor.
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

public final class ListItemWorkplaceSizeBinding implements ViewBinding {
    /**
     * Root of the layout and the value of getRoot(); bind casts the passed view to
     * ConstraintLayout, so any other root type fails with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView selectedCheck;

    @NonNull
    public final TextView sizeLabel;

    private ListItemWorkplaceSizeBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
            @NonNull ImageView selectedCheck, @NonNull TextView sizeLabel) {
        this.rootView = rootView;
        this.divider = divider;
        this.selectedCheck = selectedCheck;
        this.sizeLabel = sizeLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemWorkplaceSizeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemWorkplaceSizeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that the layout's root comes back for bind; parent, if
        // given, only supplies layout params. A true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.list_item_workplace_size, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks divider, then selected_check, then sizeLabel; if one is absent, the ones after it are
     * never looked up.
     */
    @NonNull
    public static ListItemWorkplaceSizeBinding bind(@NonNull View rootView) {
        // A missing child breaks out of the block and is reported by its id.
        int id;
        missingId: {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.selected_check;
            ImageView selectedCheck = ViewBindings.findChildViewById(rootView, id);
            if (selectedCheck == null) {
                break missingId;
            }

            // This id is camel case, unlike the two before it, so it must match the layout's id
            // exactly as written.
            id = R.id.sizeLabel;
            TextView sizeLabel = ViewBindings.findChildViewById(rootView, id);
            if (sizeLabel == null) {
                break missingId;
            }

            return new ListItemWorkplaceSizeBinding((ConstraintLayout) rootView, divider, selectedCheck,
                    sizeLabel);
        }
        // Turns the failed id back into its resource name so the exception says which child is
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
