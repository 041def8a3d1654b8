/*
 * Binds the potential takers rollup, a LinearLayout root containing two sections that each have
 * their own binding class: a declined rollup and a pending rollup. bind locates each section view,
 * binds it right away, and only then builds this object, so one call yields a tree of bindings
 * that reaches every view in both sections.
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

public final class LayoutShiftRequestsPotentialTakersRollupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutShiftRequestsDeclinedRollupBinding potentialTakersDeclinedRollupLayout;

  @NonNull
  public final LayoutShiftRequestsPotentialTakersPendingRollupBinding potentialTakersPendingRollupLayout;

  private LayoutShiftRequestsPotentialTakersRollupBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutShiftRequestsDeclinedRollupBinding potentialTakersDeclinedRollupLayout,
      @NonNull LayoutShiftRequestsPotentialTakersPendingRollupBinding potentialTakersPendingRollupLayout) {
    this.rootView = rootView;
    this.potentialTakersDeclinedRollupLayout = potentialTakersDeclinedRollupLayout;
    this.potentialTakersPendingRollupLayout = potentialTakersPendingRollupLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShiftRequestsPotentialTakersRollupBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShiftRequestsPotentialTakersRollupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false gives the root parent-derived layout params; addView attaches it
    // only when asked, and fails on a null parent.
    View root = inflater.inflate(R.layout.layout_shift_requests_potential_takers_rollup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShiftRequestsPotentialTakersRollupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The declined section is found and bound before the pending section is even looked up, so a
      // fault in the declined view or anything inside it is reported first.
      id = R.id.potentialTakersDeclinedRollupLayout;
      View potentialTakersDeclinedRollupLayout = ViewBindings.findChildViewById(rootView, id);
      if (potentialTakersDeclinedRollupLayout == null) {
        break missingId;
      }
      // Exceptions from the nested bind are not caught and leave this method the same way as the
      // missing-id exception below.
      LayoutShiftRequestsDeclinedRollupBinding binding_potentialTakersDeclinedRollupLayout = LayoutShiftRequestsDeclinedRollupBinding.bind(potentialTakersDeclinedRollupLayout);

      id = R.id.potentialTakersPendingRollupLayout;
      View potentialTakersPendingRollupLayout = ViewBindings.findChildViewById(rootView, id);
      if (potentialTakersPendingRollupLayout == null) {
        break missingId;
      }
      // Same pattern for the pending section:
      // LayoutShiftRequestsPotentialTakersPendingRollupBinding.bind needs its five inner views and
      // throws otherwise.
      LayoutShiftRequestsPotentialTakersPendingRollupBinding binding_potentialTakersPendingRollupLayout = LayoutShiftRequestsPotentialTakersPendingRollupBinding.bind(potentialTakersPendingRollupLayout);

      return new LayoutShiftRequestsPotentialTakersRollupBinding((LinearLayout) rootView,
          binding_potentialTakersDeclinedRollupLayout, binding_potentialTakersPendingRollupLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
