/*
 * Binds the shift and alert preference section views for FreemiumProfileSettingsFragment after the
 * base bindings are set, and clears them before the base unbind runs. The views are stored as
 * plain View, so no cast is made and any view class with those IDs is accepted.
 */
package com.valnotix.wiw.ui.profilesettings.fragment;

import android.view.View;

import butterknife.internal.Utils;

import com.valnotix.wiw.R;

public class FreemiumProfileSettingsFragment_ViewBinding extends BaseProfileSettingsFragment_ViewBinding {
  private FreemiumProfileSettingsFragment target;

  public FreemiumProfileSettingsFragment_ViewBinding(FreemiumProfileSettingsFragment target,
      View source) {
    super(target, source);

    this.target = target;

    target.layoutShiftPreferences = Utils.findRequiredView(source, R.id.layout_shift_preferences, "field 'layoutShiftPreferences'");
    target.layoutAlertsPreferences = Utils.findRequiredView(source, R.id.layout_alert_preferences, "field 'layoutAlertsPreferences'");
  }

  @Override
  public void unbind() {
    FreemiumProfileSettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind throws here, before any fields or the base bindings are touched.
    this.target = null;

    target.layoutShiftPreferences = null;
    target.layoutAlertsPreferences = null;

    super.unbind();
  }
}
