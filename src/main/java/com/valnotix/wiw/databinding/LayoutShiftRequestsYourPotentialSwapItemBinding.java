/*
 * Binds the layout_shift_requests_your_potential_swap_item layout, pairing a selection checkbox
 * with a nested shift-and-user-details section. bind looks up the checkbox first, then the nested
 * section, which it binds through LayoutShiftRequestsShiftAndUserDetailsBinding. inflate creates
 * the tree first and then defers to bind. Either lookup can end in an exception that names the id
 * not found.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class LayoutShiftRequestsYourPotentialSwapItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds only the checkbox view; this class attaches no listener and keeps no checked state of
   * its own.
   */
  @NonNull
  public final AppCompatCheckBox selectedCheckBox;

  @NonNull
  public final LayoutShiftRequestsShiftAndUserDetailsBinding userDetailsLayout;

  private LayoutShiftRequestsYourPotentialSwapItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox selectedCheckBox,
      @NonNull LayoutShiftRequestsShiftAndUserDetailsBinding userDetailsLayout) {
    this.rootView = rootView;
    this.selectedCheckBox = selectedCheckBox;
    this.userDetailsLayout = userDetailsLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShiftRequestsYourPotentialSwapItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShiftRequestsYourPotentialSwapItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view here. The explicit addView below does, and it requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.layout_shift_requests_your_potential_swap_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShiftRequestsYourPotentialSwapItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    // The checkbox is checked before the details section, so a layout lacking both reports
    // R.id.selectedCheckBox.
    missingId: {
      id = R.id.selectedCheckBox;
      AppCompatCheckBox selectedCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (selectedCheckBox == null) {
        break missingId;
      }

      id = R.id.userDetailsLayout;
      View userDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (userDetailsLayout == null) {
        break missingId;
      }
      // The nested bind is handed the found child view rather than rootView.
      LayoutShiftRequestsShiftAndUserDetailsBinding binding__userDetailsLayout = LayoutShiftRequestsShiftAndUserDetailsBinding.bind(userDetailsLayout);

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LayoutShiftRequestsYourPotentialSwapItemBinding((ConstraintLayout) rootView,
          selectedCheckBox, binding__userDetailsLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
