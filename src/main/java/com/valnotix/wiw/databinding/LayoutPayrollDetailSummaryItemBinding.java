/*
 * Binds one payroll detail summary row: a ConstraintLayout root with two AppCompatTextView
 * children, hours and item. Inflate hands the new root to bind, which requires both ids before it
 * constructs the binding.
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

public final class LayoutPayrollDetailSummaryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both text views use the AppCompat type, so views in the layout with these ids must be that
   * class or a subclass.
   */
  @NonNull
  public final AppCompatTextView hours;

  @NonNull
  public final AppCompatTextView item;

  private LayoutPayrollDetailSummaryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView hours, @NonNull AppCompatTextView item) {
    this.rootView = rootView;
    this.hours = hours;
    this.item = item;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPayrollDetailSummaryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPayrollDetailSummaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent gives the row the parent's layout parameters without adding it
    // yet.
    View root = inflater.inflate(R.layout.layout_payroll_detail_summary_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPayrollDetailSummaryItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.hours;
      AppCompatTextView hours = ViewBindings.findChildViewById(rootView, id);
      if (hours == null) {
        break missingId;
      }

      id = R.id.item;
      AppCompatTextView item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      // The row's top view must be a ConstraintLayout, otherwise this cast throws.
      return new LayoutPayrollDetailSummaryItemBinding((ConstraintLayout) rootView, hours, item);
    }
    // For example, a layout that lacks item reports item's resource name here, because hours was
    // found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
