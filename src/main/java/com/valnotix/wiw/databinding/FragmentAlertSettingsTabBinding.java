/*
 * Binds the fragment_alert_settings_tab layout, rooted at a NestedScrollView, to typed fields: two
 * nested bindings for the included attendance and scheduling sections, four check boxes, three
 * LinearLayout groups, a SwitchCompat, an EditText and a description text view. inflate produces
 * the tree, and bind resolves each piece beneath the root in field order, throwing a
 * NullPointerException for the first missing id. The two included sections are found as plain
 * views and then handed to their own bind methods before this binding is built.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class FragmentAlertSettingsTabBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Holds the binding of an included section rather than a view, so the section's inner views are
   * reached through this field.
   */
  @NonNull
  public final AlertSettingsLayoutAttendanceBinding alertsAttendance;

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
  public final LinearLayout layoutAlertPreferences;

  @NonNull
  public final LinearLayout layoutShiftPreferences;

  @NonNull
  public final LinearLayout layoutWorkchatPreferences;

  @NonNull
  public final SwitchCompat switchWhatsapp;

  @NonNull
  public final EditText textReminderTime;

  @NonNull
  public final TextView whatsappSwitchDescription;

  private FragmentAlertSettingsTabBinding(@NonNull NestedScrollView rootView,
      @NonNull AlertSettingsLayoutAttendanceBinding alertsAttendance,
      @NonNull AlertSettingsLayoutSchedulingBinding alertsScheduling,
      @NonNull CheckBox checkRemindersEmail, @NonNull CheckBox checkRemindersSms,
      @NonNull CheckBox checkTimeoffEmail, @NonNull CheckBox checkTimeoffSms,
      @NonNull LinearLayout layoutAlertPreferences, @NonNull LinearLayout layoutShiftPreferences,
      @NonNull LinearLayout layoutWorkchatPreferences, @NonNull SwitchCompat switchWhatsapp,
      @NonNull EditText textReminderTime, @NonNull TextView whatsappSwitchDescription) {
    this.rootView = rootView;
    this.alertsAttendance = alertsAttendance;
    this.alertsScheduling = alertsScheduling;
    this.checkRemindersEmail = checkRemindersEmail;
    this.checkRemindersSms = checkRemindersSms;
    this.checkTimeoffEmail = checkTimeoffEmail;
    this.checkTimeoffSms = checkTimeoffSms;
    this.layoutAlertPreferences = layoutAlertPreferences;
    this.layoutShiftPreferences = layoutShiftPreferences;
    this.layoutWorkchatPreferences = layoutWorkchatPreferences;
    this.switchWhatsapp = switchWhatsapp;
    this.textReminderTime = textReminderTime;
    this.whatsappSwitchDescription = whatsappSwitchDescription;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlertSettingsTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlertSettingsTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false and attached afterwards only on request, so root is always
    // the layout's own top view, as bind requires. attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_alert_settings_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlertSettingsTabBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by the id last looked up.
    int id;
    missingId: {
      id = R.id.alerts_attendance;
      View alertsAttendance = ViewBindings.findChildViewById(rootView, id);
      if (alertsAttendance == null) {
        break missingId;
      }
      // The included view is passed to the nested binding's bind, which may itself throw. Because
      // this runs before every later lookup, such a throw means the ids after alerts_attendance
      // are never checked.
      AlertSettingsLayoutAttendanceBinding binding_alertsAttendance = AlertSettingsLayoutAttendanceBinding.bind(alertsAttendance);

      id = R.id.alerts_scheduling;
      View alertsScheduling = ViewBindings.findChildViewById(rootView, id);
      if (alertsScheduling == null) {
        break missingId;
      }
      // Same pattern as alerts_attendance: the constructor stores this binding, built from the raw
      // view found under alerts_scheduling, not the view itself.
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

      id = R.id.layout_alert_preferences;
      LinearLayout layoutAlertPreferences = ViewBindings.findChildViewById(rootView, id);
      if (layoutAlertPreferences == null) {
        break missingId;
      }

      id = R.id.layout_shift_preferences;
      LinearLayout layoutShiftPreferences = ViewBindings.findChildViewById(rootView, id);
      if (layoutShiftPreferences == null) {
        break missingId;
      }

      id = R.id.layout_workchat_preferences;
      LinearLayout layoutWorkchatPreferences = ViewBindings.findChildViewById(rootView, id);
      if (layoutWorkchatPreferences == null) {
        break missingId;
      }

      id = R.id.switch_whatsapp;
      // The generic lookup is cast on assignment, so a switch_whatsapp view of another type raises
      // ClassCastException here instead of the missing-view message.
      SwitchCompat switchWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (switchWhatsapp == null) {
        break missingId;
      }

      id = R.id.text_reminder_time;
      // Example: if only text_reminder_time is absent, the ten lookups before it succeed and this
      // check breaks with id still set to text_reminder_time. The message then ends in
      // id/text_reminder_time.
      EditText textReminderTime = ViewBindings.findChildViewById(rootView, id);
      if (textReminderTime == null) {
        break missingId;
      }

      id = R.id.whatsapp_switch_description;
      TextView whatsappSwitchDescription = ViewBindings.findChildViewById(rootView, id);
      if (whatsappSwitchDescription == null) {
        break missingId;
      }

      // Passes the two nested bindings in place of their views. The cast to NestedScrollView fails
      // if bind was handed a root of another type.
      return new FragmentAlertSettingsTabBinding((NestedScrollView) rootView,
          binding_alertsAttendance, binding_alertsScheduling, checkRemindersEmail,
          checkRemindersSms, checkTimeoffEmail, checkTimeoffSms, layoutAlertPreferences,
          layoutShiftPreferences, layoutWorkchatPreferences, switchWhatsapp, textReminderTime,
          whatsappSwitchDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
