/*
 * Binds the dialog_already_registered layout, whose root is a NestedScrollView holding seventeen
 * required views. inflate builds the tree from the layout and calls bind, which resolves the views
 * one at a time by ID and stops and throws at the first absent one, naming it. Only when every
 * lookup succeeds does the private constructor store them in final public fields. getRoot()
 * returns the scroll view, which is what inflate attaches to a parent.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.valnotix.wiw.R;
import com.valnotix.wiw.ui.ThemeAwareLoadingAnimationView;

public final class DialogAlreadyRegisteredBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * A ConstraintLayout helper, bound like the visible views, so it must exist under the root or
   * bind fails.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final TextView cancelButton;

  /**
   * Typed as plain View, so the lookup accepts whatever view class carries this ID.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView emailHeader;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final ImageView googleIcon;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView labelForgotPassword;

  @NonNull
  public final TextView loginButton;

  /**
   * Bound as FrameLayout, so the view under login_with_google must be a FrameLayout or a subclass
   * of it.
   */
  @NonNull
  public final FrameLayout loginWithGoogle;

  @NonNull
  public final TextView loginWithGoogleTextView;

  @NonNull
  public final LinearLayout lottieLoading;

  /**
   * Typed as the app's ThemeAwareLoadingAnimationView, so the view with this ID must be that
   * class; lottieLoading is a separate LinearLayout lookup.
   */
  @NonNull
  public final ThemeAwareLoadingAnimationView lottieLoadingIndicator;

  @NonNull
  public final TextInputLayout passwordInputLayout;

  @NonNull
  public final ConstraintLayout passwordLoginContainer;

  /**
   * Typed as EditText while passwordInputLayout is typed as TextInputLayout; each is resolved by
   * its own ID, not through the other.
   */
  @NonNull
  public final EditText registrationPasswordEditText;

  /**
   * Takes the root plus the seventeen views in the same order bind resolves them. It is private,
   * so a binding exists only once every lookup has passed.
   */
  private DialogAlreadyRegisteredBinding(@NonNull NestedScrollView rootView,
      @NonNull Barrier barrier, @NonNull TextView bodyText, @NonNull TextView cancelButton,
      @NonNull View divider, @NonNull TextView emailHeader, @NonNull TextView emailText,
      @NonNull ImageView googleIcon, @NonNull TextView header,
      @NonNull TextView labelForgotPassword, @NonNull TextView loginButton,
      @NonNull FrameLayout loginWithGoogle, @NonNull TextView loginWithGoogleTextView,
      @NonNull LinearLayout lottieLoading, @NonNull ThemeAwareLoadingAnimationView lottieLoadingIndicator,
      @NonNull TextInputLayout passwordInputLayout,
      @NonNull ConstraintLayout passwordLoginContainer,
      @NonNull EditText registrationPasswordEditText) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.bodyText = bodyText;
    this.cancelButton = cancelButton;
    this.divider = divider;
    this.emailHeader = emailHeader;
    this.emailText = emailText;
    this.googleIcon = googleIcon;
    this.header = header;
    this.labelForgotPassword = labelForgotPassword;
    this.loginButton = loginButton;
    this.loginWithGoogle = loginWithGoogle;
    this.loginWithGoogleTextView = loginWithGoogleTextView;
    this.lottieLoading = lottieLoading;
    this.lottieLoadingIndicator = lottieLoadingIndicator;
    this.passwordInputLayout = passwordInputLayout;
    this.passwordLoginContainer = passwordLoginContainer;
    this.registrationPasswordEditText = registrationPasswordEditText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlreadyRegisteredBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent and no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlreadyRegisteredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout params. Attaching is left to the addView
    // below, which needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_already_registered, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlreadyRegisteredBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id, searches below rootView and breaks on null, so the exception names the
    // first missing view in this order. For example, if loginButton and header are both absent,
    // header is checked earlier and is the one reported.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.bodyText;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.emailHeader;
      TextView emailHeader = ViewBindings.findChildViewById(rootView, id);
      if (emailHeader == null) {
        break missingId;
      }

      id = R.id.emailText;
      TextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.googleIcon;
      ImageView googleIcon = ViewBindings.findChildViewById(rootView, id);
      if (googleIcon == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.label_forgot_password;
      TextView labelForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (labelForgotPassword == null) {
        break missingId;
      }

      id = R.id.loginButton;
      TextView loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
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

      id = R.id.lottieLoading;
      // A view of another class under this ID fails with ClassCastException at this assignment,
      // not through the break and the missing-view message.
      LinearLayout lottieLoading = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoading == null) {
        break missingId;
      }

      id = R.id.lottieLoadingIndicator;
      ThemeAwareLoadingAnimationView lottieLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoadingIndicator == null) {
        break missingId;
      }

      id = R.id.passwordInputLayout;
      TextInputLayout passwordInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordInputLayout == null) {
        break missingId;
      }

      id = R.id.passwordLoginContainer;
      ConstraintLayout passwordLoginContainer = ViewBindings.findChildViewById(rootView, id);
      if (passwordLoginContainer == null) {
        break missingId;
      }

      id = R.id.registrationPasswordEditText;
      // Last lookup. Passing it means all seventeen views exist with the expected types, and
      // control goes to the constructor.
      EditText registrationPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (registrationPasswordEditText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a NestedScrollView, even when every child was
      // found.
      return new DialogAlreadyRegisteredBinding((NestedScrollView) rootView, barrier, bodyText,
          cancelButton, divider, emailHeader, emailText, googleIcon, header, labelForgotPassword,
          loginButton, loginWithGoogle, loginWithGoogleTextView, lottieLoading, lottieLoadingIndicator,
          passwordInputLayout, passwordLoginContainer, registrationPasswordEditText);
    }
    // Only a break reaches here. getResourceName yields a package:type/entry name for id, which is
    // appended to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
