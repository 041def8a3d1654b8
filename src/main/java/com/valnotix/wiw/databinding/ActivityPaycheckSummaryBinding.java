/*
 * Wraps the activity_paycheck_summary layout so callers get typed references to its
 * ConstraintLayout root and to the FrameLayout with id frame_content, instead of calling
 * findViewById themselves. Both inflate overloads build the view tree and pass it to bind. bind
 * checks the one required child and builds the instance. bind can also be called directly on a
 * tree that was inflated elsewhere.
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

public final class ActivityPaycheckSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameContent;

  /**
   * This is the same object as rootView, because bind takes it from the cast root rather than from
   * a child lookup.
   */
  @NonNull
  public final ConstraintLayout rootHoursAndPay;

  private ActivityPaycheckSummaryBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityPaycheckSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaycheckSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout parameters here. Attaching happens
    // separately below, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_paycheck_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaycheckSummaryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.frame_content;
      FrameLayout frameContent = ViewBindings.findChildViewById(rootView, id);
      if (frameContent == null) {
        break missingId;
      }

      ConstraintLayout rootHoursAndPay = (ConstraintLayout) rootView;

      return new ActivityPaycheckSummaryBinding((ConstraintLayout) rootView, frameContent,
          rootHoursAndPay);
    }
    // This line is reached only through a break, and id still holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
