/*
 * Binds the fragment_step_up_auth_email layout. Its ConstraintLayout root holds descriptive text,
 * a code input field with its TextInputLayout holder, confirm and email-code buttons, an input
 * container and an included toolbar. inflate creates the root and passes it to bind, which looks
 * up each child, wraps the toolbar view in its own ToolbarCancelButtonBinding, and then builds the
 * instance. Callers reach the toolbar's views through that nested binding rather than through a
 * plain view field. Any missing required view makes bind throw, so no field of a built binding is
 * null.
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

public final class FragmentStepUpAuthEmailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView authorizationText;

  @NonNull
  public final TextInputEditText code;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView didNotReceiveCode;

  @NonNull
  public final TextInputLayout editTextCodeHolder;

  @NonNull
  public final Button emailCodeButton;

  @NonNull
  public final LinearLayout inputContainer;

  /**
   * This is a nested binding, not a View: ToolbarCancelButtonBinding.bind builds it from the view
   * found under R.id.toolbar.
   */
  @NonNull
  public final ToolbarCancelButtonBinding toolbar;

  private FragmentStepUpAuthEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView authorizationText, @NonNull TextInputEditText code,
      @NonNull Button confirmButton, @NonNull TextView didNotReceiveCode,
      @NonNull TextInputLayout editTextCodeHolder, @NonNull Button emailCodeButton,
      @NonNull LinearLayout inputContainer, @NonNull ToolbarCancelButtonBinding toolbar) {
    this.rootView = rootView;
    this.authorizationText = authorizationText;
    this.code = code;
    this.confirmButton = confirmButton;
    this.didNotReceiveCode = didNotReceiveCode;
    this.editTextCodeHolder = editTextCodeHolder;
    this.emailCodeButton = emailCodeButton;
    this.inputContainer = inputContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStepUpAuthEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStepUpAuthEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Setting attach to false makes inflate return the layout's root for bind. If attachToParent
    // is true and parent is null, the call fails at addView.
    View root = inflater.inflate(R.layout.fragment_step_up_auth_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout. The cast happens only in the return statement, after
   * every lookup has succeeded.
   */
  @NonNull
  public static FragmentStepUpAuthEmailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.authorizationText;
      TextView authorizationText = ViewBindings.findChildViewById(rootView, id);
      if (authorizationText == null) {
        break missingId;
      }

      id = R.id.code;
      TextInputEditText code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.didNotReceiveCode;
      TextView didNotReceiveCode = ViewBindings.findChildViewById(rootView, id);
      if (didNotReceiveCode == null) {
        break missingId;
      }

      id = R.id.edit_text_code_holder;
      TextInputLayout editTextCodeHolder = ViewBindings.findChildViewById(rootView, id);
      if (editTextCodeHolder == null) {
        break missingId;
      }

      id = R.id.emailCodeButton;
      Button emailCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (emailCodeButton == null) {
        break missingId;
      }

      id = R.id.inputContainer;
      LinearLayout inputContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View, since only the nested binding needs its concrete type. If it is
      // absent, it is reported like any other child.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // No exception from this nested bind is caught here, so it reaches the caller as thrown, not
      // as the missing-view message built below.
      ToolbarCancelButtonBinding binding_toolbar = ToolbarCancelButtonBinding.bind(toolbar);

      return new FragmentStepUpAuthEmailBinding((ConstraintLayout) rootView, authorizationText,
          code, confirmButton, didNotReceiveCode, editTextCodeHolder, emailCodeButton,
          inputContainer, binding_toolbar);
    }
    // For example, without the code field, id still holds R.id.code, and the message carries that
    // id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
