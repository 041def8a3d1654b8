/*
 * Holds typed references to every view of the activity_registration layout that carries an id,
 * plus a nested binding for the included toolbar. The inflate overloads create the view tree and
 * hand it to bind. bind fills the views in a fixed order and stops at the first one it cannot
 * find. It then turns the id held at that moment into its resource name and throws a
 * NullPointerException. Only when every lookup succeeds does it call the private constructor, so
 * every public field is non-null once an instance exists.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.valnotix.wiw.R;

public final class ActivityRegistrationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout btnSignUpWithGoogle;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextInputLayout emailInputLayout;

  @NonNull
  public final TextInputLayout fullNameInputLayout;

  @NonNull
  public final ImageView googleIcon;

  @NonNull
  public final TextView loginWithGoogleTextView;

  @NonNull
  public final TextInputLayout passwordInputLayout;

  @NonNull
  public final TextInputLayout phoneInputLayout;

  @NonNull
  public final EditText registrationEmailEditText;

  @NonNull
  public final EditText registrationFullNameEditText;

  @NonNull
  public final EditText registrationMobilePhoneEditText;

  @NonNull
  public final EditText registrationPasswordEditText;

  @NonNull
  public final TextView registrationSubmitButton;

  /**
   * The same object as the root returned by getRoot, typed as the layout's own root id; it is
   * taken from the root itself, not looked up among children.
   */
  @NonNull
  public final RelativeLayout rootRegistration;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Wraps the toolbar view in its own binding, so its inner views are reached through this field
   * rather than directly.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  @NonNull
  public final AppCompatCheckBox tosAndPrivacyCheckBox;

  private ActivityRegistrationBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnSignUpWithGoogle, @NonNull LinearLayout container,
      @NonNull TextInputLayout emailInputLayout, @NonNull TextInputLayout fullNameInputLayout,
      @NonNull ImageView googleIcon, @NonNull TextView loginWithGoogleTextView,
      @NonNull TextInputLayout passwordInputLayout, @NonNull TextInputLayout phoneInputLayout,
      @NonNull EditText registrationEmailEditText,
      @NonNull EditText registrationFullNameEditText, @NonNull EditText registrationMobilePhoneEditText,
      @NonNull EditText registrationPasswordEditText, @NonNull TextView registrationSubmitButton,
      @NonNull RelativeLayout rootRegistration, @NonNull ScrollView scrollView,
      @NonNull ToolbarDefaultBinding toolbar,
      @NonNull AppCompatCheckBox tosAndPrivacyCheckBox) {
    this.rootView = rootView;
    this.btnSignUpWithGoogle = btnSignUpWithGoogle;
    this.container = container;
    this.emailInputLayout = emailInputLayout;
    this.fullNameInputLayout = fullNameInputLayout;
    this.googleIcon = googleIcon;
    this.loginWithGoogleTextView = loginWithGoogleTextView;
    this.passwordInputLayout = passwordInputLayout;
    this.phoneInputLayout = phoneInputLayout;
    this.registrationEmailEditText = registrationEmailEditText;
    this.registrationFullNameEditText = registrationFullNameEditText;
    this.registrationMobilePhoneEditText = registrationMobilePhoneEditText;
    this.registrationPasswordEditText = registrationPasswordEditText;
    this.registrationSubmitButton = registrationSubmitButton;
    this.rootRegistration = rootRegistration;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.tosAndPrivacyCheckBox = tosAndPrivacyCheckBox;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachment off lets the inflater size the root for that parent
    // but leaves adding it to the code below. A null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegistrationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnSignUpWithGoogle;
      RelativeLayout btnSignUpWithGoogle = ViewBindings.findChildViewById(rootView, id);
      if (btnSignUpWithGoogle == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.emailInputLayout;
      TextInputLayout emailInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailInputLayout == null) {
        break missingId;
      }

      id = R.id.fullNameInputLayout;
      TextInputLayout fullNameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (fullNameInputLayout == null) {
        break missingId;
      }

      id = R.id.googleIcon;
      ImageView googleIcon = ViewBindings.findChildViewById(rootView, id);
      if (googleIcon == null) {
        break missingId;
      }

      id = R.id.loginWithGoogleTextView;
      TextView loginWithGoogleTextView = ViewBindings.findChildViewById(rootView, id);
      if (loginWithGoogleTextView == null) {
        break missingId;
      }

      id = R.id.passwordInputLayout;
      TextInputLayout passwordInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordInputLayout == null) {
        break missingId;
      }

      id = R.id.phoneInputLayout;
      TextInputLayout phoneInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneInputLayout == null) {
        break missingId;
      }

      id = R.id.registrationEmailEditText;
      EditText registrationEmailEditText = ViewBindings.findChildViewById(rootView, id);
      if (registrationEmailEditText == null) {
        break missingId;
      }

      id = R.id.registrationFullNameEditText;
      EditText registrationFullNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (registrationFullNameEditText == null) {
        break missingId;
      }

      id = R.id.registrationMobilePhoneEditText;
      EditText registrationMobilePhoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (registrationMobilePhoneEditText == null) {
        break missingId;
      }

      id = R.id.registrationPasswordEditText;
      EditText registrationPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (registrationPasswordEditText == null) {
        break missingId;
      }

      id = R.id.registrationSubmitButton;
      TextView registrationSubmitButton = ViewBindings.findChildViewById(rootView, id);
      if (registrationSubmitButton == null) {
        break missingId;
      }

      // Cast rather than looked up because this id belongs to the root view itself. A root that is
      // not a RelativeLayout throws ClassCastException here, not the missing-view exception.
      RelativeLayout rootRegistration = (RelativeLayout) rootView;

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View because the toolbar comes from another layout and is wrapped by
      // ToolbarDefaultBinding on the next step.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs before the checkbox is checked, so if the checkbox turns out to be missing, this
      // toolbar binding is discarded along with the other lookups.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      id = R.id.tosAndPrivacyCheckBox;
      AppCompatCheckBox tosAndPrivacyCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (tosAndPrivacyCheckBox == null) {
        break missingId;
      }

      // rootView is passed twice, once as the binding root and once as rootRegistration; both
      // casts were already checked on the same object.
      return new ActivityRegistrationBinding((RelativeLayout) rootView, btnSignUpWithGoogle,
          container, emailInputLayout, fullNameInputLayout, googleIcon, loginWithGoogleTextView,
          passwordInputLayout, phoneInputLayout, registrationEmailEditText,
          registrationFullNameEditText, registrationMobilePhoneEditText,
          registrationPasswordEditText, registrationSubmitButton, rootRegistration, scrollView,
          binding_toolbar, tosAndPrivacyCheckBox);
    }
    // Reached only by a break, with id still holding the last id tried, for example
    // R.id.scrollView when the scroll view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
