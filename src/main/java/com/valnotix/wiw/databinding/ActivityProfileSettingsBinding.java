/*
 * Gives typed access to the views of the activity_profile_settings layout. Most are plain widgets:
 * the check boxes, edit texts, avatar image with its progress bar, labels, containers, tabs and a
 * ViewPager2. Four included sections are held as nested bindings: attendance alerts, scheduling
 * alerts, employee id and toolbar. inflate builds the tree and hands its root to bind, which
 * resolves twenty-two ids in order, wraps the four included views, and calls the private
 * constructor only when all are present. Any missing view makes bind throw, so every public field
 * of a returned instance is non-null.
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
import androidx.viewpager2.widget.ViewPager2;

import com.valnotix.wiw.R;
import com.valnotix.wiw.util.FontTabLayout;

public final class ActivityProfileSettingsBinding implements ViewBinding {
  /**
   * Root ConstraintLayout; all other fields, including the roots of the nested bindings, lie
   * inside this tree.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding over the included attendance alerts view; its children are reached through it
   * rather than through fields here.
   */
  @NonNull
  public final AlertSettingsLayoutAttendanceBinding alertsAttendance;

  @NonNull
  public final AlertSettingsLayoutSchedulingBinding alertsScheduling;

  /**
   * Bound as a plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View balloonAnchor;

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

  /**
   * Field name is the camel-case form of the layout id layout_2fa; renaming either side means
   * renaming the other.
   */
  @NonNull
  public final LinearLayout layout2fa;

  @NonNull
  public final LinearLayout layoutAlertPreferences;

  /**
   * Nested binding for the included employee id section, built from the view found under
   * layout_employee_id.
   */
  @NonNull
  public final ProfileSettingsEmployeeIdBinding layoutEmployeeId;

  @NonNull
  public final LinearLayout layoutShiftPreferences;

  @NonNull
  public final TextView mfaStatusLabel;

  /**
   * Typed as the app's FontTabLayout, so the layout must declare that class (or a subclass) under
   * this id.
   */
  @NonNull
  public final FontTabLayout tabs;

  @NonNull
  public final EditText textEmail;

  @NonNull
  public final EditText textName;

  @NonNull
  public final EditText textPhone;

  @NonNull
  public final EditText textReminderTime;

  @NonNull
  public final ToolbarDefaultBinding toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so instances come only from bind, which has already checked that all twenty-two
   * arguments after the root are non-null.
   */
  private ActivityProfileSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlertSettingsLayoutAttendanceBinding alertsAttendance,
      @NonNull AlertSettingsLayoutSchedulingBinding alertsScheduling,
      @NonNull View balloonAnchor, @NonNull CheckBox checkRemindersEmail,
      @NonNull CheckBox checkRemindersSms, @NonNull CheckBox checkTimeoffEmail,
      @NonNull CheckBox checkTimeoffSms, @NonNull ImageView imageviewAvatar,
      @NonNull ProgressBar imageviewAvatarProgress, @NonNull TextView labelName,
      @NonNull LinearLayout layout2fa, @NonNull LinearLayout layoutAlertPreferences,
      @NonNull ProfileSettingsEmployeeIdBinding layoutEmployeeId,
      @NonNull LinearLayout layoutShiftPreferences, @NonNull TextView mfaStatusLabel,
      @NonNull FontTabLayout tabs, @NonNull EditText textEmail, @NonNull EditText textName,
      @NonNull EditText textPhone, @NonNull EditText textReminderTime,
      @NonNull ToolbarDefaultBinding toolbar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.alertsAttendance = alertsAttendance;
    this.alertsScheduling = alertsScheduling;
    this.balloonAnchor = balloonAnchor;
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
    this.tabs = tabs;
    this.textEmail = textEmail;
    this.textName = textName;
    this.textPhone = textPhone;
    this.textReminderTime = textReminderTime;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false and the view is added manually, so bind receives the layout root; inflate
    // with attach set to true would return the parent instead.
    View root = inflater.inflate(R.layout.activity_profile_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in the listed order, from alerts_attendance to view_pager, so when several views
    // are missing only the earliest in that order is named.
    missingId: {
      id = R.id.alerts_attendance;
      View alertsAttendance = ViewBindings.findChildViewById(rootView, id);
      if (alertsAttendance == null) {
        break missingId;
      }
      // Each nested binding is built as soon as its view is found, before later lookups run. Its
      // bind call therefore happens even when a later required view is missing, and the result is
      // then discarded.
      AlertSettingsLayoutAttendanceBinding binding_alertsAttendance = AlertSettingsLayoutAttendanceBinding.bind(alertsAttendance);

      id = R.id.alerts_scheduling;
      View alertsScheduling = ViewBindings.findChildViewById(rootView, id);
      if (alertsScheduling == null) {
        break missingId;
      }
      AlertSettingsLayoutSchedulingBinding binding_alertsScheduling = AlertSettingsLayoutSchedulingBinding.bind(alertsScheduling);

      id = R.id.balloonAnchor;
      View balloonAnchor = ViewBindings.findChildViewById(rootView, id);
      if (balloonAnchor == null) {
        break missingId;
      }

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
      // Same pattern as the alert sections: null-checked as a plain View first, then wrapped, so
      // the nested bind never sees null.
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

      id = R.id.tabs;
      FontTabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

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
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // Last lookup, and the only one after the toolbar is wrapped; a missing view_pager still
      // discards all four nested bindings already built.
      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded; nested bindings are passed in place of
      // their raw views.
      return new ActivityProfileSettingsBinding((ConstraintLayout) rootView, binding_alertsAttendance,
          binding_alertsScheduling, balloonAnchor, checkRemindersEmail, checkRemindersSms,
          checkTimeoffEmail, checkTimeoffSms, imageviewAvatar, imageviewAvatarProgress, labelName,
          layout2fa, layoutAlertPreferences, binding_layoutEmployeeId, layoutShiftPreferences,
          mfaStatusLabel, tabs, textEmail, textName, textPhone, textReminderTime, binding_toolbar,
          viewPager);
    }
    // getResourceName yields package:id/entry. For example, if every view through textPhone is
    // found but text_reminder_time is absent, the message ends in ":id/text_reminder_time".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning keeps the rule that no binding instance ever holds a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
