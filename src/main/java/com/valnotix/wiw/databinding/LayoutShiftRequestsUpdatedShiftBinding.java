/*
 * Binds the layout_shift_requests_updated_shift layout, whose LinearLayout root contains a label
 * and a nested shift-and-user-details section. bind first finds the label, then finds the nested
 * section and binds it through LayoutShiftRequestsShiftAndUserDetailsBinding. The result exposes
 * the label directly and the section's views via updatedShiftRequestsAndUserDetails. The inflate
 * overloads only create the tree and pass it through bind.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class LayoutShiftRequestsUpdatedShiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView updatedShiftLabel;

  /**
   * Holds the nested binding, not the raw view found under its id.
   */
  @NonNull
  public final LayoutShiftRequestsShiftAndUserDetailsBinding updatedShiftRequestsAndUserDetails;

  private LayoutShiftRequestsUpdatedShiftBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView updatedShiftLabel,
      @NonNull LayoutShiftRequestsShiftAndUserDetailsBinding updatedShiftRequestsAndUserDetails) {
    this.rootView = rootView;
    this.updatedShiftLabel = updatedShiftLabel;
    this.updatedShiftRequestsAndUserDetails = updatedShiftRequestsAndUserDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShiftRequestsUpdatedShiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShiftRequestsUpdatedShiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, and a non-null parent only lends layout parameters. The
    // addView below does the attaching, and it needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_shift_requests_updated_shift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShiftRequestsUpdatedShiftBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.updatedShiftLabel;
      AppCompatTextView updatedShiftLabel = ViewBindings.findChildViewById(rootView, id);
      if (updatedShiftLabel == null) {
        break missingId;
      }

      // Checked only after updatedShiftLabel was found, so if both views are absent the error
      // names updatedShiftLabel.
      id = R.id.updatedShiftRequestsAndUserDetails;
      View updatedShiftRequestsAndUserDetails = ViewBindings.findChildViewById(rootView, id);
      if (updatedShiftRequestsAndUserDetails == null) {
        break missingId;
      }
      LayoutShiftRequestsShiftAndUserDetailsBinding binding_updatedShiftRequestsAndUserDetails = LayoutShiftRequestsShiftAndUserDetailsBinding.bind(updatedShiftRequestsAndUserDetails);

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new LayoutShiftRequestsUpdatedShiftBinding((LinearLayout) rootView, updatedShiftLabel,
          binding_updatedShiftRequestsAndUserDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
