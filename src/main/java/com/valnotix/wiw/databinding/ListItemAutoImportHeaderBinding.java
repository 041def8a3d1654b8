/*
 * Binds the list_item_auto_import_header layout, whose root is itself the single TextView used as
 * the list header. inflate creates it and hands it to bind. bind needs no child lookup: it only
 * checks the root for null and casts it.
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

public final class ListItemAutoImportHeaderBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView listHeader;

    private ListItemAutoImportHeaderBinding(@NonNull TextView rootView,
            @NonNull TextView listHeader) {
        this.rootView = rootView;
        this.listHeader = listHeader;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemAutoImportHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemAutoImportHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.list_item_auto_import_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemAutoImportHeaderBinding bind(@NonNull View rootView) {
        // No child lookup runs here that would fail first, so this check is what turns a null root
        // into a NullPointerException naming rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // listHeader and rootView are the same TextView; a root of another type throws
        // ClassCastException here.
        TextView listHeader = (TextView) rootView;

        return new ListItemAutoImportHeaderBinding((TextView) rootView, listHeader);
    }
}
