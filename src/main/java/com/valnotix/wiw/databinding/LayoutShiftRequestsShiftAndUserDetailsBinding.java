/*
 * Binds the shift and user details layout: inflate creates its ConstraintLayout root from the
 * layout resource, and bind looks up the avatar image, the shift time range text and the user
 * details text beneath it, building the binding only when all three exist. Other code can call
 * bind directly on an already inflated view of this layout.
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

public final class LayoutShiftRequestsShiftAndUserDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final AppCompatTextView shiftTimeRange;

  @NonNull
  public final AppCompatTextView shiftUserDetails;

  private LayoutShiftRequestsShiftAndUserDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatar, @NonNull AppCompatTextView shiftTimeRange,
      @NonNull AppCompatTextView shiftUserDetails) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.shiftTimeRange = shiftTimeRange;
    this.shiftUserDetails = shiftUserDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShiftRequestsShiftAndUserDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShiftRequestsShiftAndUserDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only, with attaching done afterwards by addView when
    // attachToParent is true, which assumes parent is non-null.
    View root = inflater.inflate(R.layout.layout_shift_requests_shift_and_user_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShiftRequestsShiftAndUserDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go avatar, shiftTimeRange, shiftUserDetails; the first null breaks out with id
    // pointing at it, so a layout missing both texts reports shiftTimeRange.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.shiftTimeRange;
      AppCompatTextView shiftTimeRange = ViewBindings.findChildViewById(rootView, id);
      if (shiftTimeRange == null) {
        break missingId;
      }

      id = R.id.shiftUserDetails;
      AppCompatTextView shiftUserDetails = ViewBindings.findChildViewById(rootView, id);
      if (shiftUserDetails == null) {
        break missingId;
      }

      // Casting assumes a ConstraintLayout root and throws ClassCastException for any other view
      // type.
      return new LayoutShiftRequestsShiftAndUserDetailsBinding((ConstraintLayout) rootView, avatar,
          shiftTimeRange, shiftUserDetails);
    }
    // Only reached by a break; the message names the missing view through its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
