/*
 * Binds the profile settings screen: a ConstraintLayout root holding checkboxes, text fields,
 * avatar views, preference sections and four included layouts that get their own binding objects.
 * inflate builds activity_profile_settings_new and passes the root to bind. bind fetches each view
 * by id and wraps each included layout by calling that layout's own bind. Only after all lookups
 * succeed does it call the private constructor. Any absent id stops the lookups at once and
 * becomes a NullPointerException naming that id, so every directly looked-up view in a returned
 * binding is non-null.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class ActivityProfileSettingsNewBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Wraps the included layout found under alerts_attendance; the field holds that layout's
   * binding, not the raw view.
   */
  @NonNull
  public final AlertSettingsLayoutAttendanceBinding alertsAttendance;

  /**
   * Like alertsAttendance, a nested binding for the included scheduling alerts layout.
   */
  @NonNull
  public final AlertSettingsLayoutSchedulingBinding alertsScheduling;

  @NonNull
  public final CheckBox checkRemindersEmail;

  @NonNull
  public final CheckBox checkRemindersSms;

  @NonNull
  public final CheckBox checkTimeoffEmail;

  @NonNull
  public final CheckBox checkTimeoffSms;

  @NonNull
  public final ImageView imageviewAvatar;

  @NonNull
  public final ProgressBar imageviewAvatarProgress;

  @NonNull
  public final TextView labelName;

  @NonNull
  public final LinearLayout layout2fa;

  @NonNull
  public final LinearLayout layoutAlertPreferences;

  /**
   * Nested binding for the included employee id layout, built from the view found under
   * layout_employee_id.
   */
  @NonNull
  public final ProfileSettingsEmployeeIdBinding layoutEmployeeId;

  @NonNull
  public final LinearLayout layoutShiftPreferences;

  @NonNull
  public final TextView mfaStatusLabel;

  @NonNull
  public final EditText textEmail;

  @NonNull
  public final EditText textName;

  @NonNull
  public final EditText textPhone;

  @NonNull
  public final EditText textReminderTime;

  /**
   * Nested binding for the included toolbar layout rather than a Toolbar widget.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  private ActivityProfileSettingsNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlertSettingsLayoutAttendanceBinding alertsAttendance,
      @NonNull AlertSettingsLayoutSchedulingBinding alertsScheduling,
      @NonNull CheckBox checkRemindersEmail, @NonNull CheckBox checkRemindersSms,
      @NonNull CheckBox checkTimeoffEmail, @NonNull CheckBox checkTimeoffSms,
      @NonNull ImageView imageviewAvatar, @NonNull ProgressBar imageviewAvatarProgress,
      @NonNull TextView labelName, @NonNull LinearLayout layout2fa,
      @NonNull LinearLayout layoutAlertPreferences,
      @NonNull ProfileSettingsEmployeeIdBinding layoutEmployeeId,
      @NonNull LinearLayout layoutShiftPreferences, @NonNull TextView mfaStatusLabel,
      @NonNull EditText textEmail, @NonNull EditText textName, @NonNull EditText textPhone,
      @NonNull EditText textReminderTime, @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.alertsAttendance = alertsAttendance;
    this.alertsScheduling = alertsScheduling;
    this.checkRemindersEmail = checkRemindersEmail;
    this.checkRemindersSms = checkRemindersSms;
    this.checkTimeoffEmail = checkTimeoffEmail;
    this.checkTimeoffSms = checkTimeoffSms;
    this.imageviewAvatar = imageviewAvatar;
    this.imageviewAvatarProgress = imageviewAvatarProgress;
    this.labelName = labelName;
    this.layout2fa = layout2fa;
    this.layoutAlertPreferences = layoutAlertPreferences;
    this.layoutEmployeeId = layoutEmployeeId;
    this.layoutShiftPreferences = layoutShiftPreferences;
    this.mfaStatusLabel = mfaStatusLabel;
    this.textEmail = textEmail;
    this.textName = textName;
    this.textPhone = textPhone;
    this.textReminderTime = textReminderTime;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileSettingsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileSettingsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so layout params come from parent; when parent is null the root
    // gets no parent-derived params.
    View root = inflater.inflate(R.layout.activity_profile_settings_new, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileSettingsNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // Every successful lookup falls through to the constructor call; any break jumps past it to
    // the error path, with id still set to the view that was missing.
    missingId: {
      id = R.id.alerts_attendance;
      // findChildViewById searches below rootView and returns null rather than throwing when
      // nothing matches, which the null check turns into a break.
      View alertsAttendance = ViewBindings.findChildViewById(rootView, id);
      if (alertsAttendance == null) {
        break missingId;
      }
      // Converts the found include root into its nested binding; any check of the include's inner
      // views happens inside that bind call, not in this method.
      AlertSettingsLayoutAttendanceBinding binding_alertsAttendance = AlertSettingsLayoutAttendanceBinding.bind(alertsAttendance);

      id = R.id.alerts_scheduling;
      View alertsScheduling = ViewBindings.findChildViewById(rootView, id);
      if (alertsScheduling == null) {
        break missingId;
      }
      AlertSettingsLayoutSchedulingBinding binding_alertsScheduling = AlertSettingsLayoutSchedulingBinding.bind(alertsScheduling);

      id = R.id.check_reminders_email;
      CheckBox checkRemindersEmail = ViewBindings.findChildViewById(rootView, id);
      if (checkRemindersEmail == null) {
        break missingId;
      }

      id = R.id.check_reminders_sms;
      CheckBox checkRemindersSms = ViewBindings.findChildViewById(rootView, id);
      if (checkRemindersSms == null) {
        break missingId;
      }

      id = R.id.check_timeoff_email;
      CheckBox checkTimeoffEmail = ViewBindings.findChildViewById(rootView, id);
      if (checkTimeoffEmail == null) {
        break missingId;
      }

      id = R.id.check_timeoff_sms;
      CheckBox checkTimeoffSms = ViewBindings.findChildViewById(rootView, id);
      if (checkTimeoffSms == null) {
        break missingId;
      }

      id = R.id.imageview_avatar;
      ImageView imageviewAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageviewAvatar == null) {
        break missingId;
      }

      id = R.id.imageview_avatar_progress;
      ProgressBar imageviewAvatarProgress = ViewBindings.findChildViewById(rootView, id);
      if (imageviewAvatarProgress == null) {
        break missingId;
      }

      id = R.id.label_name;
      TextView labelName = ViewBindings.findChildViewById(rootView, id);
      if (labelName == null) {
        break missingId;
      }

      // Like every other id in this method, layout_2fa is required; bind offers no optional path
      // for it.
      id = R.id.layout_2fa;
      LinearLayout layout2fa = ViewBindings.findChildViewById(rootView, id);
      if (layout2fa == null) {
        break missingId;
      }

      id = R.id.layout_alert_preferences;
      LinearLayout layoutAlertPreferences = ViewBindings.findChildViewById(rootView, id);
      if (layoutAlertPreferences == null) {
        break missingId;
      }

      id = R.id.layout_employee_id;
      View layoutEmployeeId = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmployeeId == null) {
        break missingId;
      }
      // Built before layout_shift_preferences is checked, so a later missing view still throws
      // after this nested bind has already run.
      ProfileSettingsEmployeeIdBinding binding_layoutEmployeeId = ProfileSettingsEmployeeIdBinding.bind(layoutEmployeeId);

      id = R.id.layout_shift_preferences;
      LinearLayout layoutShiftPreferences = ViewBindings.findChildViewById(rootView, id);
      if (layoutShiftPreferences == null) {
        break missingId;
      }

      id = R.id.mfa_status_label;
      TextView mfaStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (mfaStatusLabel == null) {
        break missingId;
      }

      // Lookups run in this fixed sequence and stop at the first miss. If text_email and toolbar
      // are both absent, id keeps R.id.text_email and the message names only that view.
      id = R.id.text_email;
      EditText textEmail = ViewBindings.findChildViewById(rootView, id);
      if (textEmail == null) {
        break missingId;
      }

      id = R.id.text_name;
      EditText textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_phone;
      EditText textPhone = ViewBindings.findChildViewById(rootView, id);
      if (textPhone == null) {
        break missingId;
      }

      id = R.id.text_reminder_time;
      EditText textReminderTime = ViewBindings.findChildViewById(rootView, id);
      if (textReminderTime == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Last lookup; reaching the next statement means all nineteen required ids were found.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // Throws ClassCastException if the layout's root is not a ConstraintLayout, even though
      // every lookup above succeeded.
      return new ActivityProfileSettingsNewBinding((ConstraintLayout) rootView,
          binding_alertsAttendance, binding_alertsScheduling, checkRemindersEmail, checkRemindersSms,
          checkTimeoffEmail, checkTimeoffSms, imageviewAvatar, imageviewAvatarProgress, labelName,
          layout2fa, layoutAlertPreferences, binding_layoutEmployeeId, layoutShiftPreferences,
          mfaStatusLabel, textEmail, textName, textPhone, textReminderTime, binding_toolbar);
    }
    // getResourceName turns the numeric id into its full resource name for the message, and itself
    // throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
