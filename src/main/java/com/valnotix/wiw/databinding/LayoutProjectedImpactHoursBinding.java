/*
 * Binds the projected impact hours layout: a ConstraintLayout root with three AppCompatTextView
 * children, for overtime, double overtime and hours over the maximum. Bind finds each one by id,
 * and the inflate overloads end in bind.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class LayoutProjectedImpactHoursBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held in the same order that bind looks them up: double overtime first, then overtime, then
   * over maximum.
   */
  @NonNull
  public final AppCompatTextView hoursDoubleOT;

  @NonNull
  public final AppCompatTextView hoursOT;

  @NonNull
  public final AppCompatTextView hoursOverMax;

  private LayoutProjectedImpactHoursBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView hoursDoubleOT, @NonNull AppCompatTextView hoursOT,
      @NonNull AppCompatTextView hoursOverMax) {
    this.rootView = rootView;
    this.hoursDoubleOT = hoursDoubleOT;
    this.hoursOT = hoursOT;
    this.hoursOverMax = hoursOverMax;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProjectedImpactHoursBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProjectedImpactHoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; the caller's attachToParent flag
    // controls the explicit add below.
    View root = inflater.inflate(R.layout.layout_projected_impact_hours, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProjectedImpactHoursBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.hoursDoubleOT;
      AppCompatTextView hoursDoubleOT = ViewBindings.findChildViewById(rootView, id);
      if (hoursDoubleOT == null) {
        break missingId;
      }

      id = R.id.hoursOT;
      AppCompatTextView hoursOT = ViewBindings.findChildViewById(rootView, id);
      if (hoursOT == null) {
        break missingId;
      }

      // Example: if hoursOT is absent, this lookup never runs, because the break on the line
      // before leaves id as R.id.hoursOT.
      id = R.id.hoursOverMax;
      AppCompatTextView hoursOverMax = ViewBindings.findChildViewById(rootView, id);
      if (hoursOverMax == null) {
        break missingId;
      }

      return new LayoutProjectedImpactHoursBinding((ConstraintLayout) rootView, hoursDoubleOT,
          hoursOT, hoursOverMax);
    }
    // The resource name of the first absent view goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
