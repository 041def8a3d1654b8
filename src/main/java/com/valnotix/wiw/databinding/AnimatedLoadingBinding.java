/*
 * Gives typed access to the animated loading layout: a FontTextView for an empty-state message and
 * an ImageView logo under a LinearLayout root. inflate builds the tree from
 * R.layout.animated_loading and hands the root to bind. bind finds both views by id, message
 * first, and passes them to the private constructor. The first missing one stops the search and is
 * named in a NullPointerException.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valnotix.wiw.R;
import com.valnotix.wiw.ui.widget.FontTextView;

public final class AnimatedLoadingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final FontTextView emptyMessage;
    @NonNull
    public final ImageView wiwLogo;

    private AnimatedLoadingBinding(@NonNull LinearLayout rootView,
            @NonNull FontTextView emptyMessage, @NonNull ImageView wiwLogo) {
        this.rootView = rootView;
        this.emptyMessage = emptyMessage;
        this.wiwLogo = wiwLogo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AnimatedLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AnimatedLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params for the root; attaching is done below, so the
        // layout root itself is returned and bound.
        View root = inflater.inflate(R.layout.animated_loading, parent, false);
        // True requires a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AnimatedLoadingBinding bind(@NonNull View rootView) {
        // Assigned before each lookup, so after a break it names the view that was missing. If
        // both views are absent, only empty_message is reported.
        int id;
        // The return inside this block is reached only when both lookups succeed; any null leaves
        // through a break.
        missingId: {
            id = R.id.empty_message;
            FontTextView emptyMessage = rootView.findViewById(id);
            if (emptyMessage == null) {
                break missingId;
            }

            id = R.id.wiw_logo;
            ImageView wiwLogo = rootView.findViewById(id);
            if (wiwLogo == null) {
                break missingId;
            }

            // The root is cast only after both lookups pass, so a root that is not a LinearLayout
            // throws ClassCastException only once both views are found.
            return new AnimatedLoadingBinding((LinearLayout) rootView, emptyMessage, wiwLogo);
        }
        // Converts the id to its resource name for the exception text, e.g.
        // "com.valnotix.wiw:id/wiw_logo".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
