/*
 * Binds the scheduling alert-settings layout, exposing five LinearLayout rows or containers and
 * thirteen CheckBoxes as public final fields. Callers reach it through inflate, which loads the
 * layout and hands the result to bind, or through bind directly on an existing view. bind looks up
 * eighteen children in one fixed order and stops at the first missing one, throwing an exception
 * that names it. A binding is built only when every lookup succeeds, so no field of a returned
 * instance is null.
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

public final class AlertSettingsLayoutSchedulingBinding implements ViewBinding {
    /**
     * These LinearLayout fields are bound separately from the checkboxes, so a caller can act on
     * each row as a single view; which checkboxes sit inside a row is set by the layout, not by
     * this class.
     */
    public final LinearLayout absencesNotificationsRow;
    public final LinearLayout availabilityNotificationsRow;
    /**
     * chatSmsSched has no email counterpart, unlike the checkbox pairs that follow it.
     */
    public final CheckBox chatSmsSched;
    /**
     * Checkboxes come in email and SMS pairs for six topics: absences, availability, new employee,
     * open shift, schedule and swaps, each bound by its own ID.
     */
    public final CheckBox checkAbsencesEmail;
    public final CheckBox checkAbsencesSms;
    public final CheckBox checkAvailabilityEmail;
    public final CheckBox checkAvailabilitySms;
    public final CheckBox checkNewEmployeeEmail;
    public final CheckBox checkNewEmployeeSms;
    public final CheckBox checkOpenshiftEmail;
    public final CheckBox checkOpenshiftSms;
    public final CheckBox checkScheduleEmail;
    public final CheckBox checkScheduleSms;
    public final CheckBox checkSwapsEmail;
    public final CheckBox checkSwapsSms;
    public final LinearLayout newEmployeeNotificationsRow;
    public final LinearLayout openShiftRequestsNotificationsRow;
    /**
     * Private so that getRoot is the only way to reach it; getRoot returns it as a LinearLayout,
     * so callers need no cast.
     */
    private final LinearLayout rootView;
    public final LinearLayout workchatAlertSettingsContainerScheduling;

    /**
     * Parameters are rootView followed by the fields in alphabetical order, and thirteen of them
     * are CheckBox, so the compiler cannot catch two swapped arguments; bind must pass them in
     * exactly this order.
     */
    private AlertSettingsLayoutSchedulingBinding(LinearLayout rootView, LinearLayout absencesNotificationsRow, LinearLayout availabilityNotificationsRow, CheckBox chatSmsSched, CheckBox checkAbsencesEmail, CheckBox checkAbsencesSms, CheckBox checkAvailabilityEmail, CheckBox checkAvailabilitySms, CheckBox checkNewEmployeeEmail, CheckBox checkNewEmployeeSms, CheckBox checkOpenshiftEmail, CheckBox checkOpenshiftSms, CheckBox checkScheduleEmail, CheckBox checkScheduleSms, CheckBox checkSwapsEmail, CheckBox checkSwapsSms, LinearLayout newEmployeeNotificationsRow, LinearLayout openShiftRequestsNotificationsRow, LinearLayout workchatAlertSettingsContainerScheduling) {
        this.rootView = rootView;
        this.absencesNotificationsRow = absencesNotificationsRow;
        this.availabilityNotificationsRow = availabilityNotificationsRow;
        this.chatSmsSched = chatSmsSched;
        this.checkAbsencesEmail = checkAbsencesEmail;
        this.checkAbsencesSms = checkAbsencesSms;
        this.checkAvailabilityEmail = checkAvailabilityEmail;
        this.checkAvailabilitySms = checkAvailabilitySms;
        this.checkNewEmployeeEmail = checkNewEmployeeEmail;
        this.checkNewEmployeeSms = checkNewEmployeeSms;
        this.checkOpenshiftEmail = checkOpenshiftEmail;
        this.checkOpenshiftSms = checkOpenshiftSms;
        this.checkScheduleEmail = checkScheduleEmail;
        this.checkScheduleSms = checkScheduleSms;
        this.checkSwapsEmail = checkSwapsEmail;
        this.checkSwapsSms = checkSwapsSms;
        this.newEmployeeNotificationsRow = newEmployeeNotificationsRow;
        this.openShiftRequestsNotificationsRow = openShiftRequestsNotificationsRow;
        this.workchatAlertSettingsContainerScheduling = workchatAlertSettingsContainerScheduling;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static AlertSettingsLayoutSchedulingBinding inflate(LayoutInflater layoutInflater) {
        // Shortcut with a null parent and no attachment; the result is detached, and callers add
        // getRoot to a container themselves.
        return inflate(layoutInflater, null, false);
    }

    public static AlertSettingsLayoutSchedulingBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is passed as false in every case; when z is true the view is attached by
        // addView instead, which needs a non-null viewGroup. Passing viewGroup still lets the
        // inflater derive layout params from it.
        View inflate = layoutInflater.inflate(R.layout.alert_settings_layout_scheduling, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        // Routing through bind means a layout lacking any required ID fails here, at inflation,
        // rather than later when a field is first used.
        return bind(inflate);
    }

    public static AlertSettingsLayoutSchedulingBinding bind(View view) {
        // i is reassigned before each findChildViewById call, so falling out of the nested checks
        // leaves it at the first ID that was not found.
        int i = R.id.absences_notifications_row;
        // ViewBindings.findChildViewById searches the descendants of view rather than matching
        // view itself, and the cast assumes the match is a LinearLayout.
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.absences_notifications_row);
        if (linearLayout != null) {
            i = R.id.availability_notifications_row;
            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.availability_notifications_row);
            if (linearLayout2 != null) {
                // Lookups run in alphabetical ID order, so with several IDs missing the exception
                // names the alphabetically first; check_absences_email, for example, is reported
                // before new_employee_notifications_row.
                i = R.id.chat_sms_sched;
                CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(view, R.id.chat_sms_sched);
                if (checkBox != null) {
                    i = R.id.check_absences_email;
                    CheckBox checkBox2 = (CheckBox) ViewBindings.findChildViewById(view, R.id.check_absences_email);
                    if (checkBox2 != null) {
                        i = R.id.check_absences_sms;
                        CheckBox checkBox3 = (CheckBox) ViewBindings.findChildViewById(view, R.id.check_absences_sms);
                        if (checkBox3 != null) {
                            i = R.id.check_availability_email;
                            CheckBox checkBox4 = (CheckBox) ViewBindings.findChildViewById(view, R.id.check_availability_email);
                            if (checkBox4 != null) {
                                i = R.id.check_availability_sms;
                                CheckBox checkBox5 = (CheckBox) ViewBindings.findChildViewById(view, R.id.check_availability_sms);
                                if (checkBox5 != null) {
                                    i = R.id.check_new_employee_email;
                                    CheckBox checkBox6 = (CheckBox) ViewBindings.findChildViewById(view, R.id.check_new_employee_email);
                                    if (checkBox6 != null) {
                                        i = R.id.check_new_employee_sms;
                                        CheckBox checkBox7 = (CheckBox) ViewBindings.findChildViewById(view, R.id.check_new_employee_sms);
                                        if (checkBox7 != null) {
                                            i = R.id.check_openshift_email;
                                            CheckBox checkBox8 = (CheckBox) ViewBindings.findChildViewById(view, R.id.check_openshift_email);
                                            if (checkBox8 != null) {
                                                i = R.id.check_openshift_sms;
                                                CheckBox checkBox9 = (CheckBox) ViewBindings.findChildViewById(view, R.id.check_openshift_sms);
                                                if (checkBox9 != null) {
                                                    i = R.id.check_schedule_email;
                                                    CheckBox checkBox10 = (CheckBox) ViewBindings.findChildViewById(view, R.id.check_schedule_email);
                                                    if (checkBox10 != null) {
                                                        i = R.id.check_schedule_sms;
                                                        CheckBox checkBox11 = (CheckBox) ViewBindings.findChildViewById(view, R.id.check_schedule_sms);
                                                        if (checkBox11 != null) {
                                                            i = R.id.check_swaps_email;
                                                            CheckBox checkBox12 = (CheckBox) ViewBindings.findChildViewById(view, R.id.check_swaps_email);
                                                            if (checkBox12 != null) {
                                                                i = R.id.check_swaps_sms;
                                                                CheckBox checkBox13 = (CheckBox) ViewBindings.findChildViewById(view, R.id.check_swaps_sms);
                                                                if (checkBox13 != null) {
                                                                    // The three remaining lookups are the LinearLayout
                                                                    // rows and container; all thirteen checkboxes have
                                                                    // been found by this point.
                                                                    i = R.id.new_employee_notifications_row;
                                                                    LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.new_employee_notifications_row);
                                                                    if (linearLayout3 != null) {
                                                                        i = R.id.open_shift_requests_notifications_row;
                                                                        LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.open_shift_requests_notifications_row);
                                                                        if (linearLayout4 != null) {
                                                                            // Last lookup; passing this check means all eighteen
                                                                            // children were found.
                                                                            i = R.id.workchat_alert_settings_container_scheduling;
                                                                            LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.workchat_alert_settings_container_scheduling);
                                                                            if (linearLayout5 != null) {
                                                                                // The root cast throws ClassCastException if the
                                                                                // bound view is not a LinearLayout; the other
                                                                                // arguments line up with the constructor's parameter
                                                                                // order.
                                                                                return new AlertSettingsLayoutSchedulingBinding((LinearLayout) view, linearLayout, linearLayout2, checkBox, checkBox2, checkBox3, checkBox4, checkBox5, checkBox6, checkBox7, checkBox8, checkBox9, checkBox10, checkBox11, checkBox12, checkBox13, linearLayout3, linearLayout4, linearLayout5);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null; getResourceName turns the numeric ID held in
        // i into its package-qualified resource name, so the message shows which view the layout
        // lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
