/*
 * Binds the hours-and-pay layout. Its only looked-up child is the frame_content FrameLayout. The
 * ConstraintLayout root is also exposed as rootHoursAndPay. bind throws a NullPointerException
 * naming frame_content if that child is absent.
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

public final class ActivityHoursAndPayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameContent;

  /**
   * The same object as the root, filled by a cast rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout rootHoursAndPay;

  private ActivityHoursAndPayBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityHoursAndPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHoursAndPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the layout root is returned. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_hours_and_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHoursAndPayBinding bind(@NonNull View rootView) {
    // id is only ever set to frame_content, so that is the sole name the exception can carry.
    int id;
    missingId: {
      id = R.id.frame_content;
      FrameLayout frameContent = ViewBindings.findChildViewById(rootView, id);
      if (frameContent == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with a ClassCastException, but only after
      // frame_content has been found.
      ConstraintLayout rootHoursAndPay = (ConstraintLayout) rootView;

      return new ActivityHoursAndPayBinding((ConstraintLayout) rootView, frameContent,
          rootHoursAndPay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
