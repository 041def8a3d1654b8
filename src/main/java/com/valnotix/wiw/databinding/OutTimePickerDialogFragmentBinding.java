/*
 * Binds the out-time picker dialog layout: four NumberPicker wheels for day of week, hour, minute
 * and period, plus a text view used as the set button, all under a LinearLayout root. inflate
 * builds the view tree and hands it to bind, which resolves every child by id and keeps them in
 * final public fields for the dialog code to configure and read.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valnotix.wiw.R;

public final class OutTimePickerDialogFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The four pickers are exposed as bare NumberPicker widgets. Their ranges and values are not
     * set here, so they keep whatever the layout declares until callers change them.
     */
    @NonNull
    public final NumberPicker dayOfWeek;

    @NonNull
    public final NumberPicker hourOfDay;

    @NonNull
    public final NumberPicker minuteOfHour;

    @NonNull
    public final NumberPicker period;

    @NonNull
    public final TextView setOutTimeButton;

    private OutTimePickerDialogFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull NumberPicker dayOfWeek, @NonNull NumberPicker hourOfDay,
            @NonNull NumberPicker minuteOfHour, @NonNull NumberPicker period,
            @NonNull TextView setOutTimeButton) {
        this.rootView = rootView;
        this.dayOfWeek = dayOfWeek;
        this.hourOfDay = hourOfDay;
        this.minuteOfHour = minuteOfHour;
        this.period = period;
        this.setOutTimeButton = setOutTimeButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OutTimePickerDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OutTimePickerDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides LayoutParams unless attachToParent is true. In that case the
        // view is added to parent, which must then not be null.
        View root = inflater.inflate(R.layout.out_time_picker_dialog_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OutTimePickerDialogFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Five lookups run in field order. If, say, minute_of_hour is absent, id still holds it
        // when the block breaks and the message names it, while period and set_out_time_button are
        // never checked.
        missingId: {
            id = R.id.day_of_week;
            NumberPicker dayOfWeek = rootView.findViewById(id);
            if (dayOfWeek == null) {
                break missingId;
            }

            id = R.id.hour_of_day;
            NumberPicker hourOfDay = rootView.findViewById(id);
            if (hourOfDay == null) {
                break missingId;
            }

            id = R.id.minute_of_hour;
            NumberPicker minuteOfHour = rootView.findViewById(id);
            if (minuteOfHour == null) {
                break missingId;
            }

            id = R.id.period;
            NumberPicker period = rootView.findViewById(id);
            if (period == null) {
                break missingId;
            }

            id = R.id.set_out_time_button;
            TextView setOutTimeButton = rootView.findViewById(id);
            if (setOutTimeButton == null) {
                break missingId;
            }

            // Fails with ClassCastException when rootView is not a LinearLayout.
            return new OutTimePickerDialogFragmentBinding((LinearLayout) rootView, dayOfWeek,
                    hourOfDay, minuteOfHour, period, setOutTimeButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
