/*
 * Binds the profile settings layout, whose root is a LinearLayout, to fields for the avatar and
 * its progress indicator, name, email, phone and reminder-time inputs, email and SMS reminder
 * checkboxes, and alert, shift and two-factor sections. An included employee-id block gets its own
 * nested binding. bind resolves these in a fixed order and throws at the first missing id. The
 * employee-id block is passed to ProfileSettingsEmployeeIdBinding.bind, so that class resolves its
 * children, not this one. inflate wraps layout inflation around bind.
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

import com.valnotix.wiw.R;

public final class FragmentProfileSettingsBinding implements ViewBinding {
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
   * Holds a separate binding rather than a view; its root is the view found under
   * R.id.layout_employee_id.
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

  private FragmentProfileSettingsBinding(@NonNull LinearLayout rootView,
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
  public static FragmentProfileSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params match its type; attachment is done by addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_profile_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileSettingsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    // Lookups follow the field order. If text_phone is the first absent view, id is
    // R.id.text_phone at the break, text_reminder_time is never looked up, and the message names
    // text_phone.
    missingId: {
      id = R.id.checkReminders_email;
      CheckBox checkRemindersEmail = rootView.findViewById(id);
      if (checkRemindersEmail == null) {
        break missingId;
      }

      id = R.id.checkReminders_sms;
      CheckBox checkRemindersSms = rootView.findViewById(id);
      if (checkRemindersSms == null) {
        break missingId;
      }

      id = R.id.imageview_avatar;
      ImageView imageviewAvatar = rootView.findViewById(id);
      if (imageviewAvatar == null) {
        break missingId;
      }

      id = R.id.imageview_avatar_progress;
      ProgressBar imageviewAvatarProgress = rootView.findViewById(id);
      if (imageviewAvatarProgress == null) {
        break missingId;
      }

      id = R.id.label_name;
      TextView labelName = rootView.findViewById(id);
      if (labelName == null) {
        break missingId;
      }

      id = R.id.layout_2fa;
      LinearLayout layout2fa = rootView.findViewById(id);
      if (layout2fa == null) {
        break missingId;
      }

      id = R.id.layout_alert_preferences;
      LinearLayout layoutAlertPreferences = rootView.findViewById(id);
      if (layoutAlertPreferences == null) {
        break missingId;
      }

      // This id names the included block, so it is fetched as a plain View and only checked for
      // presence before the nested binding resolves its children.
      id = R.id.layout_employee_id;
      View layoutEmployeeId = rootView.findViewById(id);
      if (layoutEmployeeId == null) {
        break missingId;
      }
      // Any exception from the nested bind is not caught here; it leaves this method at once, so
      // the later lookups never run and the break path below is not taken.
      ProfileSettingsEmployeeIdBinding binding_layoutEmployeeId = ProfileSettingsEmployeeIdBinding.bind(layoutEmployeeId);

      id = R.id.layout_shift_preferences;
      LinearLayout layoutShiftPreferences = rootView.findViewById(id);
      if (layoutShiftPreferences == null) {
        break missingId;
      }

      id = R.id.mfa_status_label;
      TextView mfaStatusLabel = rootView.findViewById(id);
      if (mfaStatusLabel == null) {
        break missingId;
      }

      id = R.id.text_email;
      EditText textEmail = rootView.findViewById(id);
      if (textEmail == null) {
        break missingId;
      }

      id = R.id.text_name;
      EditText textName = rootView.findViewById(id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_phone;
      EditText textPhone = rootView.findViewById(id);
      if (textPhone == null) {
        break missingId;
      }

      id = R.id.text_reminder_time;
      EditText textReminderTime = rootView.findViewById(id);
      if (textReminderTime == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws ClassCastException. The nested binding
      // is stored in place of the raw included view.
      return new FragmentProfileSettingsBinding((LinearLayout) rootView, checkRemindersEmail,
          checkRemindersSms, imageviewAvatar, imageviewAvatarProgress, labelName, layout2fa,
          layoutAlertPreferences, binding_layoutEmployeeId, layoutShiftPreferences, mfaStatusLabel,
          textEmail, textName, textPhone, textReminderTime);
    }
    // Reached only by a break; id still holds the value assigned just before the failed lookup,
    // and getResourceName gives its readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
