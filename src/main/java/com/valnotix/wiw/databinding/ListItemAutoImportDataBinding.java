/*
 * Gives typed access to the row views of list_item_auto_import_data: a delete button, an image, a
 * loading animation view and a text view, inside a ConstraintLayout. inflate creates the row and
 * defers to bind. bind checks the four children in declaration order and builds the binding only
 * when all of them exist. Otherwise it throws, naming the first absent id. The fields are final
 * and set once, so a binding stays valid for as long as its row view is kept.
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
import com.valnotix.wiw.ui.ThemeAwareLoadingAnimationView;

public final class ListItemAutoImportDataBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView deleteButton;

    @NonNull
    public final ImageView imageview;

    @NonNull
    public final ThemeAwareLoadingAnimationView lottieLoading;

    @NonNull
    public final TextView templateTimePosition;

    /**
     * Takes views that bind has already found; each must be non-null, and the argument order
     * matches the field order.
     */
    private ListItemAutoImportDataBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView deleteButton, @NonNull ImageView imageview,
            @NonNull ThemeAwareLoadingAnimationView lottieLoading,
            @NonNull TextView templateTimePosition) {
        this.rootView = rootView;
        this.deleteButton = deleteButton;
        this.imageview = imageview;
        this.lottieLoading = lottieLoading;
        this.templateTimePosition = templateTimePosition;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemAutoImportDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent is honoured after inflation through addView, which needs parent to be
     * non-null. With false, the caller adds the returned row itself.
     */
    @NonNull
    public static ListItemAutoImportDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.list_item_auto_import_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemAutoImportDataBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.deleteButton;
            ImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
            if (deleteButton == null) {
                break missingId;
            }

            id = R.id.imageview;
            ImageView imageview = ViewBindings.findChildViewById(rootView, id);
            if (imageview == null) {
                break missingId;
            }

            id = R.id.lottieLoading;
            // findChildViewById is generic, so the type comes from this assignment. A view with
            // this id but of another class fails here with ClassCastException rather than coming
            // back as null.
            ThemeAwareLoadingAnimationView lottieLoading = ViewBindings.findChildViewById(rootView, id);
            if (lottieLoading == null) {
                break missingId;
            }

            id = R.id.templateTimePosition;
            TextView templateTimePosition = ViewBindings.findChildViewById(rootView, id);
            if (templateTimePosition == null) {
                break missingId;
            }

            return new ListItemAutoImportDataBinding((ConstraintLayout) rootView, deleteButton, imageview, lottieLoading, templateTimePosition);
        }
        // Reached only through a break, with id naming the first missing child. For example, if
        // deleteButton and imageview exist but lottieLoading does not, the message carries the
        // lottieLoading resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
