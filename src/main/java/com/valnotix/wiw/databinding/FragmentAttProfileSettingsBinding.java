/*
 * Holds references to the views of the fragment_att_profile_settings layout so callers can reach
 * them without repeated lookups. Either inflate overload builds the view tree and passes its root
 * to bind, which looks up each required view by id in a fixed order. If one is absent, bind stops
 * and throws; otherwise it hands every reference to the private constructor. All fields are final,
 * and the employee id section is exposed as its own nested binding rather than as separate fields.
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

public final class FragmentAttProfileSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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
  public final ProfileSettingsEmployeeIdBinding layoutEmployeeId;

  @NonNull
  public final TextView mfaStatusLabel;

  @NonNull
  public final EditText textEmail;

  @NonNull
  public final EditText textName;

  @NonNull
  public final EditText textPhone;

  /**
   * Private, so instances come only from bind, which has already checked every reference passed
   * here for null.
   */
  private FragmentAttProfileSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkTimeoffEmail, @NonNull CheckBox checkTimeoffSms,
      @NonNull ImageView imageviewAvatar, @NonNull ProgressBar imageviewAvatarProgress,
      @NonNull TextView labelName, @NonNull LinearLayout layout2fa,
      @NonNull ProfileSettingsEmployeeIdBinding layoutEmployeeId, @NonNull TextView mfaStatusLabel,
      @NonNull EditText textEmail, @NonNull EditText textName, @NonNull EditText textPhone) {
    this.rootView = rootView;
    this.checkTimeoffEmail = checkTimeoffEmail;
    this.checkTimeoffSms = checkTimeoffSms;
    this.imageviewAvatar = imageviewAvatar;
    this.imageviewAvatarProgress = imageviewAvatarProgress;
    this.labelName = labelName;
    this.layout2fa = layout2fa;
    this.layoutEmployeeId = layoutEmployeeId;
    this.mfaStatusLabel = mfaStatusLabel;
    this.textEmail = textEmail;
    this.textName = textName;
    this.textPhone = textPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAttProfileSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false means the inflater has no parent to build layout
    // params from, and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAttProfileSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so addView below does the attaching and the
    // result is always the layout's own root rather than parent. When parent is given, it still
    // supplies layout params. If attachToParent is true, parent must be non-null, or addView
    // throws.
    View root = inflater.inflate(R.layout.fragment_att_profile_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAttProfileSettingsBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that after any break it still names the view that was not
    // found, which is what the message after the block reports.
    int id;
    // The labeled block has a single exit for failure: a return inside it means every lookup
    // succeeded, and falling out of it means one failed.
    missingId: {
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

      id = R.id.layout_employee_id;
      // Kept as a plain View because only the nested binding built from it is stored.
      View layoutEmployeeId = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmployeeId == null) {
        break missingId;
      }
      ProfileSettingsEmployeeIdBinding binding_layoutEmployeeId = ProfileSettingsEmployeeIdBinding.bind(layoutEmployeeId);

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

      // This cast throws ClassCastException if the bound root is not a LinearLayout.
      return new FragmentAttProfileSettingsBinding((LinearLayout) rootView, checkTimeoffEmail,
          checkTimeoffSms, imageviewAvatar, imageviewAvatarProgress, labelName, layout2fa,
          binding_layoutEmployeeId, mfaStatusLabel, textEmail, textName, textPhone);
    }
    // Only the first missing id in lookup order is reported. For example, if check_timeoff_email
    // is found but check_timeoff_sms is not, id still holds R.id.check_timeoff_sms and the message
    // ends in id/check_timeoff_sms, even if later views are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
