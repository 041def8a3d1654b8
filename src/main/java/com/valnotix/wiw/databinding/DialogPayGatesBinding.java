/*
 * Wraps the pay-gates dialog layout in an object that holds its root ConstraintLayout and seven
 * required child views: two image views, three text views, a progress bar and a button. The
 * inflate overloads build the view tree from the layout resource and delegate to bind. bind
 * resolves each child by id in declaration order and fails fast on the first one missing,
 * reporting its resource name. Every field is final and public except the root, which is read
 * through getRoot.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

/**
 * Binds R.layout.dialog_pay_gates: the ConstraintLayout root and the views its callers use.
 */
public final class DialogPayGatesBinding implements ViewBinding {
  /**
   * Root view captured at bind time; getRoot hands out this same instance on every call.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView plansDescription;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ImageView featureImage;

  @NonNull
  public final TextView featureName;

  @NonNull
  public final TextView description;

  @NonNull
  public final Button learnMoreButton;

  /**
   * Private, so the only way to obtain a binding is through bind, which passes a non-null view for
   * each slot.
   */
  private DialogPayGatesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton,
      @NonNull TextView plansDescription,
      @NonNull ProgressBar progress, @NonNull ImageView featureImage, @NonNull TextView featureName, @NonNull TextView description, @NonNull Button learnMoreButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.plansDescription = plansDescription;
    this.progress = progress;
    this.featureImage = featureImage;
    this.featureName = featureName;
    this.description = description;
    this.learnMoreButton = learnMoreButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with a null parent and no attachment; the root then has no
   * container-derived layout params.
   */
  @NonNull
  public static DialogPayGatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and addView is called separately only when
   * attachToParent is true, which makes a non-null parent a precondition for that case.
   */
  @NonNull
  public static DialogPayGatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_pay_gates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks seven ids in a fixed order: closeButton, plans_description, progress, feature_image,
   * feature_name, description, learn_more_button. The root must be a ConstraintLayout for the
   * final cast to succeed.
   */
  @NonNull
  public static DialogPayGatesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.plans_description;
      TextView plansDescription = ViewBindings.findChildViewById(rootView, id);
      if (plansDescription == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.feature_image;
      ImageView featureImage = ViewBindings.findChildViewById(rootView, id);
      if (featureImage == null) {
        break missingId;
      }

      id = R.id.feature_name;
      TextView featureName = ViewBindings.findChildViewById(rootView, id);
      if (featureName == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.learn_more_button;
      Button learnMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (learnMoreButton == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null views.
      return new DialogPayGatesBinding((ConstraintLayout) rootView, closeButton, plansDescription, progress, featureImage, featureName, description, learnMoreButton);
    }
    // id still holds the value set just before the failing check. If both feature_image and
    // description are missing, only feature_image is reported, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
