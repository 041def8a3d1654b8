/*
 * Holds typed references to the views of a profile settings layout: avatar image with a progress
 * bar, name, email, phone and reminder-time fields, email and SMS reminder checkboxes, a 2FA
 * status label, and several preference sections. inflate creates the tree and hands its root to
 * bind. bind locates each view in a fixed order and returns the binding only once all are found.
 * The employee ID section is an included layout, so bind wraps it in a
 * ProfileSettingsEmployeeIdBinding instead of exposing a raw view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class CombinedProfileSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkRemindersEmail;

  @NonNull
  public final CheckBox checkRemindersSms;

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
   * Nested binding for the included employee ID layout. Its inner views are reached through this
   * object, not through fields of this class.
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
   * The constructor is private, so instances come only from bind, which has already checked that
   * every argument was found.
   */
  private CombinedProfileSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkRemindersEmail, @NonNull CheckBox checkRemindersSms,
      @NonNull ImageView imageviewAvatar, @NonNull ProgressBar imageviewAvatarProgress,
      @NonNull TextView labelName, @NonNull LinearLayout layout2fa,
      @NonNull LinearLayout layoutAlertPreferences,
      @NonNull ProfileSettingsEmployeeIdBinding layoutEmployeeId,
      @NonNull LinearLayout layoutShiftPreferences, @NonNull TextView mfaStatusLabel,
      @NonNull EditText textEmail, @NonNull EditText textName, @NonNull EditText textPhone,
      @NonNull EditText textReminderTime) {
    this.rootView = rootView;
    this.checkRemindersEmail = checkRemindersEmail;
    this.checkRemindersSms = checkRemindersSms;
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
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CombinedProfileSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root comes back detached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CombinedProfileSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so bind still gets the layout root; parent only supplies
    // layout params. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.combined_profile_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CombinedProfileSettingsBinding bind(@NonNull View rootView) {
    // Lookups run in alphabetical ID order. A break out of the labelled block leaves id holding
    // the first ID, in that order, whose view is absent.
    int id;
    missingId: {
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
      // Fetched as a plain View because the included layout decides its own root type. The typed
      // wrapper is built from it on the next step.
      View layoutEmployeeId = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmployeeId == null) {
        break missingId;
      }
      // Any exception from the nested bind, such as one for a view missing inside the included
      // layout, propagates unchanged, and the lookups after this point never run.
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

      // The root is cast to LinearLayout only here, after every lookup succeeds. A root of another
      // type throws ClassCastException at this point, not earlier.
      return new CombinedProfileSettingsBinding((LinearLayout) rootView, checkRemindersEmail,
          checkRemindersSms, imageviewAvatar, imageviewAvatarProgress, labelName, layout2fa,
          layoutAlertPreferences, binding_layoutEmployeeId, layoutShiftPreferences, mfaStatusLabel,
          textEmail, textName, textPhone, textReminderTime);
    }
    // Produces a name such as package:id/text_phone, so the message points to the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
