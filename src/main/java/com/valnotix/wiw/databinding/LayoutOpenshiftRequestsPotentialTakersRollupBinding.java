/*
 * Binds the potential-takers rollup layout, a LinearLayout whose one required child is itself an
 * included layout with its own binding class. bind finds that child by ID and passes it to
 * LayoutOpenshiftRequestsDeniedRollupBinding.bind. It stores the nested binding instead of a plain
 * view, so callers reach the inner views through one field.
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

public final class LayoutOpenshiftRequestsPotentialTakersRollupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutOpenshiftRequestsDeniedRollupBinding layoutOpenShiftRequestsDeniedRollup;

  private LayoutOpenshiftRequestsPotentialTakersRollupBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutOpenshiftRequestsDeniedRollupBinding layoutOpenShiftRequestsDeniedRollup) {
    this.rootView = rootView;
    this.layoutOpenShiftRequestsDeniedRollup = layoutOpenShiftRequestsDeniedRollup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOpenshiftRequestsPotentialTakersRollupBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOpenshiftRequestsPotentialTakersRollupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so root is the rollup's own LinearLayout, not the parent. addView below
    // attaches when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_openshift_requests_potential_takers_rollup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOpenshiftRequestsPotentialTakersRollupBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the required view if it is missing.
    int id;
    missingId: {
      id = R.id.layoutOpenShiftRequestsDeniedRollup;
      // Held as a plain View because only the child binding is needed, not the view's own type.
      View layoutOpenShiftRequestsDeniedRollup = ViewBindings.findChildViewById(rootView, id);
      if (layoutOpenShiftRequestsDeniedRollup == null) {
        break missingId;
      }
      // Any exception from the nested bind passes straight out, since nothing here catches it.
      LayoutOpenshiftRequestsDeniedRollupBinding binding_layoutOpenShiftRequestsDeniedRollup = LayoutOpenshiftRequestsDeniedRollupBinding.bind(layoutOpenShiftRequestsDeniedRollup);

      // Throws ClassCastException if the root is not a LinearLayout.
      return new LayoutOpenshiftRequestsPotentialTakersRollupBinding((LinearLayout) rootView,
          binding_layoutOpenShiftRequestsDeniedRollup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
