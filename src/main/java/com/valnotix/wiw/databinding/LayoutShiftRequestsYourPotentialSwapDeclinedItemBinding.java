/*
 * Binds the layout_shift_requests_your_potential_swap_declined_item layout: a ConstraintLayout
 * root with a declined label, a declinedLayout LinearLayout and a nested details section. bind
 * resolves the three children in order and turns the third into a
 * LayoutShiftRequestsShiftAndUserDetailsBinding. It throws on the first child it cannot find. Both
 * inflate overloads end in bind.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class LayoutShiftRequestsYourPotentialSwapDeclinedItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView declinedLabel;

  @NonNull
  public final LinearLayout declinedLayout;

  /**
   * Stores the nested binding, so the details section's views are read through it rather than
   * looked up again from the root.
   */
  @NonNull
  public final LayoutShiftRequestsShiftAndUserDetailsBinding userDetailsLayout;

  private LayoutShiftRequestsYourPotentialSwapDeclinedItemBinding(
      @NonNull ConstraintLayout rootView, @NonNull AppCompatTextView declinedLabel,
      @NonNull LinearLayout declinedLayout,
      @NonNull LayoutShiftRequestsShiftAndUserDetailsBinding userDetailsLayout) {
    this.rootView = rootView;
    this.declinedLabel = declinedLabel;
    this.declinedLayout = declinedLayout;
    this.userDetailsLayout = userDetailsLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShiftRequestsYourPotentialSwapDeclinedItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShiftRequestsYourPotentialSwapDeclinedItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, using parent only for layout parameters, then attached manually when
    // attachToParent is true. A null parent with true fails at addView.
    View root = inflater.inflate(R.layout.layout_shift_requests_your_potential_swap_declined_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShiftRequestsYourPotentialSwapDeclinedItemBinding bind(
      @NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    // Checks run in the order declinedLabel, declinedLayout, userDetailsLayout. For example, if
    // declinedLayout and userDetailsLayout are both absent, only R.id.declinedLayout is reported.
    missingId: {
      id = R.id.declinedLabel;
      AppCompatTextView declinedLabel = ViewBindings.findChildViewById(rootView, id);
      if (declinedLabel == null) {
        break missingId;
      }

      id = R.id.declinedLayout;
      LinearLayout declinedLayout = ViewBindings.findChildViewById(rootView, id);
      if (declinedLayout == null) {
        break missingId;
      }

      id = R.id.userDetailsLayout;
      View userDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (userDetailsLayout == null) {
        break missingId;
      }
      // Runs only after all three lookups passed, so an absent direct child is always reported
      // before any nested binding is attempted.
      LayoutShiftRequestsShiftAndUserDetailsBinding binding__userDetailsLayout = LayoutShiftRequestsShiftAndUserDetailsBinding.bind(userDetailsLayout);

      // Casting a root that is not a ConstraintLayout throws ClassCastException.
      return new LayoutShiftRequestsYourPotentialSwapDeclinedItemBinding(
          (ConstraintLayout) rootView, declinedLabel, declinedLayout, binding__userDetailsLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
