/*
 * Binds the single time picker dialog layout, whose only required child is a ListView of times
 * under a LinearLayout root. inflate creates the tree and bind looks up that list by id.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valnotix.wiw.R;

public final class SingleTimePickerDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Holds the list only; callers set its adapter and items.
     */
    @NonNull
    public final ListView time;

    private SingleTimePickerDialogBinding(@NonNull LinearLayout rootView, @NonNull ListView time) {
        this.rootView = rootView;
        this.time = time;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SingleTimePickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SingleTimePickerDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is not attached during inflation, so bind gets the layout root. With
        // attachToParent true it is added to parent, which must then be non-null.
        View root = inflater.inflate(R.layout.single_time_picker_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SingleTimePickerDialogBinding bind(@NonNull View rootView) {
        int id;
        // With only one lookup, the break can only report time. A rootView that is not a
        // LinearLayout fails instead with ClassCastException at the cast.
        missingId: {
            id = R.id.time;
            ListView time = rootView.findViewById(id);
            if (time == null) {
                break missingId;
            }

            return new SingleTimePickerDialogBinding((LinearLayout) rootView, time);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
