/*
 * Wraps the inflated attendance alert-settings layout, holding typed references to four checkboxes
 * and a nested LinearLayout so callers need not look them up again. Callers either use one of the
 * two inflate methods, which both end in bind, or call bind on a view they already have. bind
 * checks each required child in turn and throws on the first one absent, so a returned binding has
 * no null field.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class AlertSettingsLayoutAttendanceBinding implements ViewBinding {
    public final CheckBox chatSmsAtten;
    public final CheckBox checkAttendanceSms;
    public final CheckBox checkOvertimeAlertsEmail;
    public final CheckBox checkOvertimeAlertsSms;
    public final LinearLayout clockInOutRemindersLayout;
    /**
     * Kept private and reached only through getRoot, which returns it as a LinearLayout rather
     * than a plain View.
     */
    private final LinearLayout rootView;

    private AlertSettingsLayoutAttendanceBinding(LinearLayout rootView, CheckBox chatSmsAtten, CheckBox checkAttendanceSms, CheckBox checkOvertimeAlertsEmail, CheckBox checkOvertimeAlertsSms, LinearLayout clockInOutRemindersLayout) {
        this.rootView = rootView;
        this.chatSmsAtten = chatSmsAtten;
        this.checkAttendanceSms = checkAttendanceSms;
        this.checkOvertimeAlertsEmail = checkOvertimeAlertsEmail;
        this.checkOvertimeAlertsSms = checkOvertimeAlertsSms;
        this.clockInOutRemindersLayout = clockInOutRemindersLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container; use the
     * three-argument form when a parent is known.
     */
    public static AlertSettingsLayoutAttendanceBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static AlertSettingsLayoutAttendanceBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The parent is passed only so the inflater can build fitting layout params; attachment is
        // left false here and done by addView below, so z set to true with a null viewGroup throws
        // NullPointerException.
        View inflate = layoutInflater.inflate(R.layout.alert_settings_layout_attendance, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static AlertSettingsLayoutAttendanceBinding bind(View view) {
        // i takes each ID just before its lookup, so a null result leaves i naming that exact
        // view; a missing check_attendance_sms, for example, stops the chain with i equal to
        // R.id.check_attendance_sms.
        int i = R.id.chat_sms_atten;
        CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(view, R.id.chat_sms_atten);
        if (checkBox != null) {
            i = R.id.check_attendance_sms;
            CheckBox checkBox2 = (CheckBox) ViewBindings.findChildViewById(view, R.id.check_attendance_sms);
            if (checkBox2 != null) {
                i = R.id.check_overtime_alerts_email;
                CheckBox checkBox3 = (CheckBox) ViewBindings.findChildViewById(view, R.id.check_overtime_alerts_email);
                if (checkBox3 != null) {
                    i = R.id.check_overtime_alerts_sms;
                    CheckBox checkBox4 = (CheckBox) ViewBindings.findChildViewById(view, R.id.check_overtime_alerts_sms);
                    if (checkBox4 != null) {
                        i = R.id.clockInOutRemindersLayout;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.clockInOutRemindersLayout);
                        if (linearLayout != null) {
                            // The cast assumes the bound root is a LinearLayout; any other root
                            // type throws ClassCastException here.
                            return new AlertSettingsLayoutAttendanceBinding((LinearLayout) view, checkBox, checkBox2, checkBox3, checkBox4, linearLayout);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
