/*
 * Binds a bottom-sheet layout whose five action entries are LinearLayouts, each kept in a public
 * final field. inflate loads the layout and passes it to bind, and callers holding an existing
 * view call bind directly. bind requires all five entries and throws an exception naming the first
 * one missing, so a returned binding has every field set.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class BottomSheetAttendanceNoticesBinding implements ViewBinding {
    /**
     * The entries are typed LinearLayout, so click handling goes on the layout view itself; any
     * text or icon inside an entry is not bound by this class.
     */
    public final LinearLayout createTimeEntryButton;
    public final LinearLayout reportAbsenceButton;
    /**
     * Private and reached through getRoot, which returns it as a LinearLayout.
     */
    private final LinearLayout rootView;
    public final LinearLayout sendReminderButton;
    public final LinearLayout viewDetailsButton;
    public final LinearLayout viewTimeEntryButton;

    private BottomSheetAttendanceNoticesBinding(LinearLayout rootView, LinearLayout createTimeEntryButton, LinearLayout reportAbsenceButton, LinearLayout sendReminderButton, LinearLayout viewDetailsButton, LinearLayout viewTimeEntryButton) {
        this.rootView = rootView;
        this.createTimeEntryButton = createTimeEntryButton;
        this.reportAbsenceButton = reportAbsenceButton;
        this.sendReminderButton = sendReminderButton;
        this.viewDetailsButton = viewDetailsButton;
        this.viewTimeEntryButton = viewTimeEntryButton;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static BottomSheetAttendanceNoticesBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static BottomSheetAttendanceNoticesBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is false in every case, and attachment is done only by addView when z is
        // true, so that case needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.bottom_sheet_attendance_notices, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static BottomSheetAttendanceNoticesBinding bind(View view) {
        // Lookups run create, report, send, view details, then view time entry; with
        // reportAbsenceButton and viewDetailsButton both missing, i holds R.id.reportAbsenceButton
        // when the chain stops, and only that ID is named.
        int i = R.id.createTimeEntryButton;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.createTimeEntryButton);
        if (linearLayout != null) {
            i = R.id.reportAbsenceButton;
            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.reportAbsenceButton);
            if (linearLayout2 != null) {
                i = R.id.sendReminderButton;
                LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.sendReminderButton);
                if (linearLayout3 != null) {
                    i = R.id.viewDetailsButton;
                    LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.viewDetailsButton);
                    if (linearLayout4 != null) {
                        i = R.id.viewTimeEntryButton;
                        LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.viewTimeEntryButton);
                        if (linearLayout5 != null) {
                            // All five arguments after the root are LinearLayout, so their order
                            // must match the constructor exactly; a swap would compile but bind
                            // the wrong entries.
                            return new BottomSheetAttendanceNoticesBinding((LinearLayout) view, linearLayout, linearLayout2, linearLayout3, linearLayout4, linearLayout5);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns i into a readable
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
