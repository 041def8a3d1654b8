package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;
import com.valnotix.wiw.ui.widget.FeedbackButtonGroup;

/**
 * Binding for dialog_fragment_feedback_form. rootFeedbackForm and getRoot() return the same view
 * object.
 */
public final class DialogFragmentFeedbackFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText additionalFeedback;

  @NonNull
  public final Button btnAskMeLater;

  @NonNull
  public final LinearLayout feedbackGroup;

  @NonNull
  public final LinearLayout ratingGroup;

  @NonNull
  public final FeedbackButtonGroup ratingSelector;

  @NonNull
  public final ConstraintLayout rootFeedbackForm;

  @NonNull
  public final Toolbar toolbar;

  private DialogFragmentFeedbackFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText additionalFeedback, @NonNull Button btnAskMeLater,
      @NonNull LinearLayout feedbackGroup, @NonNull LinearLayout ratingGroup,
      @NonNull FeedbackButtonGroup ratingSelector, @NonNull ConstraintLayout rootFeedbackForm,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.additionalFeedback = additionalFeedback;
    this.btnAskMeLater = btnAskMeLater;
    this.feedbackGroup = feedbackGroup;
    this.ratingGroup = ratingGroup;
    this.ratingSelector = ratingSelector;
    this.rootFeedbackForm = rootFeedbackForm;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentFeedbackFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentFeedbackFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching is left to the flag below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_fragment_feedback_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentFeedbackFormBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // Lookups run in field order, and only the first missing id is reported.
    missingId: {
      id = R.id.additionalFeedback;
      EditText additionalFeedback = ViewBindings.findChildViewById(rootView, id);
      if (additionalFeedback == null) {
        break missingId;
      }

      id = R.id.btnAskMeLater;
      Button btnAskMeLater = ViewBindings.findChildViewById(rootView, id);
      if (btnAskMeLater == null) {
        break missingId;
      }

      id = R.id.feedbackGroup;
      LinearLayout feedbackGroup = ViewBindings.findChildViewById(rootView, id);
      if (feedbackGroup == null) {
        break missingId;
      }

      id = R.id.ratingGroup;
      LinearLayout ratingGroup = ViewBindings.findChildViewById(rootView, id);
      if (ratingGroup == null) {
        break missingId;
      }

      id = R.id.ratingSelector;
      // If a view with this id is not a FeedbackButtonGroup, the assignment throws
      // ClassCastException instead of the missing-view error.
      FeedbackButtonGroup ratingSelector = ViewBindings.findChildViewById(rootView, id);
      if (ratingSelector == null) {
        break missingId;
      }

      // This is the root itself, cast rather than looked up, so it can never trigger the
      // missing-id error. A non-ConstraintLayout root throws here, before toolbar is checked.
      ConstraintLayout rootFeedbackForm = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The rootView cast repeats the one above, so both fields hold the same object.
      return new DialogFragmentFeedbackFormBinding((ConstraintLayout) rootView, additionalFeedback,
          btnAskMeLater, feedbackGroup, ratingGroup, ratingSelector, rootFeedbackForm, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
