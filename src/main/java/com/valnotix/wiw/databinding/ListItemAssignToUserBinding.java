/*
 * Wraps the views of a list_item_assign_to_user row in one object with typed fields: two images, a
 * text label and a radio button inside a ConstraintLayout. inflate builds the row from the layout
 * resource and passes it to bind. bind looks up the four children in a fixed order and either
 * returns the binding or throws if any is absent. Code that fills the row reads and changes these
 * fields, for instance the selected radio button, instead of calling findViewById itself.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class ListItemAssignToUserBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView concernsIcon;

    @NonNull
    public final TextView label;

    @NonNull
    public final RadioButton selected;

    @NonNull
    public final ImageView shiftAvatar;

    private ListItemAssignToUserBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView concernsIcon, @NonNull TextView label,
            @NonNull RadioButton selected, @NonNull ImageView shiftAvatar) {
        this.rootView = rootView;
        this.concernsIcon = concernsIcon;
        this.label = label;
        this.selected = selected;
        this.shiftAvatar = shiftAvatar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemAssignToUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemAssignToUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for its layout parameters. Adding the row is left to the
        // attachToParent check, so inflate returns the row root either way.
        View root = inflater.inflate(R.layout.list_item_assign_to_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemAssignToUserBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup breaks out of this labeled block on a miss, leaving control at the throw
        // below with id set to the view that failed. The block returns only when all four views
        // are found.
        missingId: {
            id = R.id.concernsIcon;
            ImageView concernsIcon = ViewBindings.findChildViewById(rootView, id);
            if (concernsIcon == null) {
                break missingId;
            }

            id = R.id.label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = R.id.selected;
            RadioButton selected = ViewBindings.findChildViewById(rootView, id);
            if (selected == null) {
                break missingId;
            }

            id = R.id.shiftAvatar;
            ImageView shiftAvatar = ViewBindings.findChildViewById(rootView, id);
            if (shiftAvatar == null) {
                break missingId;
            }

            // The cast to ConstraintLayout assumes the layout root has that type and throws
            // ClassCastException otherwise.
            return new ListItemAssignToUserBinding((ConstraintLayout) rootView, concernsIcon, label, selected, shiftAvatar);
        }
        // Turns the numeric id into its resource name. For example, if concernsIcon and label were
        // found but selected was not, the message carries the selected radio button's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
