/*
 * Binds the layout_shift_requests_swap_item layout, whose only required child is a nested details
 * view. That child is bound through LayoutShiftRequestsShiftAndUserDetailsBinding and exposed as
 * userDetailsLayout, so callers reach the inner views through two levels of binding. inflate
 * creates the tree and hands it to bind, which throws an exception naming the id if the child is
 * not found.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class LayoutShiftRequestsSwapItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a binding object rather than a View, so the nested layout's own fields are read from
   * it. It is built from the view found under R.id.userDetailsLayout.
   */
  @NonNull
  public final LayoutShiftRequestsShiftAndUserDetailsBinding userDetailsLayout;

  private LayoutShiftRequestsSwapItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutShiftRequestsShiftAndUserDetailsBinding userDetailsLayout) {
    this.rootView = rootView;
    this.userDetailsLayout = userDetailsLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShiftRequestsSwapItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShiftRequestsSwapItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_shift_requests_swap_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShiftRequestsSwapItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.userDetailsLayout;
      View userDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (userDetailsLayout == null) {
        break missingId;
      }
      // Reached only after the lookup succeeded, so the nested bind always receives a non-null
      // view.
      LayoutShiftRequestsShiftAndUserDetailsBinding binding__userDetailsLayout = LayoutShiftRequestsShiftAndUserDetailsBinding.bind(userDetailsLayout);

      return new LayoutShiftRequestsSwapItemBinding((ConstraintLayout) rootView,
          binding__userDetailsLayout);
    }
    // id here can only be R.id.userDetailsLayout, since that is the single lookup in this block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
