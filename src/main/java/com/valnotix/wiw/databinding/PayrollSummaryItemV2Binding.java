/*
 * Gives typed, final references to the views of one payroll_summary_item_v2 layout, rooted in a
 * ConstraintLayout. Both inflate overloads build the tree and pass it to bind, which makes six
 * lookups in a fixed order and calls the private constructor only after all succeed. It binds no
 * nested layout, so every failure comes from bind itself.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class PayrollSummaryItemV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final AppCompatImageView chevronRight;

  /**
   * A Guideline is bound like any other view: a layout without a view of this id fails bind just
   * as a missing text view would.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView paidHoursText;

  @NonNull
  public final AppCompatTextView wagesText;

  private PayrollSummaryItemV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView avatar, @NonNull AppCompatImageView chevronRight,
      @NonNull Guideline guideline, @NonNull AppCompatTextView name,
      @NonNull AppCompatTextView paidHoursText, @NonNull AppCompatTextView wagesText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.chevronRight = chevronRight;
    this.guideline = guideline;
    this.name = name;
    this.paidHoursText = paidHoursText;
    this.wagesText = wagesText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayrollSummaryItemV2Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflater no container for layout params, so the root's layout_
    // attributes apply only after it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayrollSummaryItemV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false still lets the inflater build layout params from it.
    // addView attaches afterwards and throws when parent is null.
    View root = inflater.inflate(R.layout.payroll_summary_item_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayrollSummaryItemV2Binding bind(@NonNull View rootView) {
    // Leaving the labeled block means the view with the current id was not found.
    int id;
    missingId: {
      id = R.id.avatar;
      AppCompatImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.chevronRight;
      AppCompatImageView chevronRight = ViewBindings.findChildViewById(rootView, id);
      if (chevronRight == null) {
        break missingId;
      }

      id = R.id.guideline;
      // The inferred type makes any non-Guideline view with this id fail with ClassCastException
      // rather than the missing-view exception.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.paidHoursText;
      AppCompatTextView paidHoursText = ViewBindings.findChildViewById(rootView, id);
      if (paidHoursText == null) {
        break missingId;
      }

      id = R.id.wagesText;
      AppCompatTextView wagesText = ViewBindings.findChildViewById(rootView, id);
      if (wagesText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here even though all six
      // children were found.
      return new PayrollSummaryItemV2Binding((ConstraintLayout) rootView, avatar, chevronRight,
          guideline, name, paidHoursText, wagesText);
    }
    // Only the first missing id is named, e.g. "com.valnotix.wiw:id/wagesText".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
