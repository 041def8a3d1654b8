/*
 * Binds the drop-request shift details layout: a ConstraintLayout root with an avatar image and
 * two text views for the date-time range and the user details. inflate builds the tree and hands
 * it to bind. bind resolves the avatar, the range text and the user text in that order, and throws
 * with the resource name of the first one missing. The three view fields are set at construction
 * and exposed directly.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class LayoutDropRequestsShiftDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final AppCompatTextView shiftDateTimeRange;

  @NonNull
  public final AppCompatTextView shiftUserDetails;

  private LayoutDropRequestsShiftDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatar, @NonNull AppCompatTextView shiftDateTimeRange,
      @NonNull AppCompatTextView shiftUserDetails) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.shiftDateTimeRange = shiftDateTimeRange;
    this.shiftUserDetails = shiftUserDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDropRequestsShiftDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDropRequestsShiftDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call so the returned view is this layout's root; the
    // parent only shapes its layout params.
    View root = inflater.inflate(R.layout.layout_drop_requests_shift_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDropRequestsShiftDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A break from this labeled block skips the return and leaves id at the lookup that failed.
    // For example, a missing shiftUserDetails leaves id as R.id.shiftUserDetails after avatar and
    // shiftDateTimeRange were found.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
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

      return new LayoutDropRequestsShiftDetailsBinding((ConstraintLayout) rootView, avatar,
          shiftDateTimeRange, shiftUserDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
