/*
 * Gives typed access to the login screen's views: email and password inputs with their holders, a
 * log-in button, a forgot-password label, a Google sign-in container with icon and text, and an
 * included toolbar. The RelativeLayout root is built from R.layout.activity_login by inflate, or
 * supplied directly to bind. bind resolves ten required descendants in a fixed order and throws a
 * NullPointerException naming the first missing one. It takes rootLogin from the root itself and
 * wraps the toolbar view in a ToolbarDefaultBinding before calling the private constructor.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valnotix.wiw.R;
import com.valnotix.wiw.ui.widget.TextInputAutoCompleteTextView;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonLogIn;

  @NonNull
  public final TextInputAutoCompleteTextView editTextEmail;

  /**
   * The holder and editTextEmail are separate views found under separate ids, so each must exist
   * in the layout on its own.
   */
  @NonNull
  public final TextInputLayout editTextEmailHolder;

  @NonNull
  public final TextInputEditText editTextPassword;

  @NonNull
  public final TextInputLayout editTextPasswordHolder;

  @NonNull
  public final ImageView googleIcon;

  @NonNull
  public final TextView labelForgotPassword;

  @NonNull
  public final FrameLayout loginWithGoogle;

  @NonNull
  public final TextView loginWithGoogleTextView;

  /**
   * The same object as rootView, assigned by cast in bind rather than found by a lookup.
   */
  @NonNull
  public final RelativeLayout rootLogin;

  /**
   * Binding of the included toolbar layout, produced by ToolbarDefaultBinding.bind from the view
   * under R.id.toolbar.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonLogIn,
      @NonNull TextInputAutoCompleteTextView editTextEmail,
      @NonNull TextInputLayout editTextEmailHolder, @NonNull TextInputEditText editTextPassword,
      @NonNull TextInputLayout editTextPasswordHolder, @NonNull ImageView googleIcon,
      @NonNull TextView labelForgotPassword, @NonNull FrameLayout loginWithGoogle,
      @NonNull TextView loginWithGoogleTextView, @NonNull RelativeLayout rootLogin,
      @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.buttonLogIn = buttonLogIn;
    this.editTextEmail = editTextEmail;
    this.editTextEmailHolder = editTextEmailHolder;
    this.editTextPassword = editTextPassword;
    this.editTextPasswordHolder = editTextPasswordHolder;
    this.googleIcon = googleIcon;
    this.labelForgotPassword = labelForgotPassword;
    this.loginWithGoogle = loginWithGoogle;
    this.loginWithGoogleTextView = loginWithGoogleTextView;
    this.rootLogin = rootLogin;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no parent-derived layout params until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only builds layout params. A true attachToParent
    // requires a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Kept outside the block so that after a break it names the lookup that failed.
    int id;
    // Each lookup sets id, searches below rootView and breaks on null. Views are checked from
    // button_log_in to toolbar, and only the first missing one is reported.
    missingId: {
      id = R.id.button_log_in;
      Button buttonLogIn = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogIn == null) {
        break missingId;
      }

      id = R.id.edit_text_email;
      // The result is assigned without an explicit check, so a view of another class under this id
      // throws ClassCastException at this assignment rather than a NullPointerException.
      TextInputAutoCompleteTextView editTextEmail = ViewBindings.findChildViewById(rootView, id);
      if (editTextEmail == null) {
        break missingId;
      }

      id = R.id.edit_text_email_holder;
      TextInputLayout editTextEmailHolder = ViewBindings.findChildViewById(rootView, id);
      if (editTextEmailHolder == null) {
        break missingId;
      }

      id = R.id.edit_text_password;
      TextInputEditText editTextPassword = ViewBindings.findChildViewById(rootView, id);
      if (editTextPassword == null) {
        break missingId;
      }

      id = R.id.edit_text_password_holder;
      TextInputLayout editTextPasswordHolder = ViewBindings.findChildViewById(rootView, id);
      if (editTextPasswordHolder == null) {
        break missingId;
      }

      id = R.id.googleIcon;
      ImageView googleIcon = ViewBindings.findChildViewById(rootView, id);
      if (googleIcon == null) {
        break missingId;
      }

      id = R.id.label_forgot_password;
      TextView labelForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (labelForgotPassword == null) {
        break missingId;
      }

      id = R.id.login_with_google;
      FrameLayout loginWithGoogle = ViewBindings.findChildViewById(rootView, id);
      if (loginWithGoogle == null) {
        break missingId;
      }

      id = R.id.loginWithGoogleTextView;
      TextView loginWithGoogleTextView = ViewBindings.findChildViewById(rootView, id);
      if (loginWithGoogleTextView == null) {
        break missingId;
      }

      // No null check is needed because the root passed in is used as is. A root that is not a
      // RelativeLayout throws ClassCastException here.
      RelativeLayout rootLogin = (RelativeLayout) rootView;

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      // The null check runs before ToolbarDefaultBinding.bind, so a missing toolbar produces this
      // method's own message.
      if (toolbar == null) {
        break missingId;
      }
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // Reached only after all ten lookups succeeded. rootView and rootLogin receive the same
      // object.
      return new ActivityLoginBinding((RelativeLayout) rootView, buttonLogIn, editTextEmail,
          editTextEmailHolder, editTextPassword, editTextPasswordHolder, googleIcon,
          labelForgotPassword, loginWithGoogle, loginWithGoogleTextView, rootLogin, binding_toolbar);
    }
    // Converts id to its package:id/entry name. For example, a layout lacking only googleIcon
    // reports R.id.googleIcon's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
