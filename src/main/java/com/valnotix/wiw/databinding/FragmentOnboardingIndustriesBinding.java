/*
 * Holds the industry-selection layout: a scrollable NestedScrollView root with body and header
 * texts, a RecyclerView for the list and a ThemeAwareLoadingAnimationView. Callers inflate the
 * layout, or bind an existing root, which finds the four children by ID and throws naming the
 * first missing one. The fields are then read directly and getRoot is given to the screen.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;
import com.valnotix.wiw.ui.ThemeAwareLoadingAnimationView;

public final class FragmentOnboardingIndustriesBinding implements ViewBinding {

    public final TextView industryBody;

    public final TextView industryHeader;

    public final RecyclerView industryList;

    private final NestedScrollView rootView;

    public final ThemeAwareLoadingAnimationView lottieLoading;

    /**
     * textView is industryBody and textView2 is industryHeader; both share a type, so swapping
     * them would compile but bind each field to the wrong view.
     */
    private FragmentOnboardingIndustriesBinding(NestedScrollView nestedScrollView, TextView textView, TextView textView2, RecyclerView recyclerView, ThemeAwareLoadingAnimationView themeAwareLoadingAnimationView) {
        this.rootView = nestedScrollView;
        this.industryBody = textView;
        this.industryHeader = textView2;
        this.industryList = recyclerView;
        this.lottieLoading = themeAwareLoadingAnimationView;
    }

    public static FragmentOnboardingIndustriesBinding bind(View view) {
        // i follows the ID being searched; e.g. if the list is found but lottieLoading is not, i
        // is R.id.lottieLoading when the exception is built.
        int i = R.id.industryBody;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.industryBody);
        if (textView != null) {
            i = R.id.industryHeader;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.industryHeader);
            if (textView2 != null) {
                i = R.id.industryList;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.industryList);
                if (recyclerView != null) {
                    i = R.id.lottieLoading;
                    // The cast means the view with this ID must be a
                    // ThemeAwareLoadingAnimationView or a subclass of it.
                    ThemeAwareLoadingAnimationView themeAwareLoadingAnimationView = (ThemeAwareLoadingAnimationView) ViewBindings.findChildViewById(view, R.id.lottieLoading);
                    if (themeAwareLoadingAnimationView != null) {
                        // The root must be the NestedScrollView; another view type fails this
                        // cast.
                        return new FragmentOnboardingIndustriesBinding((NestedScrollView) view, textView, textView2, recyclerView, themeAwareLoadingAnimationView);
                    }
                }
            }
        }
        // Reached when any of the four lookups returns null; getResourceName turns the numeric ID
        // into a readable name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static FragmentOnboardingIndustriesBinding inflate(LayoutInflater layoutInflater) {
        // Passes no parent, so the root is left unattached for the caller to add.
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    public NestedScrollView getRoot() {
        return this.rootView;
    }

    public static FragmentOnboardingIndustriesBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot stays false so inflate returns the root itself; when z is true the root is
        // added afterwards and viewGroup must not be null.
        View inflate = layoutInflater.inflate(R.layout.fragment_onboarding_industries, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
