/*
 * Binds one step row of the guided schedule layout: a ConstraintLayout root with a background
 * view, a completion check image, a step number text and a step text. inflate creates the row and
 * hands the root to bind, which resolves each child by id and throws a NullPointerException naming
 * the first absent one.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class ViewGuidedScheduleStepRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so bind accepts any view class under the stepBackground id.
   */
  @NonNull
  public final View stepBackground;

  @NonNull
  public final ImageView stepCompleteCheck;

  @NonNull
  public final TextView stepNumber;

  @NonNull
  public final TextView stepText;

  private ViewGuidedScheduleStepRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull View stepBackground, @NonNull ImageView stepCompleteCheck,
      @NonNull TextView stepNumber, @NonNull TextView stepText) {
    this.rootView = rootView;
    this.stepBackground = stepBackground;
    this.stepCompleteCheck = stepCompleteCheck;
    this.stepNumber = stepNumber;
    this.stepText = stepText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGuidedScheduleStepRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGuidedScheduleStepRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters for the root without attaching it; attaching is left
    // to addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_guided_schedule_step_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGuidedScheduleStepRowBinding bind(@NonNull View rootView) {
    int id;
    // Checks run stepBackground, stepCompleteCheck, stepNumber, stepText. If stepCompleteCheck is
    // missing, id becomes R.id.stepCompleteCheck and the two text views are never looked up.
    missingId: {
      View stepBackground = ViewBindings.findChildViewById(rootView, R.id.stepBackground);
      if (stepBackground == null) {
        id = R.id.stepBackground;
        break missingId;
      }
      ImageView stepCompleteCheck = ViewBindings.findChildViewById(rootView, R.id.stepCompleteCheck);
      if (stepCompleteCheck == null) {
        id = R.id.stepCompleteCheck;
        break missingId;
      }
      TextView stepNumber = ViewBindings.findChildViewById(rootView, R.id.stepNumber);
      if (stepNumber == null) {
        id = R.id.stepNumber;
        break missingId;
      }
      TextView stepText = ViewBindings.findChildViewById(rootView, R.id.stepText);
      if (stepText == null) {
        id = R.id.stepText;
        break missingId;
      }
      return new ViewGuidedScheduleStepRowBinding((ConstraintLayout) rootView, stepBackground,
          stepCompleteCheck, stepNumber, stepText);
    }
    // The label and the local missingId share a name without conflict, because Java keeps labels
    // and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
