/*
 * Binds the profile settings tab layout. It holds an alert banner, an avatar image with its
 * progress bar, name, email and phone fields, the layout_2fa section with its status label, and a
 * nested employee id section. inflate creates the tree and hands its root to bind, which resolves
 * thirteen children in the order the fields are declared and throws for the first one missing. The
 * employee id section is not a plain view field but a binding of its own, built by
 * ProfileSettingsEmployeeIdBinding.bind from the child found there, so its inner views are reached
 * through layoutEmployeeId.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentProfileSettingsTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Plain View type: bind accepts any view class at alertBannerBorder.
   */
  @NonNull
  public final View alertBannerBorder;

  @NonNull
  public final ConstraintLayout alertBannerContainer;

  @NonNull
  public final TextView alertBannerMesage;

  @NonNull
  public final ImageView alertIcon;

  @NonNull
  public final ImageView imageviewAvatar;

  @NonNull
  public final ProgressBar imageviewAvatarProgress;

  @NonNull
  public final TextView labelName;

  @NonNull
  public final LinearLayout layout2fa;

  /**
   * Holds a binding, not a view. The child found at layout_employee_id is passed to that binding's
   * bind, and its own fields expose the views of that section.
   */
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

  private FragmentProfileSettingsTabBinding(@NonNull LinearLayout rootView,
      @NonNull View alertBannerBorder, @NonNull ConstraintLayout alertBannerContainer,
      @NonNull TextView alertBannerMesage, @NonNull ImageView alertIcon,
      @NonNull ImageView imageviewAvatar, @NonNull ProgressBar imageviewAvatarProgress,
      @NonNull TextView labelName, @NonNull LinearLayout layout2fa,
      @NonNull ProfileSettingsEmployeeIdBinding layoutEmployeeId,
      @NonNull TextView mfaStatusLabel, @NonNull EditText textEmail, @NonNull EditText textName,
      @NonNull EditText textPhone) {
    this.rootView = rootView;
    this.alertBannerBorder = alertBannerBorder;
    this.alertBannerContainer = alertBannerContainer;
    this.alertBannerMesage = alertBannerMesage;
    this.alertIcon = alertIcon;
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
  public static FragmentProfileSettingsTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileSettingsTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the parent only shapes the root's layout params. The explicit addView
    // below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_profile_settings_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileSettingsTabBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its resource name can be reported.
    int id;
    // The first null lookup wins. For example, if both label_name and text_phone are missing, id
    // is R.id.label_name at the break, and text_phone is never looked up.
    missingId: {
      id = R.id.alertBannerBorder;
      View alertBannerBorder = ViewBindings.findChildViewById(rootView, id);
      if (alertBannerBorder == null) {
        break missingId;
      }

      id = R.id.alertBannerContainer;
      ConstraintLayout alertBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (alertBannerContainer == null) {
        break missingId;
      }

      id = R.id.alertBannerMesage;
      TextView alertBannerMesage = ViewBindings.findChildViewById(rootView, id);
      if (alertBannerMesage == null) {
        break missingId;
      }

      id = R.id.alertIcon;
      ImageView alertIcon = ViewBindings.findChildViewById(rootView, id);
      if (alertIcon == null) {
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
      // Kept as plain View because it is only passed to the nested bind and not stored directly.
      View layoutEmployeeId = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmployeeId == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything this call throws propagates before
      // mfa_status_label, text_email, text_name and text_phone are checked.
      ProfileSettingsEmployeeIdBinding binding_layoutEmployeeId =
          ProfileSettingsEmployeeIdBinding.bind(layoutEmployeeId);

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

      // The root is cast to LinearLayout. A root of another class throws ClassCastException here,
      // after every lookup has passed.
      return new FragmentProfileSettingsTabBinding((LinearLayout) rootView, alertBannerBorder,
          alertBannerContainer, alertBannerMesage, alertIcon, imageviewAvatar,
          imageviewAvatarProgress, labelName, layout2fa, binding_layoutEmployeeId, mfaStatusLabel,
          textEmail, textName, textPhone);
    }
    // Resolves the id left in place by the break, which is always the one whose lookup or check
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
