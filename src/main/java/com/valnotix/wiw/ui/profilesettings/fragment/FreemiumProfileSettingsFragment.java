/*
 * Profile settings variant that fills the base view and then hides the shift and alert preference
 * sections, using the standard profile settings layout.
 */
package com.valnotix.wiw.ui.profilesettings.fragment;

import android.view.View;

import butterknife.BindView;

import com.valnotix.wiw.R;

public class FreemiumProfileSettingsFragment extends BaseProfileSettingsFragment {

    @BindView(R.id.layout_shift_preferences)
    View layoutShiftPreferences;
    @BindView(R.id.layout_alert_preferences)
    View layoutAlertsPreferences;

    @Override
    public void fillView() {
        super.fillView();
        // Hidden after the base fill, so these sections end up GONE whatever state that fill left
        // them in.
        hideAlertPreferences();
    }

    protected void hideAlertPreferences() {
        // GONE removes the sections from layout entirely, leaving no blank space as INVISIBLE
        // would.
        layoutShiftPreferences.setVisibility(View.GONE);
        layoutAlertsPreferences.setVisibility(View.GONE);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_profile_settings;
    }
}
