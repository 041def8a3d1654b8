/*
 * Wraps the vertical conjunctive options divider layout, a LinearLayout root holding two line
 * views around a text view, and exposes those three children as fields. Both inflate overloads
 * load the layout resource and hand its root to bind. bind looks up each child by id in a fixed
 * order and then either builds the binding or throws, naming the first id it could not find.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class VerticalConjunctiveOptionsDividerBinding implements ViewBinding {
    /**
     * Root of the inflated hierarchy, returned by getRoot; this is the view a caller adds to a
     * parent or sets as content.
     */
    private final LinearLayout rootView;

    public final View leftLine;

    public final TextView optionsDividerTextView;

    public final View rightLine;

    private VerticalConjunctiveOptionsDividerBinding(@NonNull LinearLayout rootView,
            @NonNull View leftLine, @NonNull TextView optionsDividerTextView,
            @NonNull View rightLine) {
        this.rootView = rootView;
        this.leftLine = leftLine;
        this.optionsDividerTextView = optionsDividerTextView;
        this.rightLine = rightLine;
    }

    @Override
    public @NonNull LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate a new view hierarchy from the specified layout resource file.
     */
    public static @NonNull VerticalConjunctiveOptionsDividerBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new view hierarchy from the specified layout resource file.
     *
     * @param parent The parent view the inflated view may be attached to
     * @param attachToParent Whether to immediately include the inflated view in the hierarchy
     */
    public static @NonNull VerticalConjunctiveOptionsDividerBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater take layout params from the parent without
        // attaching; attaching happens just below, so attachToParent true needs a non-null parent.
        @NonNull View root = inflater.inflate(R.layout.vertical_conjunctive_options_divider, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind a new view hierarchy from the existing layout resource file.
     */
    public static @NonNull VerticalConjunctiveOptionsDividerBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block while id still holds the id being sought, so
        // the code after the block reports exactly the first missing view.
        missingId: {
            id = R.id.left_line;
            View leftLine = ViewBindings.findChildViewById(rootView, id);
            if (leftLine == null) {
                break missingId;
            }

            id = R.id.options_divider_text_view;
            TextView optionsDividerTextView = ViewBindings.findChildViewById(rootView, id);
            if (optionsDividerTextView == null) {
                break missingId;
            }

            id = R.id.right_line;
            View rightLine = ViewBindings.findChildViewById(rootView, id);
            if (rightLine == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root of the bound hierarchy is not a
            // LinearLayout.
            return new VerticalConjunctiveOptionsDividerBinding((LinearLayout) rootView, leftLine,
                optionsDividerTextView, rightLine);
        }
        // Example: if left_line is found but options_divider_text_view is not, id holds the second
        // id here and the message ends with its resource name, "…:id/options_divider_text_view".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
