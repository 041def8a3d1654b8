/*
 * Binds the swap and drop checklist divider row, a LinearLayout holding one header text. inflate
 * builds the row and bind finds that text by id so callers can set its text.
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

import com.valnotix.wiw.R;

public final class SwapDropChecklistDividerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView headerText;

    private SwapDropChecklistDividerBinding(@NonNull LinearLayout rootView,
            @NonNull TextView headerText) {
        this.rootView = rootView;
        this.headerText = headerText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SwapDropChecklistDividerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SwapDropChecklistDividerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent only supplies LayoutParams. The row is added to parent through addView
        // when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.swap_drop_checklist_divider, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SwapDropChecklistDividerBinding bind(@NonNull View rootView) {
        int id;
        // There is a single lookup: if header_text is absent, the block breaks and the exception
        // names it.
        missingId: {
            id = R.id.header_text;
            TextView headerText = rootView.findViewById(id);
            if (headerText == null) {
                break missingId;
            }

            // Throws ClassCastException when the divider's root is not a LinearLayout.
            return new SwapDropChecklistDividerBinding((LinearLayout) rootView, headerText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
