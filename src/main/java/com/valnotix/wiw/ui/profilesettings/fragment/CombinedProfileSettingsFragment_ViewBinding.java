/*
 * Binds the three extra alert checkboxes of CombinedProfileSettingsFragment on top of the base
 * profile bindings. The super constructor runs first to set the shared fields, then these three
 * lookups follow. unbind clears this class's fields and its own target reference before handing
 * off to the base unbind.
 */
package com.valnotix.wiw.ui.profilesettings.fragment;

import android.view.View;
import android.widget.CheckBox;

import butterknife.internal.Utils;

import com.valnotix.wiw.R;

public class CombinedProfileSettingsFragment_ViewBinding extends BaseProfileSettingsFragment_ViewBinding {
  /**
   * Separate from the base class's private target, so each level checks and clears its own
   * reference.
   */
  private CombinedProfileSettingsFragment target;

  public CombinedProfileSettingsFragment_ViewBinding(CombinedProfileSettingsFragment target,
      View source) {
    super(target, source);

    this.target = target;

    target.attendanceSmsBox = Utils.findRequiredViewAsType(source, R.id.check_attendance_sms, "field 'attendanceSmsBox'", CheckBox.class);
    target.alertOvertimeEmail = Utils.findRequiredViewAsType(source, R.id.check_overtime_alerts_email, "field 'alertOvertimeEmail'", CheckBox.class);
    target.alertOvertimeSms = Utils.findRequiredViewAsType(source, R.id.check_overtime_alerts_sms, "field 'alertOvertimeSms'", CheckBox.class);
  }

  @Override
  public void unbind() {
    CombinedProfileSettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.attendanceSmsBox = null;
    target.alertOvertimeEmail = null;
    target.alertOvertimeSms = null;

    // Called last, so the base class clears its fields and listeners after these; a second call
    // throws above before reaching it.
    super.unbind();
  }
}
