/*
 * Gives typed, non-null references to the views of the activity_break_attestation layout. The
 * inflate methods build the view tree and hand its root to bind, which callers may also call
 * directly on a tree they inflated themselves. bind looks up each required child in a fixed order
 * and throws a NullPointerException naming the first one it cannot find, so an instance exists
 * only when every view is present. The included toolbar is wrapped in a ToolbarDefaultBinding
 * instead of being held as a plain view.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;
import com.valnotix.wiw.ui.widget.BreakAttestationQuestionLayout;

public final class ActivityBreakAttestationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout buttonConfirm;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView header;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final BreakAttestationQuestionLayout paidBreakPromptAttestationPrompt;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ToolbarDefaultBinding toolbar;

  @NonNull
  public final BreakAttestationQuestionLayout unPaidBreakAttestationPrompt;

  private ActivityBreakAttestationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout buttonConfirm, @NonNull TextView confirmText,
      @NonNull TextView header, @NonNull ConstraintLayout layout,
      @NonNull BreakAttestationQuestionLayout paidBreakPromptAttestationPrompt,
      @NonNull ProgressBar progressBar, @NonNull ToolbarDefaultBinding toolbar,
      @NonNull BreakAttestationQuestionLayout unPaidBreakAttestationPrompt) {
    this.rootView = rootView;
    this.buttonConfirm = buttonConfirm;
    this.confirmText = confirmText;
    this.header = header;
    this.layout = layout;
    this.paidBreakPromptAttestationPrompt = paidBreakPromptAttestationPrompt;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.unPaidBreakAttestationPrompt = unPaidBreakAttestationPrompt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBreakAttestationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBreakAttestationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params from it.
    // Attaching stays false and is done by hand below, because inflating with attach set to true
    // would return the parent instead of the inflated root that bind needs.
    View root = inflater.inflate(R.layout.activity_break_attestation, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBreakAttestationBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.buttonConfirm;
      ConstraintLayout buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.confirm_text;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.paidBreakPromptAttestationPrompt;
      BreakAttestationQuestionLayout paidBreakPromptAttestationPrompt = ViewBindings.findChildViewById(rootView, id);
      if (paidBreakPromptAttestationPrompt == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      id = R.id.unPaidBreakAttestationPrompt;
      BreakAttestationQuestionLayout unPaidBreakAttestationPrompt = ViewBindings.findChildViewById(rootView, id);
      if (unPaidBreakAttestationPrompt == null) {
        break missingId;
      }

      // The root is cast only after every lookup has passed, so a root that is not a
      // ConstraintLayout shows up as a ClassCastException rather than as a missing-view error.
      return new ActivityBreakAttestationBinding((ConstraintLayout) rootView, buttonConfirm,
          confirmText, header, layout, paidBreakPromptAttestationPrompt, progressBar,
          binding_toolbar, unPaidBreakAttestationPrompt);
    }
    // Reached only through a break, with id naming the lookup that failed. If header is absent,
    // for instance, id is R.id.header and getResourceName yields a package:id/header string for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
