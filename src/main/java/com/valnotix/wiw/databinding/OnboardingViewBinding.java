/*
 * Gives typed access to the views of the onboarding_view layout: a header layout and the title and
 * message text views. Unlike a standalone item layout, inflate adds the layout's content straight
 * into a parent the caller supplies, and bind is then run on that parent. As a result the parent
 * becomes the binding's root, and the children are found beneath it. bind checks the three
 * children in order and fails on the first missing one.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class OnboardingViewBinding implements ViewBinding {
    /**
     * Typed as plain View because the root is whatever parent inflate was given, not a view
     * created by this layout.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final TextView onboardingMessage;

    @NonNull
    public final TextView onboardingTitle;

    private OnboardingViewBinding(@NonNull View rootView, @NonNull LinearLayout headerLayout,
            @NonNull TextView onboardingMessage, @NonNull TextView onboardingTitle) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.onboardingMessage = onboardingMessage;
        this.onboardingTitle = onboardingTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * There is no overload without a parent, because the layout content needs a ViewGroup to be
     * added to.
     */
    @NonNull
    public static OnboardingViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // This two-argument inflate attaches the inflated content to parent, so the views end up
        // as children of parent.
        inflater.inflate(R.layout.onboarding_view, parent);
        // Binds the parent, not the inflate result, so getRoot() returns the same parent that was
        // passed in.
        return bind(parent);
    }

    /**
     * rootView must be the parent the onboarding content was added to; the header, message and
     * title are searched for under it.
     */
    @NonNull
    public static OnboardingViewBinding bind(@NonNull View rootView) {
        // A missing child breaks out of the block and is reported by its id.
        int id;
        missingId: {
            id = R.id.header_layout;
            LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.onboarding_message;
            TextView onboardingMessage = ViewBindings.findChildViewById(rootView, id);
            if (onboardingMessage == null) {
                break missingId;
            }

            id = R.id.onboarding_title;
            TextView onboardingTitle = ViewBindings.findChildViewById(rootView, id);
            if (onboardingTitle == null) {
                break missingId;
            }

            return new OnboardingViewBinding(rootView, headerLayout, onboardingMessage, onboardingTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
