/*
 * Wraps list_item_mini_position, a RelativeLayout row that pairs an ImageButton with a TextView.
 * Callers use inflate to create the row and optionally attach it, or bind to wrap a row that
 * already exists. Both paths end in the same lookup, which stops at the first missing child.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnotix.wiw.R;

public final class ListItemMiniPositionBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageButton buttonTaggedPosition;

    @NonNull
    public final TextView textviewPosition;

    private ListItemMiniPositionBinding(@NonNull RelativeLayout rootView,
                                        @NonNull ImageButton buttonTaggedPosition,
                                        @NonNull TextView textviewPosition) {
        this.rootView = rootView;
        this.buttonTaggedPosition = buttonTaggedPosition;
        this.textviewPosition = textviewPosition;
    }

    @NonNull
    public View getRoot() {
        return getRoot_2();
    }

    @NonNull
    public RelativeLayout getRoot_2() {
        return rootView;
    }

    @NonNull
    public static ListItemMiniPositionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the row is detached and gets no parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemMiniPositionBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent supplies layout params for the root, while false leaves attaching to the
        // addView call below; a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.list_item_mini_position, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemMiniPositionBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first one missing is reported by its resource name.
        int id;
        missingId: {
            // Lookups run in declaration order, so when both children are absent only
            // button_tagged_position appears in the exception.
            id = R.id.button_tagged_position;
            ImageButton buttonTaggedPosition = rootView.findViewById(id);
            if (buttonTaggedPosition == null) {
                break missingId;
            }

            id = R.id.textview_position;
            TextView textviewPosition = rootView.findViewById(id);
            if (textviewPosition == null) {
                break missingId;
            }

            // Casting the root throws ClassCastException if the layout's root is not a
            // RelativeLayout; this happens only after both children are found.
            return new ListItemMiniPositionBinding((RelativeLayout) rootView, buttonTaggedPosition,
                    textviewPosition);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
