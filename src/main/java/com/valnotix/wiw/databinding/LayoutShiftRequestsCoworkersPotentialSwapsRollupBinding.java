/*
 * Binds layout_shift_requests_coworkers_potential_swaps_rollup, a LinearLayout root holding two
 * included sub-layouts, each exposed as its own binding object rather than as a raw view. bind
 * finds each sub-layout's root by ID and passes it to that binding's bind, so one call validates
 * the whole nested tree. The declined rollup is bound completely before the pending one is looked
 * up, and any failure stops the process without returning a partial binding.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class LayoutShiftRequestsCoworkersPotentialSwapsRollupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child binding, not a View; its getRoot() is the view found under
   * R.id.declinedSwapsRollupLayout.
   */
  @NonNull
  public final LayoutShiftRequestsDeclinedRollupBinding declinedSwapsRollupLayout;

  @NonNull
  public final LayoutShiftRequestsPendingSwapsRollupBinding pendingSwapsRollupLayout;

  private LayoutShiftRequestsCoworkersPotentialSwapsRollupBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutShiftRequestsDeclinedRollupBinding declinedSwapsRollupLayout,
      @NonNull LayoutShiftRequestsPendingSwapsRollupBinding pendingSwapsRollupLayout) {
    this.rootView = rootView;
    this.declinedSwapsRollupLayout = declinedSwapsRollupLayout;
    this.pendingSwapsRollupLayout = pendingSwapsRollupLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShiftRequestsCoworkersPotentialSwapsRollupBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Detached inflation; the nested bindings are built in the same call.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShiftRequestsCoworkersPotentialSwapsRollupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added afterwards so bind receives this layout's root.
    View root = inflater.inflate(R.layout.layout_shift_requests_coworkers_potential_swaps_rollup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShiftRequestsCoworkersPotentialSwapsRollupBinding bind(@NonNull View rootView) {
    // Tracks the ID of the include being looked up; failures inside a nested bind do not pass
    // through this variable.
    int id;
    missingId: {
      id = R.id.declinedSwapsRollupLayout;
      View declinedSwapsRollupLayout = ViewBindings.findChildViewById(rootView, id);
      if (declinedSwapsRollupLayout == null) {
        break missingId;
      }
      // The nested bind runs at once, before the pending rollup is searched; if it throws, its own
      // exception propagates unchanged and the pending lookup never happens.
      LayoutShiftRequestsDeclinedRollupBinding binding_declinedSwapsRollupLayout = LayoutShiftRequestsDeclinedRollupBinding.bind(declinedSwapsRollupLayout);

      id = R.id.pendingSwapsRollupLayout;
      View pendingSwapsRollupLayout = ViewBindings.findChildViewById(rootView, id);
      if (pendingSwapsRollupLayout == null) {
        break missingId;
      }
      // Same pattern as the declined rollup: the found view becomes the root of the nested
      // binding.
      LayoutShiftRequestsPendingSwapsRollupBinding binding_pendingSwapsRollupLayout = LayoutShiftRequestsPendingSwapsRollupBinding.bind(pendingSwapsRollupLayout);

      // Reached only after both includes were found and bound without throwing.
      return new LayoutShiftRequestsCoworkersPotentialSwapsRollupBinding((LinearLayout) rootView,
          binding_declinedSwapsRollupLayout, binding_pendingSwapsRollupLayout);
    }
    // Reports only a missing include root; missing views inside an include come from the nested
    // bind instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
