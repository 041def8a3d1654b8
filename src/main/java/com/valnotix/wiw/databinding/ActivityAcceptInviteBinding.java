/*
 * Wraps the accept-invite layout in one object that exposes each of its required child views as a
 * typed, final field. The two inflate methods create the layout and delegate to bind, and bind can
 * also be called on a root that was inflated elsewhere. bind fetches thirty children by ID, one
 * after another, and stops at the first that is absent, turning its ID into a readable name for
 * the thrown exception. Only when every lookup has succeeded does it cast the root and call the
 * private constructor, so a returned instance never holds a null field.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.valnotix.wiw.R;
import com.valnotix.wiw.ui.ThemeAwareLoadingAnimationView;
import com.valnotix.wiw.ui.widget.ProgressCheck;

public final class ActivityAcceptInviteBinding implements ViewBinding {
  /**
   * The only view without a public field; callers reach it through getRoot, typed as
   * ConstraintLayout by the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final EditText confirmEmailEditText;

  @NonNull
  public final ScrollView content;

  @NonNull
  public final TextView description;

  /**
   * Held as a plain View, so the lookup accepts a view of any class under R.id.divider without a
   * ClassCastException.
   */
  @NonNull
  public final View divider;

  /**
   * Barrier is a View subclass, so bind finds it by ID in the same way as the other children.
   */
  @NonNull
  public final Barrier emailBarrier;

  @NonNull
  public final EditText emailEditText;

  @NonNull
  public final LinearLayout emailInviteEmailContainer;

  /**
   * Backed by the resource ID empty_state, whose name differs from this field's, so search for
   * that ID when tracing this view.
   */
  @NonNull
  public final ConstraintLayout emptyState;

  @NonNull
  public final TextView inviteErrorDesc;

  @NonNull
  public final ImageView inviteErrorWiwLogo;

  @NonNull
  public final TextView loginEmail;

  @NonNull
  public final ThemeAwareLoadingAnimationView lottieLoading;

  @NonNull
  public final TextView passwordCurrentLength;

  @NonNull
  public final ProgressCheck passwordEasyGuessCheck;

  @NonNull
  public final LinearLayout passwordEasyGuessLayout;

  @NonNull
  public final EditText passwordEditText;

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
  public final TextView passwordSuggestion;

  @NonNull
  public final TextView registrationSubmitButton;

  @NonNull
  public final TextInputLayout smsInviteConfirmEmailContainer;

  @NonNull
  public final TextInputLayout smsInviteEmailContainer;

  /**
   * A nested binding rather than a view; bind builds it from the view found under R.id.toolbar.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  @NonNull
  public final TextView tosText;

  @NonNull
  public final TextView welcomeHeader;

  /**
   * Private, so instances come only from bind, which calls it after all thirty lookups have
   * returned non-null views; each argument maps one to one onto the field of the same name.
   */
  private ActivityAcceptInviteBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomContainer, @NonNull EditText confirmEmailEditText,
      @NonNull ScrollView content, @NonNull TextView description, @NonNull View divider,
      @NonNull Barrier emailBarrier, @NonNull EditText emailEditText,
      @NonNull LinearLayout emailInviteEmailContainer, @NonNull ConstraintLayout emptyState,
      @NonNull TextView inviteErrorDesc, @NonNull ImageView inviteErrorWiwLogo,
      @NonNull TextView loginEmail, @NonNull ThemeAwareLoadingAnimationView lottieLoading,
      @NonNull TextView passwordCurrentLength, @NonNull ProgressCheck passwordEasyGuessCheck,
      @NonNull LinearLayout passwordEasyGuessLayout, @NonNull EditText passwordEditText,
      @NonNull ProgressCheck passwordEmailCheck, @NonNull LinearLayout passwordEmailLayout,
      @NonNull LinearLayout passwordHintsLayout,
      @NonNull TextInputLayout passwordInputLayout, @NonNull ProgressCheck passwordLengthCheck,
      @NonNull LinearLayout passwordLengthLayout, @NonNull TextView passwordSuggestion,
      @NonNull TextView registrationSubmitButton,
      @NonNull TextInputLayout smsInviteConfirmEmailContainer,
      @NonNull TextInputLayout smsInviteEmailContainer, @NonNull ToolbarDefaultBinding toolbar,
      @NonNull TextView tosText, @NonNull TextView welcomeHeader) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.confirmEmailEditText = confirmEmailEditText;
    this.content = content;
    this.description = description;
    this.divider = divider;
    this.emailBarrier = emailBarrier;
    this.emailEditText = emailEditText;
    this.emailInviteEmailContainer = emailInviteEmailContainer;
    this.emptyState = emptyState;
    this.inviteErrorDesc = inviteErrorDesc;
    this.inviteErrorWiwLogo = inviteErrorWiwLogo;
    this.loginEmail = loginEmail;
    this.lottieLoading = lottieLoading;
    this.passwordCurrentLength = passwordCurrentLength;
    this.passwordEasyGuessCheck = passwordEasyGuessCheck;
    this.passwordEasyGuessLayout = passwordEasyGuessLayout;
    this.passwordEditText = passwordEditText;
    this.passwordEmailCheck = passwordEmailCheck;
    this.passwordEmailLayout = passwordEmailLayout;
    this.passwordHintsLayout = passwordHintsLayout;
    this.passwordInputLayout = passwordInputLayout;
    this.passwordLengthCheck = passwordLengthCheck;
    this.passwordLengthLayout = passwordLengthLayout;
    this.passwordSuggestion = passwordSuggestion;
    this.registrationSubmitButton = registrationSubmitButton;
    this.smsInviteConfirmEmailContainer = smsInviteConfirmEmailContainer;
    this.smsInviteEmailContainer = smsInviteEmailContainer;
    this.toolbar = toolbar;
    this.tosText = tosText;
    this.welcomeHeader = welcomeHeader;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout; this is the same object that was
   * passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAcceptInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must add getRoot() to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAcceptInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's root rather than the parent,
    // while a given parent still shapes the root's layout params. If attachToParent is true,
    // parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_accept_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAcceptInviteBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its ID kept in id.
    int id;
    missingId: {
      // Lookups run in this fixed order and id is set before each one. If both bottomContainer and
      // tosText were missing, the exception would name only bottomContainer.
      id = R.id.bottomContainer;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.confirmEmailEditText;
      EditText confirmEmailEditText = ViewBindings.findChildViewById(rootView, id);
      if (confirmEmailEditText == null) {
        break missingId;
      }

      // The generic result is cast to the declared type on the left, so a view with this ID that
      // is not a ScrollView throws ClassCastException here rather than reaching the null check.
      id = R.id.content;
      ScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.emailBarrier;
      Barrier emailBarrier = ViewBindings.findChildViewById(rootView, id);
      if (emailBarrier == null) {
        break missingId;
      }

      id = R.id.emailEditText;
      EditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.emailInviteEmailContainer;
      LinearLayout emailInviteEmailContainer = ViewBindings.findChildViewById(rootView, id);
      if (emailInviteEmailContainer == null) {
        break missingId;
      }

      id = R.id.empty_state;
      ConstraintLayout emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.inviteErrorDesc;
      TextView inviteErrorDesc = ViewBindings.findChildViewById(rootView, id);
      if (inviteErrorDesc == null) {
        break missingId;
      }

      id = R.id.inviteErrorWiwLogo;
      ImageView inviteErrorWiwLogo = ViewBindings.findChildViewById(rootView, id);
      if (inviteErrorWiwLogo == null) {
        break missingId;
      }

      id = R.id.loginEmail;
      TextView loginEmail = ViewBindings.findChildViewById(rootView, id);
      if (loginEmail == null) {
        break missingId;
      }

      id = R.id.lottieLoading;
      ThemeAwareLoadingAnimationView lottieLoading = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoading == null) {
        break missingId;
      }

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

      // Same pattern as the other lookups. A missing view here reports passwordEditText only when
      // every view checked before it was found.
      id = R.id.passwordEditText;
      EditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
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

      id = R.id.passwordSuggestion;
      TextView passwordSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (passwordSuggestion == null) {
        break missingId;
      }

      id = R.id.registrationSubmitButton;
      TextView registrationSubmitButton = ViewBindings.findChildViewById(rootView, id);
      if (registrationSubmitButton == null) {
        break missingId;
      }

      id = R.id.smsInviteConfirmEmailContainer;
      TextInputLayout smsInviteConfirmEmailContainer = ViewBindings.findChildViewById(rootView, id);
      if (smsInviteConfirmEmailContainer == null) {
        break missingId;
      }

      id = R.id.smsInviteEmailContainer;
      TextInputLayout smsInviteEmailContainer = ViewBindings.findChildViewById(rootView, id);
      if (smsInviteEmailContainer == null) {
        break missingId;
      }

      // The toolbar is fetched as a plain View and then handed to ToolbarDefaultBinding.bind,
      // whose result, not the view, is stored.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // This nested bind runs before tosText and welcomeHeader are checked, so an exception from
      // it hides any missing view that comes later in the order.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      id = R.id.tosText;
      TextView tosText = ViewBindings.findChildViewById(rootView, id);
      if (tosText == null) {
        break missingId;
      }

      id = R.id.welcomeHeader;
      TextView welcomeHeader = ViewBindings.findChildViewById(rootView, id);
      if (welcomeHeader == null) {
        break missingId;
      }

      // The root is cast only here, after every child has been found, so a root that is not a
      // ConstraintLayout is reported only when all thirty children exist.
      return new ActivityAcceptInviteBinding((ConstraintLayout) rootView, bottomContainer,
          confirmEmailEditText, content, description, divider, emailBarrier, emailEditText,
          emailInviteEmailContainer, emptyState, inviteErrorDesc, inviteErrorWiwLogo, loginEmail,
          lottieLoading, passwordCurrentLength, passwordEasyGuessCheck, passwordEasyGuessLayout,
          passwordEditText, passwordEmailCheck, passwordEmailLayout, passwordHintsLayout,
          passwordInputLayout, passwordLengthCheck, passwordLengthLayout, passwordSuggestion,
          registrationSubmitButton, smsInviteConfirmEmailContainer, smsInviteEmailContainer,
          binding_toolbar, tosText, welcomeHeader);
    }
    // Reached only through a break, with id holding the first missing view's ID. getResourceName
    // expands it into its package:type/entry name for the message, and an ID unknown to these
    // resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers are not forced to catch it. A layout that
    // lacks any of the thirty views makes every call to bind fail.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
