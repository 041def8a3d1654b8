/*
 * Binds the activity_mfa_options layout, which offers two option rows, one for an authenticator
 * app and one for SMS, under an included toolbar. inflate creates the tree and passes its root to
 * bind. bind finds each required view below the root, wraps the toolbar in its own binding, and
 * builds the instance. If any view is missing, bind throws a NullPointerException naming that
 * view's id.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class ActivityMfaOptionsBinding implements ViewBinding {
    /**
     * The layout's outermost LinearLayout, returned by getRoot. Unlike the sibling bindings, it
     * has no separate public field for the root.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout rowAuthAppOption;

    @NonNull
    public final LinearLayout rowSmsOption;

    @NonNull
    public final ToolbarDefaultBinding toolbar;

    private ActivityMfaOptionsBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout rowAuthAppOption, @NonNull LinearLayout rowSmsOption,
            @NonNull ToolbarDefaultBinding toolbar) {
        this.rootView = rootView;
        this.rowAuthAppOption = rowAuthAppOption;
        this.rowSmsOption = rowSmsOption;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMfaOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMfaOptionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent only for layout params. The root is attached by hand below, and
        // only when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_mfa_options, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMfaOptionsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.rowAuthAppOption;
            LinearLayout rowAuthAppOption = ViewBindings.findChildViewById(rootView, id);
            if (rowAuthAppOption == null) {
                break missingId;
            }
            id = R.id.rowSmsOption;
            LinearLayout rowSmsOption = ViewBindings.findChildViewById(rootView, id);
            if (rowSmsOption == null) {
                break missingId;
            }
            // The toolbar is looked up as a plain View because its own binding, not this class,
            // knows the types inside it.
            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

            return new ActivityMfaOptionsBinding((LinearLayout) rootView, rowAuthAppOption,
                    rowSmsOption, binding_toolbar);
        }
        // For example, with both rows present and no toolbar, id holds R.id.toolbar and the
        // exception message ends with its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
