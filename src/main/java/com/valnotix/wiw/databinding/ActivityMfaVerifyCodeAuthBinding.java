/*
 * Binds the activity_mfa_verify_code_auth layout: a header, an icon, an editable code field, paste
 * and verify buttons, the ConstraintLayout root and an included toolbar. inflate builds the tree
 * and passes its root to bind. bind looks up each required view under the root in a fixed order
 * and builds the nested toolbar binding along the way. It throws with the first missing view's
 * resource name if the layout lacks any of them.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class ActivityMfaVerifyCodeAuthBinding implements ViewBinding {
    /**
     * Same instance as rootMfaVerifyAuth, since bind casts one root into both fields.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView codeHeader;

    @NonNull
    public final AppCompatImageView codeIcon;

    /**
     * The editable field for the code; it is typed as AppCompatEditText, so the layout must use
     * that class or a subclass for the generic lookup to succeed.
     */
    @NonNull
    public final AppCompatEditText codeText;

    @NonNull
    public final TextView pasteCodeBtn;

    @NonNull
    public final ConstraintLayout rootMfaVerifyAuth;

    @NonNull
    public final ToolbarDefaultBinding toolbar;

    @NonNull
    public final TextView verifyBtn;

    private ActivityMfaVerifyCodeAuthBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView codeHeader, @NonNull AppCompatImageView codeIcon,
            @NonNull AppCompatEditText codeText, @NonNull TextView pasteCodeBtn,
            @NonNull ConstraintLayout rootMfaVerifyAuth, @NonNull ToolbarDefaultBinding toolbar,
            @NonNull TextView verifyBtn) {
        this.rootView = rootView;
        this.codeHeader = codeHeader;
        this.codeIcon = codeIcon;
        this.codeText = codeText;
        this.pasteCodeBtn = pasteCodeBtn;
        this.rootMfaVerifyAuth = rootMfaVerifyAuth;
        this.toolbar = toolbar;
        this.verifyBtn = verifyBtn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMfaVerifyCodeAuthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMfaVerifyCodeAuthBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false yields layout params suited to the parent without attaching.
        // attachToParent then adds the root by hand and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_mfa_verify_code_auth, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMfaVerifyCodeAuthBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // The order of these lookups decides which id is reported when more than one view is
            // missing, for example codeHeader before codeIcon.
            id = R.id.codeHeader;
            AppCompatTextView codeHeader = ViewBindings.findChildViewById(rootView, id);
            if (codeHeader == null) {
                break missingId;
            }
            id = R.id.codeIcon;
            AppCompatImageView codeIcon = ViewBindings.findChildViewById(rootView, id);
            if (codeIcon == null) {
                break missingId;
            }
            id = R.id.codeText;
            AppCompatEditText codeText = ViewBindings.findChildViewById(rootView, id);
            if (codeText == null) {
                break missingId;
            }
            id = R.id.pasteCodeBtn;
            TextView pasteCodeBtn = ViewBindings.findChildViewById(rootView, id);
            if (pasteCodeBtn == null) {
                break missingId;
            }
            // The root is cast instead of found, because the child search skips rootView. A
            // non-ConstraintLayout root throws ClassCastException here.
            ConstraintLayout rootMfaVerifyAuth = (ConstraintLayout) rootView;

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The toolbar binding is built before verifyBtn is checked. If verifyBtn is absent,
            // this nested bind has already run and its result is discarded.
            ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

            // verifyBtn is the last lookup, so a missing verify button is reported only if every
            // earlier view is present.
            id = R.id.verifyBtn;
            TextView verifyBtn = ViewBindings.findChildViewById(rootView, id);
            if (verifyBtn == null) {
                break missingId;
            }

            return new ActivityMfaVerifyCodeAuthBinding((ConstraintLayout) rootView, codeHeader,
                    codeIcon, codeText, pasteCodeBtn, rootMfaVerifyAuth, binding_toolbar,
                    verifyBtn);
        }
        // For example, when only pasteCodeBtn is absent, id holds R.id.pasteCodeBtn and the
        // message ends with its package:id/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
