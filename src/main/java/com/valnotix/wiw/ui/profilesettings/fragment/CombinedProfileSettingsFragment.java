/*
 * Extends the scheduling profile settings screen with an attendance SMS checkbox and overtime
 * email and SMS alert checkboxes. fillAlertSettingsView copies the user's stored settings into the
 * boxes after the parent fills its own. getUserAlertSettingsFromInputs writes the box states back
 * onto the settings object the parent builds. Both rely on the parent's user field and on the
 * combined layout holding the three extra views.
 */
package com.valnotix.wiw.ui.profilesettings.fragment;

import android.widget.CheckBox;

import butterknife.BindView;

import com.valnotix.wiw.R;
import com.cynovio.core.model.settings.AlertSettings;
import com.cynovio.core.model.settings.UserAlertSettings;

public class CombinedProfileSettingsFragment extends SchedulingProfileSettingsFragment {

    @BindView(R.id.check_attendance_sms)
    CheckBox attendanceSmsBox;

    @BindView(R.id.check_overtime_alerts_email)
    CheckBox alertOvertimeEmail;

    @BindView(R.id.check_overtime_alerts_sms)
    CheckBox alertOvertimeSms;

    @Override
    public void fillAlertSettingsView() {
        super.fillAlertSettingsView();
        // Both stay null when the user has no alert settings, which sends each group to its
        // disabled branch below.
        AlertSettings attendance = null;
        AlertSettings overtime = null;
        UserAlertSettings userAlertSettings = user.getAlertSettings();
        if (userAlertSettings != null) {
            attendance = userAlertSettings.getAttendanceAlertSetttings();
            overtime = userAlertSettings.getOvertime();
        }

        if (attendance != null) {
            attendanceSmsBox.setChecked(attendance.isSmsEnabled());
        } else {
            attendanceSmsBox.setChecked(false);
            attendanceSmsBox.setEnabled(false);
        }

        if (overtime != null) {
            alertOvertimeEmail.setChecked(overtime.isEmailEnabled());
            alertOvertimeSms.setChecked(overtime.isSmsEnabled());
        } else {
            alertOvertimeEmail.setChecked(false);
            alertOvertimeEmail.setEnabled(false);
            alertOvertimeSms.setChecked(false);
            alertOvertimeSms.setEnabled(false);
        }
    }

    @Override
    protected UserAlertSettings getUserAlertSettingsFromInputs() {
        // A null from the parent is returned as is. Otherwise the parent's object is changed in
        // place and returned, so the values the parent set are kept.
        UserAlertSettings userAlertSettings = super.getUserAlertSettingsFromInputs();
        if (userAlertSettings == null) {
            return null;
        }

        userAlertSettings.getAttendanceAlertSetttings().setSmsEnabled(attendanceSmsBox.isChecked());

        AlertSettings overtime = userAlertSettings.getOvertime();
        overtime.setEmailEnabled(alertOvertimeEmail.isChecked());
        overtime.setSmsEnabled(alertOvertimeSms.isChecked());

        return userAlertSettings;
    }

    /**
     * Selects the layout that contains the extra checkboxes bound for this class.
     */
    @Override
    protected int getLayoutResource() {
        return R.layout.combined_profile_settings;
    }
}
