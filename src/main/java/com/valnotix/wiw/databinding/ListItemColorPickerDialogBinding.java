/*
 * Holds the views of a list_item_color_picker_dialog row: a color circle image, a color name text
 * and a selected check image, inside a ConstraintLayout. inflate creates the row and hands it to
 * bind. bind requires all three children and throws, naming the first one absent, if any is
 * missing. The binding adds no state of its own, so showing a color or a selection means setting
 * these views directly.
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

public final class ListItemColorPickerDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView colorCircle;

    @NonNull
    public final TextView colorName;

    @NonNull
    public final ImageView selectedCheck;

    /**
     * Only bind calls this, after each of the three views has been found.
     */
    private ListItemColorPickerDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView colorCircle, @NonNull TextView colorName,
            @NonNull ImageView selectedCheck) {
        this.rootView = rootView;
        this.colorCircle = colorCircle;
        this.colorName = colorName;
        this.selectedCheck = selectedCheck;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemColorPickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemColorPickerDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.list_item_color_picker_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemColorPickerDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Resource ids here use underscores, such as color_circle, color_name and
            // selected_check, while the fields use camel case. Renaming an id in the layout means
            // changing the matching lookup here.
            id = R.id.color_circle;
            ImageView colorCircle = ViewBindings.findChildViewById(rootView, id);
            if (colorCircle == null) {
                break missingId;
            }

            id = R.id.color_name;
            TextView colorName = ViewBindings.findChildViewById(rootView, id);
            if (colorName == null) {
                break missingId;
            }

            id = R.id.selected_check;
            ImageView selectedCheck = ViewBindings.findChildViewById(rootView, id);
            if (selectedCheck == null) {
                break missingId;
            }

            return new ListItemColorPickerDialogBinding((ConstraintLayout) rootView, colorCircle, colorName, selectedCheck);
        }
        // For example, with color_circle and color_name present but selected_check absent, id
        // holds selected_check's id, and its resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
