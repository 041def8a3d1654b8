/*
 * Binds the fragment_step_up_auth_password layout. Its ConstraintLayout root holds descriptive
 * text, a password input with its TextInputLayout holder, a confirm button, a forgot-password
 * text, an input container and an included toolbar. inflate produces the root and passes it to
 * bind, which finds each child by id, wraps the toolbar view in a ToolbarCancelButtonBinding, and
 * constructs the instance. Construction succeeds only when all seven children are present;
 * otherwise bind throws and returns no binding.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valnotix.wiw.R;

public final class FragmentStepUpAuthPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView authorizationText;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextInputLayout editTextPasswordHolder;

  @NonNull
  public final TextView forgotPassword;

  @NonNull
  public final LinearLayout inputContainer;

  @NonNull
  public final TextInputEditText password;

  /**
   * Holds the toolbar's own binding, built from the view under R.id.toolbar, so the toolbar's
   * child views are reached through it.
   */
  @NonNull
  public final ToolbarCancelButtonBinding toolbar;

  private FragmentStepUpAuthPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView authorizationText, @NonNull Button confirmButton,
      @NonNull TextInputLayout editTextPasswordHolder, @NonNull TextView forgotPassword,
      @NonNull LinearLayout inputContainer, @NonNull TextInputEditText password,
      @NonNull ToolbarCancelButtonBinding toolbar) {
    this.rootView = rootView;
    this.authorizationText = authorizationText;
    this.confirmButton = confirmButton;
    this.editTextPasswordHolder = editTextPasswordHolder;
    this.forgotPassword = forgotPassword;
    this.inputContainer = inputContainer;
    this.password = password;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStepUpAuthPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStepUpAuthPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Setting attach to false returns the layout's root instead of parent. An attachToParent of
    // true then requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_step_up_auth_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStepUpAuthPasswordBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Checks run in field order, so when several views are missing, the message names only the
    // first one, such as authorizationText.
    missingId: {
      id = R.id.authorizationText;
      TextView authorizationText = ViewBindings.findChildViewById(rootView, id);
      if (authorizationText == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.edit_text_password_holder;
      TextInputLayout editTextPasswordHolder = ViewBindings.findChildViewById(rootView, id);
      if (editTextPasswordHolder == null) {
        break missingId;
      }

      id = R.id.forgotPassword;
      TextView forgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassword == null) {
        break missingId;
      }

      id = R.id.inputContainer;
      LinearLayout inputContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputContainer == null) {
        break missingId;
      }

      id = R.id.password;
      TextInputEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Only presence is checked here; the concrete type is left to
      // ToolbarCancelButtonBinding.bind.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarCancelButtonBinding binding_toolbar = ToolbarCancelButtonBinding.bind(toolbar);

      // The ConstraintLayout cast runs only after all lookups succeed. A wrong root type therefore
      // shows up as a ClassCastException rather than a missing-view message.
      return new FragmentStepUpAuthPasswordBinding((ConstraintLayout) rootView, authorizationText,
          confirmButton, editTextPasswordHolder, forgotPassword, inputContainer, password,
          binding_toolbar);
    }
    // id is the last value assigned before the break, which is the id of the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
