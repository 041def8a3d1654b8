/*
 * Wraps the participant_list_header_item layout, whose root is itself a single TextView. bind
 * casts the root and exposes it both as the root and as headerText, so both fields refer to the
 * same view.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valnotix.wiw.R;

public final class ParticipantListHeaderItemBinding implements ViewBinding {
    /**
     * Same object as headerText; the layout has no children to search.
     */
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView headerText;

    private ParticipantListHeaderItemBinding(@NonNull TextView rootView,
            @NonNull TextView headerText) {
        this.rootView = rootView;
        this.headerText = headerText;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ParticipantListHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ParticipantListHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.participant_list_header_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ParticipantListHeaderItemBinding bind(@NonNull View rootView) {
        // The only check before the casts; a non-TextView root throws ClassCastException on the
        // next line.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The header text is the root, so no id lookup is needed and none can fail.
        TextView headerText = (TextView) rootView;

        return new ParticipantListHeaderItemBinding((TextView) rootView, headerText);
    }
}
