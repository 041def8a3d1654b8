/*
 * Looks up the two overtime checkboxes of AttendanceProfileSettingsFragment in the inflated root
 * after the base binding has filled the shared fields, and clears them on unbind. Unbinding clears
 * these subclass fields first and then the base fields through super.unbind.
 */
package com.valnotix.wiw.ui.profilesettings.fragment;

import android.view.View;
import android.widget.CheckBox;

import butterknife.internal.Utils;

import com.valnotix.wiw.R;

public class AttendanceProfileSettingsFragment_ViewBinding extends BaseProfileSettingsFragment_ViewBinding {
  private AttendanceProfileSettingsFragment target;

  public AttendanceProfileSettingsFragment_ViewBinding(AttendanceProfileSettingsFragment target,
      View source) {
    super(target, source);

    this.target = target;

    target.alertOvertimeEmail = Utils.findRequiredViewAsType(source, R.id.check_overtime_alerts_email, "field 'alertOvertimeEmail'", CheckBox.class);
    target.alertOvertimeSms = Utils.findRequiredViewAsType(source, R.id.check_overtime_alerts_sms, "field 'alertOvertimeSms'", CheckBox.class);
  }

  @Override
  public void unbind() {
    AttendanceProfileSettingsFragment target = this.target;
    // target is nulled on the first unbind, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.alertOvertimeEmail = null;
    target.alertOvertimeSms = null;

    super.unbind();
  }
}
