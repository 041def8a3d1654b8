/*
 * Binds the shift details layout, a ConstraintLayout root holding an avatar image, a spacing view,
 * a date and time range text and a user details text. inflate builds the tree and calls bind,
 * which fetches the four views in that order and builds the binding only when every lookup
 * succeeds, otherwise throwing with the missing view's name.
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

public final class LayoutShiftRequestsShiftDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  /**
   * Held as a plain View, so only View methods apply to the spacer without a cast.
   */
  @NonNull
  public final View avatarSpacing;

  @NonNull
  public final AppCompatTextView shiftDateTimeRange;

  @NonNull
  public final AppCompatTextView shiftUserDetails;

  private LayoutShiftRequestsShiftDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatar, @NonNull View avatarSpacing,
      @NonNull AppCompatTextView shiftDateTimeRange,
      @NonNull AppCompatTextView shiftUserDetails) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarSpacing = avatarSpacing;
    this.shiftDateTimeRange = shiftDateTimeRange;
    this.shiftUserDetails = shiftUserDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShiftRequestsShiftDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShiftRequestsShiftDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent while the attach is deferred to addView, which fails if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.layout_shift_requests_shift_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShiftRequestsShiftDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out with id naming that view: if avatarSpacing is absent, the two text
    // views are skipped and the message names avatarSpacing.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatarSpacing;
      View avatarSpacing = ViewBindings.findChildViewById(rootView, id);
      if (avatarSpacing == null) {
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

      // The root must be a ConstraintLayout; other root types throw ClassCastException here.
      return new LayoutShiftRequestsShiftDetailsBinding((ConstraintLayout) rootView, avatar,
          avatarSpacing, shiftDateTimeRange, shiftUserDetails);
    }
    // Converts the recorded id to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
