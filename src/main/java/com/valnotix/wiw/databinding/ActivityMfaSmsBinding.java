/*
 * Binds the activity_mfa_sms layout: a fragment host, a next button, the root ConstraintLayout and
 * an included toolbar. It has the same view set and lookup order as the auth-app screen but a
 * different layout resource. Callers inflate it, which creates the tree and runs bind, or call
 * bind on a root they already have. bind returns a fully populated binding or throws naming the
 * missing view.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class ActivityMfaSmsBinding implements ViewBinding {
    /**
     * Shared with rootMfaSms; getRoot hands this view out as the screen's content.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The fragment container found under the root; the fragment itself is managed elsewhere, this
     * field only exposes the view.
     */
    @NonNull
    public final FragmentContainerView navHostFragment;

    @NonNull
    public final TextView nextBtn;

    @NonNull
    public final ConstraintLayout rootMfaSms;

    @NonNull
    public final ToolbarDefaultBinding toolbar;

    private ActivityMfaSmsBinding(@NonNull ConstraintLayout rootView,
            @NonNull FragmentContainerView navHostFragment, @NonNull TextView nextBtn,
            @NonNull ConstraintLayout rootMfaSms, @NonNull ToolbarDefaultBinding toolbar) {
        this.rootView = rootView;
        this.navHostFragment = navHostFragment;
        this.nextBtn = nextBtn;
        this.rootMfaSms = rootMfaSms;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMfaSmsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMfaSmsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false stops the inflater from attaching, while the parent still shapes the root's layout
        // params. attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.activity_mfa_sms, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMfaSmsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.nav_host_fragment;
            FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
            if (navHostFragment == null) {
                break missingId;
            }
            id = R.id.next_btn;
            TextView nextBtn = ViewBindings.findChildViewById(rootView, id);
            if (nextBtn == null) {
                break missingId;
            }
            // The cast stands in for a lookup of rootMfaSms, because findChildViewById never
            // returns rootView itself.
            ConstraintLayout rootMfaSms = (ConstraintLayout) rootView;

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

            return new ActivityMfaSmsBinding((ConstraintLayout) rootView, navHostFragment, nextBtn,
                    rootMfaSms, binding_toolbar);
        }
        // With next_btn missing, id was last set to R.id.next_btn, so the exception text names
        // that id, not nav_host_fragment.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
