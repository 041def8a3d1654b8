/*
 * Binds the activity_step_up_auth layout, whose ConstraintLayout root holds one required
 * FrameLayout content container. inflate creates the tree from the layout and passes it to bind,
 * which looks up frame_content and throws a NullPointerException naming that ID if the view is
 * absent. The root is exposed through getRoot and also as rootHoursAndPay.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class ActivityStepUpAuthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameContent;

  @NonNull
  public final ConstraintLayout rootHoursAndPay;

  private ActivityStepUpAuthBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameContent, @NonNull ConstraintLayout rootHoursAndPay) {
    this.rootView = rootView;
    this.frameContent = frameContent;
    this.rootHoursAndPay = rootHoursAndPay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStepUpAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStepUpAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here, and attachment happens below when requested,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_step_up_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStepUpAuthBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.frame_content;
      FrameLayout frameContent = ViewBindings.findChildViewById(rootView, id);
      if (frameContent == null) {
        break missingId;
      }

      // rootHoursAndPay is the root itself rather than a child, so it is taken by cast and needs
      // no missing-ID check.
      ConstraintLayout rootHoursAndPay = (ConstraintLayout) rootView;

      return new ActivityStepUpAuthBinding((ConstraintLayout) rootView, frameContent,
          rootHoursAndPay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
