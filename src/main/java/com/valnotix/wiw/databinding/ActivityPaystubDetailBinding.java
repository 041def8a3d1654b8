/*
 * Gives typed access to the activity_paystub_detail layout: its ConstraintLayout root and one
 * FrameLayout with ID frame_content. inflate inflates without attaching, optionally adds the root
 * to a parent, and calls bind. bind fails with an exception naming frame_content if that view is
 * absent.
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

public final class ActivityPaystubDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under the ID frame_content, so the field name is that ID in camel case.
   */
  @NonNull
  public final FrameLayout frameContent;

  /**
   * Holds the layout root itself, the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout rootHoursAndPay;

  private ActivityPaystubDetailBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityPaystubDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaystubDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching keeps the return value as the layout root, which bind requires. A given parent
    // only shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_paystub_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaystubDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // id is set before the lookup so the error code after the block can name the view that was not
    // found.
    missingId: {
      id = R.id.frame_content;
      FrameLayout frameContent = ViewBindings.findChildViewById(rootView, id);
      if (frameContent == null) {
        break missingId;
      }

      // The cast runs only after frame_content has been found. A root of any other type throws
      // ClassCastException here.
      ConstraintLayout rootHoursAndPay = (ConstraintLayout) rootView;

      return new ActivityPaystubDetailBinding((ConstraintLayout) rootView, frameContent,
          rootHoursAndPay);
    }
    // The integer ID is resolved to its resource name, so the message reads as a named view rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
