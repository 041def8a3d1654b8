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

/**
 * Binding for R.layout.view_assign_task_detail: a ConstraintLayout root with required avatar, name
 * and shift children.
 */
public final class ViewAssignTaskDetailBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView avatar;

    public final TextView name;

    public final TextView shift;

    private ViewAssignTaskDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView avatar, @NonNull TextView name, @NonNull TextView shift) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.name = name;
        this.shift = shift;
    }

    @Override
    public @NonNull ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate a new view hierarchy from the specified layout resource file.
     */
    public static @NonNull ViewAssignTaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new view hierarchy from the specified layout resource file.
     *
     * @param parent The parent view the inflated view may be attached to
     * @param attachToParent Whether to immediately include the inflated view in the hierarchy
     */
    public static @NonNull ViewAssignTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so parent supplies layout params only. attachToParent true with a null
        // parent throws at addView.
        @NonNull View root = inflater.inflate(R.layout.view_assign_task_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind a new view hierarchy from the existing layout resource file.
     */
    public static @NonNull ViewAssignTaskDetailBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the lookup in progress, so a break leaves it on the first absent view. The
        // order is avatar, name, shift.
        missingId: {
            id = R.id.avatar;
            ImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.shift;
            TextView shift = ViewBindings.findChildViewById(rootView, id);
            if (shift == null) {
                break missingId;
            }

            // The root cast happens only after all three children resolve. A non-ConstraintLayout
            // root throws ClassCastException.
            return new ViewAssignTaskDetailBinding((ConstraintLayout) rootView, avatar, name,
                shift);
        }
        // getResourceName throws Resources.NotFoundException if the ID is not in these resources.
        // It replaces the intended message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
