/*
 * Holds typed references to the views of one list_item_add_shift_dialog row, so callers do not
 * repeat id lookups. Either inflate overload builds the row from the layout resource and hands it
 * to bind. Callers may also call bind directly on a view that is already inflated. bind finds the
 * color icon, position text and time text under the root and wraps them with the root. The binding
 * keeps no state beyond these final view references, which stay tied to the row they were bound
 * from.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class ListItemAddShiftDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView color;

    @NonNull
    public final TextView position;

    @NonNull
    public final LinearLayout shiftTemplateRoot;

    @NonNull
    public final TextView time;

    /**
     * Private, so instances come only from bind, after each view has been found.
     */
    private ListItemAddShiftDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView color,
            @NonNull TextView position, @NonNull LinearLayout shiftTemplateRoot,
            @NonNull TextView time) {
        this.rootView = rootView;
        this.color = color;
        this.position = position;
        this.shiftTemplateRoot = shiftTemplateRoot;
        this.time = time;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemAddShiftDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemAddShiftDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false lets the parent supply layout parameters without adding the row, so the
        // returned view is always the row root and not the parent. Attaching is then done by
        // addView below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.list_item_add_shift_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemAddShiftDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.color;
            ImageView color = ViewBindings.findChildViewById(rootView, id);
            if (color == null) {
                break missingId;
            }

            id = R.id.position;
            TextView position = ViewBindings.findChildViewById(rootView, id);
            if (position == null) {
                break missingId;
            }

            // The root itself serves as the shift template container, so this field and rootView
            // are the same LinearLayout. The cast throws ClassCastException if the layout root is
            // some other type.
            LinearLayout shiftTemplateRoot = (LinearLayout) rootView;

            id = R.id.time;
            TextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            return new ListItemAddShiftDialogBinding((LinearLayout) rootView, color, position,
                    shiftTemplateRoot, time);
        }
        // id still holds the last id tried, which is the first one not found, so the message names
        // exactly the missing view. For example, if color and position were found but time was
        // not, it names the time id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
