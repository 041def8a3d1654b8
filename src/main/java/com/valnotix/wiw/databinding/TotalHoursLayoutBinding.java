package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

/**
 * Binding for R.layout.total_hours_layout: a RelativeLayout root with the required children
 * chevron and totalHoursText.
 */
public final class TotalHoursLayoutBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final ImageView chevron;

    public final TextView totalHoursText;

    private TotalHoursLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView chevron,
            @NonNull TextView totalHoursText) {
        this.rootView = rootView;
        this.chevron = chevron;
        this.totalHoursText = totalHoursText;
    }

    @Override
    public @NonNull RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate a new view hierarchy from the specified layout resource file.
     */
    public static @NonNull TotalHoursLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new view hierarchy from the specified layout resource file.
     *
     * @param parent The parent view the inflated view may be attached to
     * @param attachToParent Whether to immediately include the inflated view in the hierarchy
     */
    public static @NonNull TotalHoursLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        @NonNull View root = inflater.inflate(R.layout.total_hours_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind a new view hierarchy from the existing layout resource file.
     */
    public static @NonNull TotalHoursLayoutBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so after a break it holds the first missing view. Lookups
        // run chevron first, then total_hours_text.
        missingId: {
            id = R.id.chevron;
            ImageView chevron = ViewBindings.findChildViewById(rootView, id);
            if (chevron == null) {
                break missingId;
            }

            id = R.id.total_hours_text;
            TextView totalHoursText = ViewBindings.findChildViewById(rootView, id);
            if (totalHoursText == null) {
                break missingId;
            }

            // The root is cast only once both children are found. A root that is not a
            // RelativeLayout throws ClassCastException.
            return new TotalHoursLayoutBinding((RelativeLayout) rootView, chevron, totalHoursText);
        }
        // Turns the int ID into its resource name for the message. Throws
        // Resources.NotFoundException if the ID is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
