/*
 * Holds typed, final references to the views of the fragment_onboarding_registration_password
 * layout so callers skip repeated id lookups. Either inflate overload builds the view tree and
 * hands its root to bind, which resolves each required child by id in a fixed order and only then
 * calls the private constructor. The first child that cannot be found stops the search and is
 * reported by resource name in a NullPointerException, so a partly filled binding is never
 * returned.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.valnotix.wiw.R;
import com.valnotix.wiw.ui.widget.ProgressCheck;

public final class FragmentOnboardingRegistrationPasswordBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the root to ConstraintLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView passwordCurrentLength;

  @NonNull
  public final ProgressCheck passwordEasyGuessCheck;

  @NonNull
  public final LinearLayout passwordEasyGuessLayout;

  @NonNull
  public final ProgressCheck passwordEmailCheck;

  @NonNull
  public final LinearLayout passwordEmailLayout;

  @NonNull
  public final LinearLayout passwordHintsLayout;

  @NonNull
  public final TextInputLayout passwordInputLayout;

  @NonNull
  public final ProgressCheck passwordLengthCheck;

  @NonNull
  public final LinearLayout passwordLengthLayout;

  @NonNull
  public final EditText registrationPasswordEditText;

  /**
   * Only bind calls this, after every argument has been checked for null, which is what backs the
   * NonNull marks on the parameters.
   */
  private FragmentOnboardingRegistrationPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView passwordCurrentLength, @NonNull ProgressCheck passwordEasyGuessCheck,
      @NonNull LinearLayout passwordEasyGuessLayout, @NonNull ProgressCheck passwordEmailCheck,
      @NonNull LinearLayout passwordEmailLayout, @NonNull LinearLayout passwordHintsLayout,
      @NonNull TextInputLayout passwordInputLayout, @NonNull ProgressCheck passwordLengthCheck,
      @NonNull LinearLayout passwordLengthLayout, @NonNull EditText registrationPasswordEditText) {
    this.rootView = rootView;
    this.passwordCurrentLength = passwordCurrentLength;
    this.passwordEasyGuessCheck = passwordEasyGuessCheck;
    this.passwordEasyGuessLayout = passwordEasyGuessLayout;
    this.passwordEmailCheck = passwordEmailCheck;
    this.passwordEmailLayout = passwordEmailLayout;
    this.passwordHintsLayout = passwordHintsLayout;
    this.passwordInputLayout = passwordInputLayout;
    this.passwordLengthCheck = passwordLengthCheck;
    this.passwordLengthLayout = passwordLengthLayout;
    this.registrationPasswordEditText = registrationPasswordEditText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is passed, so the root gets no layout parameters from a container until a caller
   * adds it to one.
   */
  @NonNull
  public static FragmentOnboardingRegistrationPasswordBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingRegistrationPasswordBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attachToParent is true, because inflate returns the parent when it
    // attaches; passing false keeps root as the layout's own top view for bind, while a non-null
    // parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_onboarding_registration_password, parent, false);
    // A null parent with attachToParent true is dereferenced here, so callers must pass a parent
    // whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingRegistrationPasswordBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // id is set before each search, so after a break it names the view that was absent; for
      // example, if passwordEmailCheck is missing, the three lookups before it succeed, the six
      // after it never run, and the message names passwordEmailCheck.
      id = R.id.passwordCurrentLength;
      TextView passwordCurrentLength = ViewBindings.findChildViewById(rootView, id);
      if (passwordCurrentLength == null) {
        break missingId;
      }

      id = R.id.passwordEasyGuessCheck;
      ProgressCheck passwordEasyGuessCheck = ViewBindings.findChildViewById(rootView, id);
      if (passwordEasyGuessCheck == null) {
        break missingId;
      }

      id = R.id.passwordEasyGuessLayout;
      LinearLayout passwordEasyGuessLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordEasyGuessLayout == null) {
        break missingId;
      }

      id = R.id.passwordEmailCheck;
      ProgressCheck passwordEmailCheck = ViewBindings.findChildViewById(rootView, id);
      if (passwordEmailCheck == null) {
        break missingId;
      }

      id = R.id.passwordEmailLayout;
      LinearLayout passwordEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordEmailLayout == null) {
        break missingId;
      }

      id = R.id.passwordHintsLayout;
      LinearLayout passwordHintsLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordHintsLayout == null) {
        break missingId;
      }

      id = R.id.passwordInputLayout;
      TextInputLayout passwordInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordInputLayout == null) {
        break missingId;
      }

      id = R.id.passwordLengthCheck;
      ProgressCheck passwordLengthCheck = ViewBindings.findChildViewById(rootView, id);
      if (passwordLengthCheck == null) {
        break missingId;
      }

      id = R.id.passwordLengthLayout;
      LinearLayout passwordLengthLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLengthLayout == null) {
        break missingId;
      }

      id = R.id.registrationPasswordEditText;
      EditText registrationPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (registrationPasswordEditText == null) {
        break missingId;
      }

      // The root cast runs only after all ten children are found, so a wrong root type surfaces as
      // a ClassCastException, not as the missing-view message.
      return new FragmentOnboardingRegistrationPasswordBinding((ConstraintLayout) rootView,
          passwordCurrentLength, passwordEasyGuessCheck, passwordEasyGuessLayout,
          passwordEmailCheck, passwordEmailLayout, passwordHintsLayout, passwordInputLayout,
          passwordLengthCheck, passwordLengthLayout, registrationPasswordEditText);
    }
    // Reached only through a break; getResourceName expands the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
