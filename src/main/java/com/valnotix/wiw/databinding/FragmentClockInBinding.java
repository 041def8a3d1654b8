/*
 * Binds the clock-in screen layout, a ConstraintLayout root holding one FragmentContainerView used
 * as a navigation host. bind needs only that child; it exposes the root both as rootView and as
 * rootClockin. If the child is missing it throws with the child's id name.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class FragmentClockInBinding implements ViewBinding {
    public final FragmentContainerView navHostFragment;
    private final ConstraintLayout rootView;
    /**
     * Same object as rootView; bind passes the cast root for both.
     */
    public final ConstraintLayout rootClockin;

    private FragmentClockInBinding(ConstraintLayout constraintLayout, FragmentContainerView fragmentContainerView, ConstraintLayout constraintLayout2) {
        this.rootView = constraintLayout;
        this.navHostFragment = fragmentContainerView;
        this.rootClockin = constraintLayout2;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static FragmentClockInBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * A true z needs a non-null viewGroup.
     */
    public static FragmentClockInBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.fragment_clock_in, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static FragmentClockInBinding bind(View view) {
        // With a single required child no running id variable is needed; the failure path below
        // names navHostFragment directly.
        FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewBindings.findChildViewById(view, R.id.navHostFragment);
        if (fragmentContainerView != null) {
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            // The root ConstraintLayout fills both root parameters.
            return new FragmentClockInBinding(constraintLayout, fragmentContainerView, constraintLayout);
        }
        // Only navHostFragment can be missing here, so its id is resolved directly for the
        // message.
        String resourceName = view.getResources().getResourceName(R.id.navHostFragment);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
