/*
 * Wraps one task row: a ConstraintLayout root whose descendants are two TextViews, three Lottie
 * animation views, the LinearLayout holding them and an inner ConstraintLayout. bind resolves all
 * seven children in a fixed order and builds the holder only when every one is found, so each
 * public field is non-null once construction returns.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.valnotix.wiw.R;

public final class ViewTaskItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView assignee;

  @NonNull
  public final TextView description;

  @NonNull
  public final LottieAnimationView lottieCompleteView;

  @NonNull
  public final LinearLayout lottieContainer;

  @NonNull
  public final LottieAnimationView lottieUncheckView;

  @NonNull
  public final LottieAnimationView lottieWorkingView;

  @NonNull
  public final ConstraintLayout taskContainer;

  private ViewTaskItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView assignee,
      @NonNull TextView description, @NonNull LottieAnimationView lottieCompleteView,
      @NonNull LinearLayout lottieContainer, @NonNull LottieAnimationView lottieUncheckView,
      @NonNull LottieAnimationView lottieWorkingView,
      @NonNull ConstraintLayout taskContainer) {
    this.rootView = rootView;
    this.assignee = assignee;
    this.description = description;
    this.lottieCompleteView = lottieCompleteView;
    this.lottieContainer = lottieContainer;
    this.lottieUncheckView = lottieUncheckView;
    this.lottieWorkingView = lottieWorkingView;
    this.taskContainer = taskContainer;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are left to whoever later adds it, and the view is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, so the inflater returns the row itself. If it were true,
    // the parent would come back and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.view_task_item, parent, false);
if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is stored in id before its search among the root's descendants. The first one that is
   * absent jumps past the return, and because id still holds that value the message names exactly
   * the missing view. For example, if assignee is found but description is not, the block exits at
   * the second check and getResourceName turns R.id.description into its full package:type/entry
   * name for the exception text.
   */
  @NonNull
  public static ViewTaskItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to report its resource name.
    int id;
missingId: {
      id = R.id.assignee;
      TextView assignee = ViewBindings.findChildViewById(rootView, id);
      if (assignee == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.lottie_complete_view;
      LottieAnimationView lottieCompleteView = ViewBindings.findChildViewById(rootView, id);
      if (lottieCompleteView == null) {
        break missingId;
      }

      id = R.id.lottie_container;
      LinearLayout lottieContainer = ViewBindings.findChildViewById(rootView, id);
      if (lottieContainer == null) {
        break missingId;
      }

      id = R.id.lottie_uncheck_view;
      LottieAnimationView lottieUncheckView = ViewBindings.findChildViewById(rootView, id);
      if (lottieUncheckView == null) {
        break missingId;
      }

      id = R.id.lottie_working_view;
      LottieAnimationView lottieWorkingView = ViewBindings.findChildViewById(rootView, id);
      if (lottieWorkingView == null) {
        break missingId;
      }

      // task_container is searched among the descendants, so it is a view inside the root and not
      // the root ConstraintLayout itself, even though both have the same type.
      id = R.id.task_container;
      ConstraintLayout taskContainer = ViewBindings.findChildViewById(rootView, id);
      if (taskContainer == null) {
        break missingId;
      }

      return new ViewTaskItemBinding((ConstraintLayout) rootView, assignee, description,
          lottieCompleteView, lottieContainer, lottieUncheckView, lottieWorkingView, taskContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
