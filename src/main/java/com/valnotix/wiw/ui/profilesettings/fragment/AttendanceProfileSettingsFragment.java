/*
 * Adds email and SMS overtime alert checkboxes on top of the base profile settings screen and
 * gives it its own layout. Each override runs the base version first. It then reads or writes the
 * overtime entry of the alert settings object held by the shared user.
 */
package com.valnotix.wiw.ui.profilesettings.fragment;

import android.widget.CheckBox;

import butterknife.BindView;

import com.valnotix.wiw.R;
import com.cynovio.core.model.settings.AlertSettings;
import com.cynovio.core.model.settings.UserAlertSettings;

public class AttendanceProfileSettingsFragment extends BaseProfileSettingsFragment {

    @BindView(R.id.check_overtime_alerts_email) CheckBox alertOvertimeEmail;
    @BindView(R.id.check_overtime_alerts_sms) CheckBox alertOvertimeSms;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_att_profile_settings;
    }

    @Override
    public void fillAlertSettingsView() {
        // The base call fills the time-off boxes first. This override then sets only the two
        // overtime boxes.
        super.fillAlertSettingsView();
        AlertSettings overtime = user.getAlertSettings().getOvertime();
        alertOvertimeEmail.setChecked(overtime.isEmailEnabled());
        alertOvertimeSms.setChecked(overtime.isSmsEnabled());
    }

    @Override
    protected UserAlertSettings getUserAlertSettingsFromInputs() {
        // The base returns the user's own alert settings object, so the overtime flags below are
        // written into the user's settings in place before the presenter saves them.
        UserAlertSettings result = super.getUserAlertSettingsFromInputs();
        AlertSettings overtime = result.getOvertime();
        overtime.setEmailEnabled(alertOvertimeEmail.isChecked());
        overtime.setSmsEnabled(alertOvertimeSms.isChecked());
        return result;
    }

}
