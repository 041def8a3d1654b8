/*
 * Opens the editor dialog for one availability item, either an existing item or a new one on a
 * given day. The factories pack the item's fields, or just the day, into the arguments bundle, so
 * the dialog can be rebuilt from them in onCreateDialog. The target fragment is cast to the
 * dialog's change listener, so the parent passed in must implement it.
 */
package com.valnotix.wiw.ui.availability.widget;

import android.app.Dialog;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.valnotix.core.model.AvailabilityItem;
import com.valnotix.core.model.DayOfWeek;
import com.valnotix.wiw.ui.availability.dialog.AvailabilityItemEditorDialog;

import org.joda.time.LocalTime;

public class AvailabilityItemEditorDialogFragment extends DialogFragment {

    /**
     * Stays -1 when the arguments hold no id, which is how a new item is passed on.
     */
    private long mAvailabilityItemId = -1;

    private DayOfWeek mDayOfWeek;
    private boolean mIsAllDay;
    private int mAvailabilityType;
    private LocalTime mStartTime;
    private LocalTime mEndTime;

    public static AvailabilityItemEditorDialogFragment newInstance(Fragment aParent, AvailabilityItem aItem) {
        AvailabilityItemEditorDialogFragment frag = new AvailabilityItemEditorDialogFragment();

        // if there's an availability, parse it and put it in the args
        if (aItem != null) {
            Bundle args = new Bundle();
            args.putLong("id", aItem.getId());
            // The day travels as its enum ordinal and is restored with
            // DayOfWeek.values()[ordinal].
            args.putInt("day", aItem.getDay().ordinal());
            args.putBoolean("allDay", aItem.isAllDay());
            args.putInt("type", aItem.getType());
            // Joda LocalTime is Serializable; the times are stored even for all-day items but are
            // read back only when the item is not all-day.
            args.putSerializable("start", aItem.getStartTime());
            args.putSerializable("end", aItem.getEndTime());
            frag.setArguments(args);
        }

        // Request code 0; only the target fragment itself is used later, as the dialog's listener.
        frag.setTargetFragment(aParent, 0);
        return frag;
    }

    public static AvailabilityItemEditorDialogFragment newInstance(Fragment aParent, DayOfWeek aDay) {
        AvailabilityItemEditorDialogFragment frag = new AvailabilityItemEditorDialogFragment();

        Bundle args = new Bundle();
        args.putInt("day", aDay.ordinal());
        frag.setArguments(args);

        frag.setTargetFragment(aParent, 0);
        return frag;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AvailabilityItemEditorDialog dialog;

        // A day-only bundle also lands here and reaches the full constructor with id -1, all-day
        // false, type 0 and null times.
        if (getArguments() != null && !getArguments().isEmpty()) {
            mDayOfWeek = DayOfWeek.values()[getArguments().getInt("day")];

            if (getArguments().containsKey("id")) { // if it doesn't contain an id, it's a new item
                mAvailabilityItemId = getArguments().getLong("id");
                mDayOfWeek = DayOfWeek.values()[getArguments().getInt("day")];
                mIsAllDay = getArguments().getBoolean("allDay");
                mAvailabilityType = getArguments().getInt("type");

                // For all-day items both times stay null.
                if (!mIsAllDay) {
                    mStartTime = (LocalTime) getArguments().getSerializable("start");
                    mEndTime = (LocalTime) getArguments().getSerializable("end");
                }
            }

            dialog = new AvailabilityItemEditorDialog(getActivity(), (AvailabilityItemEditorDialog.OnAvailabilityItemChangedListener) getTargetFragment(), mAvailabilityItemId, mDayOfWeek, mIsAllDay, mAvailabilityType, mStartTime, mEndTime);
        } else {
            // Reached when the item factory got a null item, which sets no arguments.
            dialog = new AvailabilityItemEditorDialog(getActivity(), mDayOfWeek, (AvailabilityItemEditorDialog.OnAvailabilityItemChangedListener) getTargetFragment());
        }
        return dialog;
    }

}
