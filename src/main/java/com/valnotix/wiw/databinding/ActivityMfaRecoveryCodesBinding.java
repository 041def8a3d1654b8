/*
 * Binds the activity_mfa_recovery_codes layout: a text view for the codes, copy and done buttons,
 * the ConstraintLayout root and an included toolbar. inflate builds the tree and then calls bind
 * on its root. bind checks the required child views one at a time in a fixed order. It returns the
 * binding only when all are found, and otherwise throws with the first missing view's resource
 * name.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class ActivityMfaRecoveryCodesBinding implements ViewBinding {
    /**
     * Same object as rootMfaRecovery; both come from casting the root passed to bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView codesText;

    @NonNull
    public final TextView copyCodesBtn;

    @NonNull
    public final TextView doneBtn;

    @NonNull
    public final ConstraintLayout rootMfaRecovery;

    @NonNull
    public final ToolbarDefaultBinding toolbar;

    private ActivityMfaRecoveryCodesBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView codesText, @NonNull TextView copyCodesBtn, @NonNull TextView doneBtn,
            @NonNull ConstraintLayout rootMfaRecovery, @NonNull ToolbarDefaultBinding toolbar) {
        this.rootView = rootView;
        this.codesText = codesText;
        this.copyCodesBtn = copyCodesBtn;
        this.doneBtn = doneBtn;
        this.rootMfaRecovery = rootMfaRecovery;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMfaRecoveryCodesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMfaRecoveryCodesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to create layout params, because attachToFalse is always false
        // here. Attaching happens through addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_mfa_recovery_codes, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMfaRecoveryCodesBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // findChildViewById returns null rather than throwing when the id is absent. Each null
            // check turns that into a jump to the shared error path.
            id = R.id.codesText;
            TextView codesText = ViewBindings.findChildViewById(rootView, id);
            if (codesText == null) {
                break missingId;
            }
            id = R.id.copyCodesBtn;
            TextView copyCodesBtn = ViewBindings.findChildViewById(rootView, id);
            if (copyCodesBtn == null) {
                break missingId;
            }
            id = R.id.doneBtn;
            TextView doneBtn = ViewBindings.findChildViewById(rootView, id);
            if (doneBtn == null) {
                break missingId;
            }
            // The root is not searched for by id, since the child lookup starts below rootView.
            // The cast fails with ClassCastException if the root is another view class.
            ConstraintLayout rootMfaRecovery = (ConstraintLayout) rootView;

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // Runs only after the toolbar view is found. Any failure inside the nested bind comes
            // from ToolbarDefaultBinding, not from the message below.
            ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

            return new ActivityMfaRecoveryCodesBinding((ConstraintLayout) rootView, codesText,
                    copyCodesBtn, doneBtn, rootMfaRecovery, binding_toolbar);
        }
        // If codesText and doneBtn were both absent, only codesText is named, because the block
        // exits at the first null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
