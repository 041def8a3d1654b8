/*
 * Wires a BaseProfileSettingsFragment to its inflated layout. The constructor looks up each
 * required view in the source view, casts it to the field's widget type and stores it on the
 * target. It also attaches debounced click listeners that forward avatar and two-factor row taps
 * to the fragment's handlers. The target and both clicked views are kept so unbind can later null
 * every view field and detach the two listeners. Subclass bindings call this constructor first and
 * this unbind last, so the shared fields are set before their own and cleared after them.
 */
package com.valnotix.wiw.ui.profilesettings.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnotix.wiw.R;

public class BaseProfileSettingsFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private BaseProfileSettingsFragment target;

  /**
   * Kept only so unbind can remove the listener set on the avatar view.
   */
  private View avatarClickView;

  private View twoFactorLayoutClickView;

  public BaseProfileSettingsFragment_ViewBinding(final BaseProfileSettingsFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, and the description names both so a
    // missing view reports which binding failed.
    view = Utils.findRequiredView(source, R.id.imageview_avatar, "field 'avatar' and method 'onAvatarClick'");
    target.avatar = Utils.castView(view, R.id.imageview_avatar, "field 'avatar'", ImageView.class);
    avatarClickView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // calls onAvatarClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAvatarClick();
      }
    });
    // findRequiredViewAsType throws if the ID is absent from the layout or the view is not the
    // given class, so every layout used with this binding must contain all these views.
    target.avatarProgress = Utils.findRequiredViewAsType(source, R.id.imageview_avatar_progress, "field 'avatarProgress'", ProgressBar.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'name'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.text_phone, "field 'phone'", EditText.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.text_email, "field 'email'", EditText.class);
    view = Utils.findRequiredView(source, R.id.layout_2fa, "field 'twoFactorLayout' and method 'onClickMfaLayout'");
    target.twoFactorLayout = Utils.castView(view, R.id.layout_2fa, "field 'twoFactorLayout'", LinearLayout.class);
    twoFactorLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMfaLayout();
      }
    });
    target.twoFactorStatus = Utils.findRequiredViewAsType(source, R.id.mfa_status_label, "field 'twoFactorStatus'", TextView.class);
    target.timeOffSmsBox = Utils.findRequiredViewAsType(source, R.id.check_timeoff_sms, "field 'timeOffSmsBox'", CheckBox.class);
    target.timeOffEmailBox = Utils.findRequiredViewAsType(source, R.id.check_timeoff_email, "field 'timeOffEmailBox'", CheckBox.class);
    target.layoutEmployeeID = Utils.findRequiredViewAsType(source, R.id.layout_employee_id, "field 'layoutEmployeeID'", LinearLayout.class);
    target.employeeID = Utils.findRequiredViewAsType(source, R.id.text_employee_id, "field 'employeeID'", TextView.class);
  }

  /**
   * Clearing this.target before the field work means a second call throws IllegalStateException
   * instead of clearing twice.
   */
  @Override
  public void unbind() {
    BaseProfileSettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.avatarProgress = null;
    target.name = null;
    target.phone = null;
    target.email = null;
    target.twoFactorLayout = null;
    target.twoFactorStatus = null;
    target.timeOffSmsBox = null;
    target.timeOffEmailBox = null;
    target.layoutEmployeeID = null;
    target.employeeID = null;

    // Detaching the listeners drops the anonymous classes' references to the fragment, which would
    // otherwise stay reachable from the views.
    avatarClickView.setOnClickListener(null);
    avatarClickView = null;
    twoFactorLayoutClickView.setOnClickListener(null);
    twoFactorLayoutClickView = null;
  }
}
