/*
 * Wraps the list_item_avail_empy layout, a LinearLayout with no referenced children, so the
 * binding exposes only its root. inflate builds the view and passes it to bind, which checks the
 * root for null and casts it.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valnotix.wiw.R;

public final class ListItemAvailEmpyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ListItemAvailEmpyBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemAvailEmpyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemAvailEmpyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by addView after inflation, so with attachToParent true the parent
        // must not be null.
        View root = inflater.inflate(R.layout.list_item_avail_empy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemAvailEmpyBinding bind(@NonNull View rootView) {
        // Nothing else in bind touches rootView before the cast, so this check gives a clear
        // NullPointerException for a null root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ListItemAvailEmpyBinding((LinearLayout) rootView);
    }
}
