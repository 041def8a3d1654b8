/*
 * Gives typed, non-null handles to the views of the activity_mfa_auth_app layout: a fragment host,
 * a next button, the root ConstraintLayout and an included toolbar. Both inflate overloads build
 * the view tree and then hand its root to bind. Callers that already hold an inflated root can
 * call bind directly. bind looks up each required view under the root and throws with the missing
 * view's resource name instead of returning a partly filled binding.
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

public final class ActivityMfaAuthAppBinding implements ViewBinding {
    /**
     * Holds the same object as rootMfaAuthApp, since bind casts the single root view into both.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FragmentContainerView navHostFragment;

    @NonNull
    public final TextView nextBtn;

    @NonNull
    public final ConstraintLayout rootMfaAuthApp;

    /**
     * Wraps the included toolbar layout in its own binding, built by ToolbarDefaultBinding.bind
     * from the view found with id toolbar.
     */
    @NonNull
    public final ToolbarDefaultBinding toolbar;

    private ActivityMfaAuthAppBinding(@NonNull ConstraintLayout rootView,
            @NonNull FragmentContainerView navHostFragment, @NonNull TextView nextBtn,
            @NonNull ConstraintLayout rootMfaAuthApp, @NonNull ToolbarDefaultBinding toolbar) {
        this.rootView = rootView;
        this.navHostFragment = navHostFragment;
        this.nextBtn = nextBtn;
        this.rootMfaAuthApp = rootMfaAuthApp;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMfaAuthAppBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMfaAuthAppBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can create layout params for the root.
        // Attaching is done below by hand, so attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_mfa_auth_app, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMfaAuthAppBinding bind(@NonNull View rootView) {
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
            // The root is taken by cast rather than looked up, because findChildViewById searches
            // only below rootView. The cast throws ClassCastException if the root is not a
            // ConstraintLayout.
            ConstraintLayout rootMfaAuthApp = (ConstraintLayout) rootView;

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

            return new ActivityMfaAuthAppBinding((ConstraintLayout) rootView, navHostFragment,
                    nextBtn, rootMfaAuthApp, binding_toolbar);
        }
        // For example, if nav_host_fragment is found and next_btn is not, id still holds
        // R.id.next_btn, so the message ends with that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
