/*
 * Binds the clock-in bottom sheet loading layout: a container ConstraintLayout, a loading
 * animation view and a message TextView under a ConstraintLayout root. inflate builds the tree and
 * defers to bind. bind resolves the three children in order and stops at the first absent one with
 * a NullPointerException naming its id. When all are found it returns a binding that holds them.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;
import com.valnotix.wiw.ui.ThemeAwareLoadingAnimationView;

public final class FragmentClockInBottomSheetLoadingBinding implements ViewBinding {
    /**
     * A child ConstraintLayout found by id, separate from the root, which has the same type.
     */
    public final ConstraintLayout loadingContainer;
    public final ThemeAwareLoadingAnimationView lottieLoading;
    public final TextView messageText;
    private final ConstraintLayout rootView;

    /**
     * The first two parameters are both ConstraintLayout; the root comes first and the looked-up
     * container second, matching the call in bind.
     */
    private FragmentClockInBottomSheetLoadingBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ThemeAwareLoadingAnimationView themeAwareLoadingAnimationView, TextView textView) {
        this.rootView = constraintLayout;
        this.loadingContainer = constraintLayout2;
        this.lottieLoading = themeAwareLoadingAnimationView;
        this.messageText = textView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static FragmentClockInBottomSheetLoadingBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * viewGroup must be non-null when z is true; otherwise it may be null.
     */
    public static FragmentClockInBottomSheetLoadingBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.fragment_clock_in_bottom_sheet_loading, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static FragmentClockInBottomSheetLoadingBinding bind(View view) {
        // i follows each lookup; if lottieLoading is absent, for example, the error reports
        // lottieLoading rather than loadingContainer.
        int i = R.id.loadingContainer;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.loadingContainer);
        if (constraintLayout != null) {
            i = R.id.lottieLoading;
            ThemeAwareLoadingAnimationView themeAwareLoadingAnimationView = (ThemeAwareLoadingAnimationView) ViewBindings.findChildViewById(view, R.id.lottieLoading);
            if (themeAwareLoadingAnimationView != null) {
                i = R.id.messageText;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.messageText);
                if (textView != null) {
                    // The root must itself be a ConstraintLayout for this cast to succeed.
                    return new FragmentClockInBottomSheetLoadingBinding((ConstraintLayout) view, constraintLayout, themeAwareLoadingAnimationView, textView);
                }
            }
        }
        // Throws with the resource name of the first id that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
