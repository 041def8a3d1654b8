/*
 * Binds list_item_button, a RelativeLayout row holding one TextView with the button id. inflate
 * creates the row and hands it to bind. bind finds that text view and returns the binding, or
 * throws if the view is absent.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class ListItemButtonBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView button;

    private ListItemButtonBinding(@NonNull RelativeLayout rootView, @NonNull TextView button) {
        this.rootView = rootView;
        this.button = button;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.list_item_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemButtonBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // With a single child, bind returns as soon as the lookup succeeds and otherwise falls
            // through to the throw, so the message can only ever name the button id.
            id = R.id.button;
            TextView button = ViewBindings.findChildViewById(rootView, id);
            if (button != null) {
                // Casting the root assumes a RelativeLayout; any other root type throws
                // ClassCastException.
                return new ListItemButtonBinding((RelativeLayout) rootView, button);
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
