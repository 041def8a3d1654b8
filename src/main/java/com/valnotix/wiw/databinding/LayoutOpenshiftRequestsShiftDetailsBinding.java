/*
 * Gives typed access to the five views of the open-shift request shift-details layout under a
 * ConstraintLayout root: a date circle image, date and day text views, a time-range text and a
 * user-details text. inflate creates the tree and bind resolves each ID in turn. The private
 * constructor is reachable only through bind, so an instance never holds a null view.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class LayoutOpenshiftRequestsShiftDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView shiftDateCircle;

  /**
   * Typed as a plain TextView, unlike the AppCompatTextView fields below, so only TextView methods
   * are available without a cast.
   */
  @NonNull
  public final TextView shiftDateDate;

  @NonNull
  public final TextView shiftDateDay;

  @NonNull
  public final AppCompatTextView shiftDateTimeRange;

  @NonNull
  public final AppCompatTextView shiftUserDetails;

  private LayoutOpenshiftRequestsShiftDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView shiftDateCircle, @NonNull TextView shiftDateDate,
      @NonNull TextView shiftDateDay, @NonNull AppCompatTextView shiftDateTimeRange,
      @NonNull AppCompatTextView shiftUserDetails) {
    this.rootView = rootView;
    this.shiftDateCircle = shiftDateCircle;
    this.shiftDateDate = shiftDateDate;
    this.shiftDateDay = shiftDateDay;
    this.shiftDateTimeRange = shiftDateTimeRange;
    this.shiftUserDetails = shiftUserDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOpenshiftRequestsShiftDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, giving an unattached view with no layout params
    // derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOpenshiftRequestsShiftDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned root is this layout's own ConstraintLayout, which bind
    // expects. With a true flag, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_openshift_requests_shift_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOpenshiftRequestsShiftDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Lookups go in declaration order. For example, if shiftDateCircle and shiftDateDate are
    // present but shiftDateDay is not, id is left at R.id.shiftDateDay and the two later views are
    // skipped.
    missingId: {
      id = R.id.shiftDateCircle;
      ImageView shiftDateCircle = ViewBindings.findChildViewById(rootView, id);
      if (shiftDateCircle == null) {
        break missingId;
      }

      id = R.id.shiftDateDate;
      TextView shiftDateDate = ViewBindings.findChildViewById(rootView, id);
      if (shiftDateDate == null) {
        break missingId;
      }

      id = R.id.shiftDateDay;
      TextView shiftDateDay = ViewBindings.findChildViewById(rootView, id);
      if (shiftDateDay == null) {
        break missingId;
      }

      id = R.id.shiftDateTimeRange;
      AppCompatTextView shiftDateTimeRange = ViewBindings.findChildViewById(rootView, id);
      if (shiftDateTimeRange == null) {
        break missingId;
      }

      id = R.id.shiftUserDetails;
      AppCompatTextView shiftUserDetails = ViewBindings.findChildViewById(rootView, id);
      if (shiftUserDetails == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a ConstraintLayout.
      return new LayoutOpenshiftRequestsShiftDetailsBinding((ConstraintLayout) rootView,
          shiftDateCircle, shiftDateDate, shiftDateDay, shiftDateTimeRange, shiftUserDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
